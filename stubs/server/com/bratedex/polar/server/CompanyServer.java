package com.bratedex.polar.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the company server (part of the test build; the real server is not reachable
 * here). One HTTP server on 127.0.0.1, run in-process by tests and by the start command, answering
 * every path the app calls with the work behind it: logins against its employees, downloads of
 * each employee's and DB house's rows, uploads stored and acknowledged by column_id, orders,
 * OTPs (the "SMS" goes to this server's log), reports computed from what it holds, and images.
 * Its data comes fresh from seed.json (beside this class) at each start.
 *
 * <p>The app reads the property "polar.server.url" once per class loader, so every start in one
 * JVM reuses the port of the first (kept in "polar.server.port").
 */
public final class CompanyServer {

    public static final String PORT_PROPERTY = "polar.server.port";
    public static final String URL_PROPERTY = "polar.server.url";
    /** The running HttpServer, kept JVM-wide so a start from another class loader can stop it. */
    private static final String RUNNING = "polar.server.running";
    private static final Pattern PREFIX = Pattern.compile("^(TEST_TBL/)?(mobile_api/api/)?");
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static CompanyServer current;

    private final HttpServer http;
    private final Store store = Store.load();
    private final Reports reports = new Reports(store);
    private Duration clockShift = Duration.ZERO;
    private int dateShift;

    private CompanyServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server with fresh seed data; returns its URL (also set in "polar.server.url"). */
    public static synchronized String start() throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, "0"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        current = new CompanyServer(http);
        http.createContext("/", current::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "company-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        System.getProperties().put(RUNNING, http);
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty(PORT_PROPERTY, String.valueOf(http.getAddress().getPort()));
        System.setProperty(URL_PROPERTY, url);
        log("started at " + url);
        return url;
    }

    public static synchronized void stop() {
        if (current == null) return;
        current.http.stop(0);
        System.getProperties().remove(RUNNING, current.http);
        current = null;
        log("stopped");
    }

    /** Copies of what the server holds in a table (seed rows, uploads, orders, derived rows). */
    public static List<Map<String, String>> rows(String table) {
        synchronized (current.store) {
            return current.store.table(table).stream().map(LinkedHashMap::new).collect(Collectors.toList());
        }
    }

    /** The secondary (outlet) orders the server accepted, each with its lines under "lines". */
    public static List<Map<String, Object>> orders() {
        synchronized (current.store) {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, String> header : current.store.orders(r -> true)) {
                Map<String, Object> order = new LinkedHashMap<>(header);
                order.put("lines", current.store.lines(header.get("so_id")));
                orders.add(order);
            }
            return orders;
        }
    }

    /** Logins, day starts and logouts, oldest first. */
    public static List<Map<String, String>> visits() {
        synchronized (current.store) {
            return current.store.visits.stream().map(LinkedHashMap::new).collect(Collectors.toList());
        }
    }

    /** The fixes the GPS tracker posted, oldest first. */
    public static List<Map<String, String>> gpsFixes() {
        synchronized (current.store) {
            return current.store.gpsFixes.stream().map(LinkedHashMap::new).collect(Collectors.toList());
        }
    }

    /** The text of the last OTP "SMS", or null when none was sent. */
    public static String lastSms() {
        synchronized (current.store) {
            List<String> sms = current.store.smsLog;
            return sms.isEmpty() ? null : sms.get(sms.size() - 1);
        }
    }

    public static List<String> uploadedImages() {
        synchronized (current.store) {
            return new ArrayList<>(current.store.images.keySet());
        }
    }

    /** Moves the server's clock for OTP ages forward (an OTP expires after 5 minutes). */
    public static void passTime(Duration duration) {
        synchronized (current.store) {
            current.clockShift = current.clockShift.plus(duration);
        }
    }

    /** Moves the server's calendar date (the date login answers) by days, as a server whose date differs from the device's. */
    public static void shiftDate(int days) {
        synchronized (current.store) {
            current.dateShift = days;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    static void log(String message) {
        System.out.println("[company server] " + message);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> form = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, form);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("images/")) {
                image(exchange, path);
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                upImage(exchange, type, body);
                return;
            }
            Matcher charset = Pattern.compile("charset=([^;\\s]+)").matcher(type);
            parse(new String(body, StandardCharsets.ISO_8859_1), charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8, form);
            String endpoint = PREFIX.matcher(path).replaceFirst("");
            log(exchange.getRequestMethod() + " " + path + " " + form.keySet());
            synchronized (store) {
                route(exchange, endpoint, form);
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void parse(String encoded, Charset charset, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=UTF-8"));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static void json(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange exchange, String text) throws IOException {
        send(exchange, 200, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject status(String status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return out;
    }

    private static JsonObject columnId(String columnId) {
        JsonObject out = new JsonObject();
        out.addProperty("column_id", columnId);
        return out;
    }

    private void route(HttpExchange ex, String endpoint, Map<String, String> f) throws IOException {
        String emp = f.getOrDefault("emp_id", "");
        switch (endpoint) {
            case "login.php": json(ex, login(f.getOrDefault("user", ""), f.getOrDefault("password", ""))); return;
            case "logout.php": text(ex, logout(f)); return;
            case "Login/putLoginInfo": json(ex, columnId(putLoginInfo(f))); return;
            case "Delivery_Information/sendOtpFromTmCsr": text(ex, sendOtp(f)); return;
            case "Delivery_Information/validateOtp": text(ex, validateOtp(f)); return;
            case "Gps_Tracker/trackgps":
                store.gpsFixes.add(f);
                text(ex, "stored");
                return;
            case "Modern_Trade/getMdrWiseTargetReportData": json(ex, reports.target(emp)); return;
            case "Modern_Trade/getMdrWisePendingGrnData": json(ex, reports.pendingGrn(emp)); return;
            case "Delivery_Information/getMdrWiseTargetReportData": json(ex, reports.salesStatus(emp)); return;
            case "Delivery_Information/getTodaysRouteDetailsData": json(ex, reports.todaysRoute(emp)); return;
            case "Delivery_Information/getOutletWiseReportData": json(ex, reports.outletWise(f.getOrDefault("outlet_id", ""))); return;
            case "Delivery_Information/getMdrActivityData": json(ex, reports.mdrActivity(f.getOrDefault("date", ""), f.getOrDefault("mdr_id", ""))); return;
            case "Delivery_Information/getEmpLoginAndLogoutReport": json(ex, reports.loginLogout(emp)); return;
            case "Modern_Trade/getPdfOutletSalesData":
                json(ex, reports.pdfSales(emp, f.getOrDefault("start_date", ""), f.getOrDefault("end_date", "")));
                return;
            case "Modern_Trade/insertSalesOrderMT": json(ex, columnId(store.secondaryOrder(f))); return;
            case "Corporate_Sales_order/primarySalesOrder": json(ex, columnId(store.primaryOrder(f))); return;
            case "Delivery_Information/updatePrimarySalesOrder": json(ex, columnId(store.updatePrimaryOrder(f))); return;
            case "Modern_Trade/submitCsrInvoiceData": json(ex, upload("TBLT_SALES_ORDER_INVOICE", f)); return;
            case "Delivery_Information/getPrimaryOrderForChangeDBO": json(ex, primaryOrders(emp)); return;
            case "Delivery_Information/getPrimaryOrderLineForChangeDBO": json(ex, primaryOrderLines(emp, f.getOrDefault("po_id", ""))); return;
            case "Modern_Trade/getDBHouseInventoryData": json(ex, download(f, "TBLD_SKU_STOCK_DATA")); return;
            case "Modern_Trade/getOutletAndPartyList": json(ex, download(f, "TBLD_MT_PARTY_OUTLET_DATA")); return;
            case "Modern_Trade/getPartyWiseSkuPriceList": json(ex, download(f, "TBLD_PARTY_SKU_DATA_MT")); return;
            case "Message/newMessage": json(ex, download(f, "tbld_msg")); return;
            case "sync_sku_new_with_b-undle_price_TBLD_NEW.php": json(ex, download(f, "tbl_sku", "tbl_sku_mou")); return;
            case "Sku/Sku": json(ex, download(f, "TBLT_PRIMARY_SKU")); return;
            case "Delivery_Information/getPrimaryInvoicePromotionDetails": json(ex, download(f, "tbld_invoice_promotion_details")); return;
            case "Delivery_Information/getDealerDeliveryAmountAndDue": json(ex, download(f, "tbld_db_house_delivery_amount_due_data")); return;
            case "Delivery_Information/getPurchaseOrderLineData": json(ex, download(f, "TBLD_INVOICE_RECEIVE_LINE_DATA")); return;
        }
        if (endpoint.startsWith("Sync/dataDown/")) {
            String table = endpoint.substring("Sync/dataDown/".length());
            json(ex, store.known(table) ? download(f, table) : status("unknown table"));
        } else if (endpoint.startsWith("Sync/dataUp/")) {
            json(ex, upload(endpoint.substring("Sync/dataUp/".length()), f));
        } else {
            send(ex, 404, "application/json", status("unknown path " + endpoint).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- login, visits, OTP

    /** The employee's row in an array; a refused login answers a status object, not an array. */
    private JsonElement login(String user, String password) {
        JsonArray out = new JsonArray();
        Map<String, String> emp = store.employeeByUser(user);
        if (emp == null || !emp.get("password").equals(password)) {
            log("login refused for user " + user);
            return status("User or password not matched");
        }
        String today = LocalDate.now().plusDays(dateShift).toString();
        boolean dayStarted = store.visits.stream().anyMatch(v -> emp.get("emp_id").equals(v.get("emp_id"))
                && "1".equals(v.get("type")) && today.equals(v.get("date")));
        int hour = LocalTime.now().getHour();
        JsonObject row = new JsonObject();
        row.addProperty("dbhouse", emp.get("db_id"));
        row.addProperty("dist_emp_id", emp.get("emp_id"));
        row.addProperty("emp_name", emp.get("name"));
        row.addProperty("user_id", emp.get("user_id"));
        row.addProperty("terr_name", emp.get("terr_name"));
        row.addProperty("dist_role_id", emp.get("role"));
        row.addProperty("date", today);
        row.addProperty("greetingsMSG", (hour < 12 ? "Good morning, " : hour < 17 ? "Good afternoon, " : "Good evening, ") + emp.get("name") + "!");
        row.addProperty("isDayStart", dayStarted ? "1" : "0");
        out.add(row);
        return out;
    }

    /** Stores a login (type 0) or day start (type 1); answers its column_id, "0" for an unknown employee. */
    private String putLoginInfo(Map<String, String> f) {
        if (store.employee(f.getOrDefault("emp_id", "")) == null) return "0";
        Map<String, String> visit = new LinkedHashMap<>(f);
        visit.put("date", f.get("date_time"));
        visit.put("time", Reports.timeOfDay(f.get("curr_time")));
        store.visits.add(visit);
        return f.getOrDefault("column_id", "");
    }

    private String logout(Map<String, String> f) {
        if (store.employee(f.getOrDefault("emp_id", "")) == null) return "Unknown employee";
        store.visits.add(new LinkedHashMap<>(f));
        return "Logged out";
    }

    private String sendOtp(Map<String, String> f) {
        String phone = f.getOrDefault("phone_no", "").replaceAll("\\D", "");
        if (store.employee(f.getOrDefault("emp_id", "")) == null || store.dbHouse(f.getOrDefault("db_id", "")) == null)
            return "Unknown employee or DB house";
        if (phone.length() != 11 || !phone.startsWith("01")) return "Invalid phone number";
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.otps.put(f.get("db_id") + "|" + f.get("emp_id"), new String[]{code, String.valueOf(now())});
        String sms = "SMS to +88" + phone + ": your order confirmation code is " + code + " (valid for 5 minutes)";
        store.smsLog.add(sms);
        log(sms);
        return "OTP sent to " + phone;
    }

    private String validateOtp(Map<String, String> f) {
        String key = f.getOrDefault("db_id", "") + "|" + f.getOrDefault("emp_id", "");
        String[] otp = store.otps.get(key);
        if (otp == null) return "NotVerified";
        if (now() - Long.parseLong(otp[1]) > Duration.ofMinutes(5).toMillis()) {
            store.otps.remove(key);
            return "Expired";
        }
        if (!otp[0].equals(f.get("givenOtp"))) return "NotVerified";
        store.otps.remove(key);
        return "Verified";
    }

    private long now() {
        return System.currentTimeMillis() + clockShift.toMillis();
    }

    // ---------------------------------------------------------------- downloads, uploads, orders

    /** {"<TABLE>": {"data": [rows]}} for each table, or {"status": ...} for an unknown employee. */
    private JsonObject download(Map<String, String> f, String... tables) {
        Map<String, String> emp = store.employee(f.getOrDefault("emp_id", ""));
        if (emp == null) return status("unknown employee");
        String db = f.getOrDefault("db_id", "");
        if (db.isEmpty() || db.equals("0")) db = emp.get("db_id");
        JsonObject out = new JsonObject();
        for (String table : tables) {
            JsonObject data = new JsonObject();
            data.add("data", GSON.toJsonTree(store.download(table, emp.get("emp_id"), db)));
            out.add(table, data);
        }
        return out;
    }

    private JsonObject upload(String table, Map<String, String> row) {
        String refused = store.upload(table, row);
        if (refused == null) return columnId(row.get("column_id"));
        log(table + " row " + row.get("column_id") + " refused: " + refused);
        return status(refused);
    }

    /** The employee's primary orders still open for change, as the order-edit list reads them. */
    private JsonArray primaryOrders(String empId) {
        JsonArray out = new JsonArray();
        for (Map<String, String> order : store.openPrimaryOrders(empId)) {
            Map<String, String> db = store.dbHouse(order.get("db_id"));
            JsonObject row = new JsonObject();
            row.addProperty("column_id", number(order.get("_id")));
            row.add("challan_no", null);
            row.addProperty("po_id", number(order.get("po_id")));
            row.addProperty("db_id", number(order.get("db_id")));
            row.addProperty("dbhouse_name", db == null ? "" : db.get("name"));
            row.addProperty("dbhouse_code", db == null ? "" : db.get("code"));
            row.addProperty("depot_name", db == null ? "" : db.get("depot_name"));
            row.addProperty("order_date", order.get("order_date"));
            row.addProperty("total_order_amount", Store.num(order.get("total_order")));
            row.addProperty("order_status", number(order.get("order_status")));
            row.addProperty("discount_value", Store.num(order.get("manual_discount")));
            out.add(row);
        }
        return out;
    }

    private JsonArray primaryOrderLines(String empId, String serverId) {
        JsonArray out = new JsonArray();
        Map<String, String> order = Store.first(store.openPrimaryOrders(empId), r -> r.get("_id").equals(serverId));
        if (order == null) return out;
        for (Map<String, String> line : store.where("TBLT_SALES_ORDER_LINE_PRIMARY", "po_id", order.get("po_id"))) {
            Map<String, String> sku = Store.first(store.table("tbl_sku"), r -> r.get("sku_id").equals(line.get("sku_id")));
            Map<String, String> mou = Store.first(store.table("tbl_sku_mou"), r -> r.get("sku_id").equals(line.get("sku_id")));
            int size = mou == null ? 1 : Math.max(1, (int) Store.num(mou.get("qty")));
            int qty = (int) Store.num(line.get("quantity_order"));
            JsonObject row = new JsonObject();
            row.addProperty("column_id", number(line.get("_id")));
            row.addProperty("po_id", number(order.get("_id")));
            row.addProperty("promo_id", number(line.get("promo_id")));
            row.addProperty("sku_order_type_id", number(line.get("sku_order_type_id")));
            row.addProperty("sku_id", number(line.get("sku_id")));
            row.addProperty("sku_name", sku == null ? "" : sku.get("sku_name"));
            row.addProperty("sku_sl", sku == null ? null : number(sku.get("sl_no")));
            row.addProperty("purchase_price", Store.num(line.get("purchase_price")));
            row.addProperty("ordered_ctn", qty / size);
            row.addProperty("ordered_pcs", qty % size);
            row.addProperty("order_amount", Store.num(line.get("subtotal")));
            out.add(row);
        }
        return out;
    }

    /** A whole number as a JSON number; null when the text is not one. */
    private static Long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- images

    /** Image_up/upImage: stores the multipart file of field "filUpload" under its file name. */
    private void upImage(HttpExchange exchange, String type, byte[] body) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String name = null;
        if (boundary.find()) for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher file = Pattern.compile("name=\"filUpload\"\\s*;\\s*filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!file.find()) continue;
            name = file.group(1).replaceAll(".*[/\\\\]", "");
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            synchronized (store) {
                store.images.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        log("POST Image_up/upImage " + name);
        JsonObject answer = status("no file in field filUpload");
        if (name != null && !name.isEmpty()) {
            answer = new JsonObject();
            answer.addProperty("image_name", name);
        }
        json(exchange, answer);
    }

    /** images/...: an uploaded image of that name, else a small picture made for the path. */
    private void image(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.images.get(name);
        }
        if (uploaded != null) {
            send(exchange, 200, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg", uploaded);
            return;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++)
                picture.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }
}

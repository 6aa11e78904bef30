package com.bratedex.polar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Data of the company server stand-in (part of the test build): the seed tables, loaded fresh from
 * seed.json at each start, what the app posts, and the tables the server derives from them. A row
 * maps column names to text; keys starting with "_" are the server's own (the owning employee
 * "_emp_id" or DB house "_db_id", the server's row number "_id") and never leave it. A row belongs
 * to the employee and DB house its owner keys name (also emp_id, sr_id, dist_emp_id, db_id); a row
 * without any is shared. Callers hold the server's lock.
 */
final class Store {

    /** Tables the server computes from its other tables each time they are asked for. */
    static final Set<String> DERIVED = Set.of("TBLD_PDF_OUTLET_DATA_MT", "TBLD_MT_UNVERIFIED_OUTLET_DATA",
            "TBLD_NO_ORDER_OUTLET_DATA_MT", "TBLD_SALES_HISTORY", "TBLD_SALES_LINE_HISTORY",
            "TBLT_SALES_ORDER_YESTERDAY", "TBLT_SALES_ORDER_LINE_YESTERDAY", "tbld_outlet_pending_order_data",
            "tbld_payment_status_data_tm");

    private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?}");

    final List<Map<String, String>> employees = new ArrayList<>();
    final List<Map<String, String>> dbHouses = new ArrayList<>();
    final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /** Day starts, logins (putLoginInfo) and logouts, in arrival order. */
    final List<Map<String, String>> visits = new ArrayList<>();
    final List<Map<String, String>> gpsFixes = new ArrayList<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();
    /** Last OTP per DB house and employee: code and the server time it was made. */
    final Map<String, String[]> otps = new LinkedHashMap<>();
    final List<String> smsLog = new ArrayList<>();
    private int nextId = 1;

    static Store load() {
        Store store = new Store();
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            store.employees.addAll(rows(seed.getAsJsonArray("employees")));
            store.dbHouses.addAll(rows(seed.getAsJsonArray("db_houses")));
            for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("tables").entrySet())
                store.tables.put(table.getKey(), rows(table.getValue().getAsJsonArray()));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the server stand-in cannot be read", e);
        }
        return store;
    }

    private static List<Map<String, String>> rows(JsonArray array) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (JsonElement element : array) {
            Map<String, String> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> cell : element.getAsJsonObject().entrySet())
                row.put(cell.getKey(), cell.getValue().isJsonNull() ? null : days(cell.getValue().getAsString()));
            rows.add(row);
        }
        return rows;
    }

    /** "{today}", "{today-3}", "{today+1}" become dates (yyyy-MM-dd) of the server clock. */
    private static String days(String value) {
        Matcher m = DAY.matcher(value);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long offset = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(out, LocalDate.now().plusDays(offset).toString());
        }
        return m.appendTail(out).toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- look-ups

    Map<String, String> employee(String empId) {
        return first(employees, r -> r.get("emp_id").equals(empId));
    }

    Map<String, String> employeeByUser(String user) {
        return first(employees, r -> r.get("user").equals(user));
    }

    Map<String, String> dbHouse(String dbId) {
        return first(dbHouses, r -> r.get("db_id").equals(dbId));
    }

    List<Map<String, String>> table(String name) {
        return tables.getOrDefault(name, new ArrayList<>());
    }

    boolean known(String table) {
        return tables.containsKey(table) || DERIVED.contains(table);
    }

    static Map<String, String> first(List<Map<String, String>> rows, Predicate<Map<String, String>> test) {
        return rows.stream().filter(test).findFirst().orElse(null);
    }

    List<Map<String, String>> where(String table, String column, String value) {
        return table(table).stream().filter(r -> value != null && value.equals(r.get(column))).collect(Collectors.toList());
    }

    Map<String, String> sku(String skuId) {
        return first(table("TBLD_MT_SKU_DATA"), r -> r.get("column_id").equals(skuId));
    }

    int ctnSize(String skuId) {
        Map<String, String> sku = sku(skuId);
        return sku == null ? 1 : Math.max(1, (int) num(sku.get("sku_ctn_size")));
    }

    static double num(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    /** The party outlets an employee (an MDR) serves. */
    List<Map<String, String>> outlets(String empId) {
        return where("TBLD_MT_PARTY_OUTLET_DATA", "_emp_id", empId);
    }

    /** Accepted secondary orders (so_status 1, with an order date) that pass the test. */
    List<Map<String, String>> orders(Predicate<Map<String, String>> test) {
        return table("TBLT_SALES_ORDER").stream().filter(r -> "1".equals(r.get("so_status")) && r.get("planned_order_date") != null)
                .filter(test).collect(Collectors.toList());
    }

    List<Map<String, String>> lines(String soId) {
        return where("TBLT_SALES_ORDER_LINE", "so_id", soId);
    }

    // ---------------------------------------------------------------- downloads

    /**
     * The rows of a table that belong to the employee and DB house, without the server's own keys;
     * null for a table the server does not know.
     */
    List<Map<String, String>> download(String table, String empId, String dbId) {
        if (!known(table)) return null;
        List<Map<String, String>> rows = DERIVED.contains(table) ? derived(table, empId)
                : table(table).stream().filter(r -> owned(r, empId, dbId)).collect(Collectors.toList());
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> clean = new LinkedHashMap<>(row);
            clean.keySet().removeIf(k -> k.startsWith("_"));
            clean.replaceAll((k, v) -> v == null ? "" : v);
            out.add(clean);
        }
        return out;
    }

    /**
     * A row is the employee's and DB house's when each owner key it has names them; a row of an
     * employee is also their supervisor's (a TM sees the rows of the MDRs reporting to them).
     */
    private boolean owned(Map<String, String> row, String empId, String dbId) {
        for (String key : List.of("_emp_id", "emp_id", "sr_id", "dist_emp_id"))
            if (row.containsKey(key) && !empId.equals(row.get(key)) && !reportsTo(row.get(key), empId)) return false;
        for (String key : List.of("_db_id", "db_id"))
            if (row.containsKey(key) && !dbId.equals(row.get(key))) return false;
        return true;
    }

    private boolean reportsTo(String empId, String supervisorId) {
        Map<String, String> emp = employee(empId);
        return emp != null && supervisorId.equals(emp.get("supervisor"));
    }

    private List<Map<String, String>> derived(String table, String empId) {
        List<Map<String, String>> outlets = outlets(empId);
        Set<String> outletIds = outlets.stream().map(r -> r.get("column_id")).collect(Collectors.toSet());
        List<Map<String, String>> out = new ArrayList<>();
        switch (table) {
            case "TBLD_PDF_OUTLET_DATA_MT":
            case "TBLD_NO_ORDER_OUTLET_DATA_MT":
            case "TBLD_MT_UNVERIFIED_OUTLET_DATA":
                String since = LocalDate.now().minusDays(30).toString();
                for (Map<String, String> o : outlets) {
                    boolean wanted = table.equals("TBLD_PDF_OUTLET_DATA_MT") ? "1".equals(o.get("fridge_tye_id"))
                            : table.equals("TBLD_MT_UNVERIFIED_OUTLET_DATA") ? "0".equals(o.get("is_verified"))
                            : orders(r -> o.get("column_id").equals(r.get("outlet_id")) && r.get("planned_order_date").compareTo(since) >= 0).isEmpty();
                    if (!wanted) continue;
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("column_id", o.get("column_id"));
                    r.put("spa_id", o.get("spa_id"));
                    r.put("name", o.get("name"));
                    r.put("code", o.get("code"));
                    r.put("address", o.get("address"));
                    r.put("category_1", o.get("category_1"));
                    r.put("category_2", o.get("category_2"));
                    r.put("party_name", o.get("party_name"));
                    if (table.equals("TBLD_MT_UNVERIFIED_OUTLET_DATA")) {
                        r.put("fridge_type_id", o.get("fridge_tye_id"));
                        r.put("fridge_type", o.get("fridge_type"));
                        r.put("outlet_owner", o.get("owner_name"));
                        r.put("is_verified", o.get("is_verified"));
                    } else {
                        if (table.equals("TBLD_NO_ORDER_OUTLET_DATA_MT")) r.put("party_id", o.get("party_id"));
                        r.put("owner_mobile", o.get("_owner_mobile"));
                        r.put("owner_name", o.get("owner_name"));
                        r.put("fridge_type", o.get("fridge_type"));
                    }
                    out.add(r);
                }
                break;
            case "TBLD_SALES_HISTORY":
                for (Map<String, String> order : orders(r -> outletIds.contains(r.get("outlet_id")))) {
                    int skus = 0, delivered = 0, ctn = 0, pcs = 0;
                    double bought = 0;
                    for (Map<String, String> line : lines(order.get("so_id"))) {
                        int size = ctnSize(line.get("sku_id")), qty = (int) num(line.get("quantity_ordered"));
                        double got = num(line.get("quantity_delivered"));
                        skus++;
                        if (got > 0) delivered++;
                        ctn += qty / size;
                        pcs += qty % size;
                        bought += got * num(line.get("unit_sale_price"));
                    }
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("column_id", order.get("so_id"));
                    r.put("id", order.get("so_id"));
                    r.put("outlet_id", order.get("outlet_id"));
                    r.put("so_id", order.get("so_id"));
                    r.put("total_ordered", order.get("total_order"));
                    r.put("total_deliver_sku", String.valueOf(delivered));
                    r.put("total_order_sku", String.valueOf(skus));
                    r.put("total_case", String.valueOf(ctn));
                    r.put("total_pcs", String.valueOf(pcs));
                    r.put("total_bought", text(bought));
                    r.put("order_date", order.get("planned_order_date"));
                    out.add(r);
                }
                break;
            case "TBLD_SALES_LINE_HISTORY":
                for (Map<String, String> order : orders(r -> outletIds.contains(r.get("outlet_id"))))
                    for (Map<String, String> line : lines(order.get("so_id"))) {
                        int size = ctnSize(line.get("sku_id")), qty = (int) num(line.get("quantity_ordered"));
                        int got = (int) num(line.get("quantity_delivered"));
                        Map<String, String> sku = sku(line.get("sku_id"));
                        Map<String, String> r = new LinkedHashMap<>();
                        r.put("column_id", line.get("column_id"));
                        r.put("so_id", order.get("so_id"));
                        r.put("sku_id", line.get("sku_id"));
                        r.put("sku_order_type_id", line.get("sku_order_type_id"));
                        r.put("total_ordered_ctn", String.valueOf(qty / size));
                        r.put("total_ordered_pcs", String.valueOf(qty % size));
                        r.put("total_delivered_ctn", String.valueOf(got / size));
                        r.put("total_delivered_pcs", String.valueOf(got % size));
                        r.put("total_delivered_value", text(got * num(line.get("unit_sale_price"))));
                        r.put("sku_name", sku == null ? "" : sku.get("sku_name"));
                        out.add(r);
                    }
                break;
            case "TBLT_SALES_ORDER_YESTERDAY":
            case "TBLT_SALES_ORDER_LINE_YESTERDAY":
                String yesterday = LocalDate.now().minusDays(1).toString();
                for (Map<String, String> order : orders(r -> empId.equals(r.get("sr_id")) && yesterday.equals(r.get("planned_order_date")))) {
                    if (table.equals("TBLT_SALES_ORDER_YESTERDAY")) {
                        Map<String, String> r = new LinkedHashMap<>();
                        for (String c : List.of("column_id", "so_id", "route_id", "market_id", "outlet_id", "planned_order_date", "so_status"))
                            r.put(c, order.get(c));
                        out.add(r);
                    } else for (Map<String, String> line : lines(order.get("so_id"))) {
                        Map<String, String> r = new LinkedHashMap<>();
                        for (String c : List.of("column_id", "so_id", "sku_id", "sku_order_type_id", "unit_sale_price", "quantity_ordered", "total_billed_amount"))
                            r.put(c, line.get(c));
                        out.add(r);
                    }
                }
                break;
            case "tbld_outlet_pending_order_data":
                for (Map<String, String> order : orders(r -> outletIds.contains(r.get("outlet_id"))))
                    for (Map<String, String> line : lines(order.get("so_id"))) {
                        int pending = (int) (num(line.get("quantity_ordered")) - num(line.get("quantity_delivered")));
                        if (pending <= 0) continue;
                        int size = ctnSize(line.get("sku_id"));
                        Map<String, String> outlet = first(outlets, o -> o.get("column_id").equals(order.get("outlet_id")));
                        Map<String, String> sku = sku(line.get("sku_id"));
                        Map<String, String> r = new LinkedHashMap<>();
                        r.put("column_id", line.get("column_id"));
                        r.put("retailer_id", order.get("outlet_id"));
                        r.put("retailer_name", outlet.get("name"));
                        r.put("sku_id", line.get("sku_id"));
                        r.put("sku_name", sku == null ? "" : sku.get("sku_name"));
                        r.put("date", order.get("planned_order_date"));
                        r.put("pending_qty", String.valueOf(pending));
                        r.put("pending_ctn", String.valueOf(pending / size));
                        r.put("pending_pcs", String.valueOf(pending % size));
                        r.put("total_price", text(pending * num(line.get("unit_sale_price"))));
                        out.add(r);
                    }
                break;
            case "tbld_payment_status_data_tm":
                for (Map<String, String> deposit : where("TBL_DEPOSIT", "emp_id", empId)) {
                    Map<String, String> db = dbHouse(deposit.get("db_id"));
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("column_id", deposit.get("column_id"));
                    r.put("payment_type_id", deposit.get("payment_type_id"));
                    r.put("dbhouse_name", db == null ? "" : db.get("name"));
                    r.put("payment_date", deposit.get("payment_date"));
                    r.put("cash_amount", deposit.get("cash_amount"));
                    r.put("check_amount", deposit.get("check_amount"));
                    out.add(r);
                }
                break;
        }
        return out;
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Stores an uploaded row (replacing the row with the same column_id) after the checks and
     * effects its table has; returns null when stored, or why it was refused.
     */
    String upload(String table, Map<String, String> row) {
        String columnId = row.get("column_id");
        if (!known(table) || DERIVED.contains(table)) return "unknown table";
        if (columnId == null || columnId.isEmpty()) return "column_id missing";
        // an order the server accepted stays as accepted; the app's later copy is only acknowledged
        if ((table.equals("TBLT_SALES_ORDER") || table.equals("TBLT_SALES_ORDER_LINE")) && stored(table, columnId)) return null;
        String refused;
        switch (table) {
            case "SUBMIT_GRN_RECEIVE":
                refused = receiveGrn(row);
                break;
            case "SUBMIT_INVOICE_CANCEL":
                refused = setInvoiceStatus(row, "6", table);
                break;
            case "TBLT_SALES_ORDER_INVOICE":
                refused = receiveInvoice(row);
                break;
            case "SUBMIT_OUTLET_VERIFY":
                refused = verifyOutlet(row);
                break;
            case "TBLT_SALES_ORDER_PRIMARY":
                refused = row.get("po_id") == null || dbHouse(row.get("db_id")) == null ? "unknown DB house" : null;
                row.putIfAbsent("order_status", "1");
                break;
            case "TBL_DEPOSIT":
                refused = deposit(row);
                break;
            case "TBL_SUBMIT_APPROVAL_STATUS_TM":
                refused = answerApproval(row);
                break;
            case "TBLT_SALES_ORDER_LINE_PRIMARY":
                // the same line as the one its order brought (primarySalesOrder), if it came that way
                Map<String, String> line = new LinkedHashMap<>(row);
                line.put("column_id", row.get("po_id") + "-" + row.get("sku_id") + "-" + row.get("sku_order_type_id"));
                store(table, line);
                return null;
            default:
                refused = null;
        }
        if (refused != null) return refused;
        store(table, row);
        return null;
    }

    /** Inserts the row, or replaces the one with the same column_id (keeping its server number). */
    void store(String table, Map<String, String> row) {
        List<Map<String, String>> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        Map<String, String> old = first(rows, r -> row.get("column_id").equals(r.get("column_id")));
        Map<String, String> stored = new LinkedHashMap<>(row);
        stored.keySet().removeIf(k -> k.startsWith("_"));
        stored.put("_id", old != null && old.get("_id") != null ? old.get("_id") : String.valueOf(nextId++));
        if (old != null) rows.set(rows.indexOf(old), stored);
        else rows.add(stored);
    }

    private boolean stored(String table, String columnId) {
        return first(table(table), r -> columnId.equals(r.get("column_id"))) != null;
    }

    /** A GRN for a delivered order (status 5): the order leaves the pending list and becomes complete (status 10). */
    private String receiveGrn(Map<String, String> grn) {
        Map<String, String> header = first(table("TBLD_GRN_HEADER_DATA"), r -> r.get("order_id").equals(grn.get("order_id"))
                && r.get("_emp_id").equals(grn.get("emp_id")));
        if (header == null) return "unknown order";
        if (!"5".equals(header.get("order_status")))
            return stored("SUBMIT_GRN_RECEIVE", grn.get("column_id")) ? null : "order already received";
        header.put("order_status", "6");
        Map<String, String> complete = new LinkedHashMap<>(header);
        complete.put("order_status", "10");
        complete.put("grn_date", grn.get("grn_date"));
        complete.put("grn_number", grn.get("grn_number"));
        complete.put("po_no", grn.get("po_rcb_no"));
        table("TBLD_GRN_COMPLETE_HEADER_DATA").add(complete);
        for (Map<String, String> line : where("TBLD_GRN_LINE_DATA", "so_id", header.get("order_id"))) {
            Map<String, String> done = new LinkedHashMap<>(line);
            done.put("order_status", "10");
            table("TBLD_GRN_COMPLETE_LINE_DATA").add(done);
        }
        return null;
    }

    /** Sets the CSR's invoice (status 4 = on its way) to received (5) or cancelled (6). */
    private String setInvoiceStatus(Map<String, String> row, String status, String table) {
        Map<String, String> header = first(table("TBLD_INVOICE_RECEIVE_HEADER_DATA"), r -> r.get("column_id").equals(row.get("order_id"))
                && r.get("_emp_id").equals(row.get("emp_id")));
        if (header == null) return "unknown invoice";
        if (!"4".equals(header.get("order_status")))
            return stored(table, row.get("column_id")) ? null : "invoice already closed";
        header.put("order_status", status);
        for (Map<String, String> line : where("TBLD_INVOICE_RECEIVE_LINE_DATA", "so_id", row.get("order_id")))
            line.put("order_status", status);
        return null;
    }

    /** A TM's answer to an order awaiting approval (status 1): the order takes the answered status. */
    private String answerApproval(Map<String, String> answer) {
        Map<String, String> header = first(table("TBLD_INVOICE_RECEIVE_HEADER_DATA"), r -> r.get("column_id").equals(answer.get("column_id"))
                && r.get("_emp_id").equals(answer.get("emp_id")));
        if (header == null) return "unknown order";
        if (!"1".equals(header.get("order_status")))
            return stored("TBL_SUBMIT_APPROVAL_STATUS_TM", answer.get("column_id")) ? null : "order already answered";
        header.put("order_status", answer.get("status"));
        return null;
    }

    /** An invoice received by the CSR, with its lines as SalesOrderLine JSON text. */
    private String receiveInvoice(Map<String, String> receipt) {
        List<Map<String, String>> lines = jsonRows(receipt.get("SalesOrderLine"));
        if (lines == null) return "bad SalesOrderLine";
        String refused = setInvoiceStatus(receipt, "5", "TBLT_SALES_ORDER_INVOICE");
        if (refused != null) return refused;
        for (Map<String, String> line : lines) {
            line.putIfAbsent("so_id", receipt.get("order_id"));
            line.putIfAbsent("column_id", receipt.get("column_id") + "-" + line.get("sku_id"));
            store("TBLT_SALES_ORDER_LINE_INVOICE", line);
        }
        return null;
    }

    private String verifyOutlet(Map<String, String> verify) {
        Map<String, String> outlet = first(outlets(verify.get("emp_id")), r -> r.get("column_id").equals(verify.get("outlet_id")));
        if (outlet == null) return "unknown outlet";
        Map<String, String> fridge = first(table("TBLD_FRIDGE_TYPE_DATA_MT"), r -> r.get("outlet_grade_id").equals(verify.get("fridge_type_id")));
        outlet.put("is_verified", "1");
        outlet.put("fridge_tye_id", verify.get("fridge_type_id"));
        outlet.put("fridge_type", fridge == null ? "" : fridge.get("name"));
        outlet.put("lat", verify.get("lat"));
        outlet.put("lon", verify.get("lon"));
        return null;
    }

    /** A payment to a DB house: counts against what it delivered. */
    private String deposit(Map<String, String> payment) {
        // the amounts are kept as numeric columns keep them: an empty amount is 0, 12000.0 is 12000
        for (String amount : List.of("payment_amount", "cash_amount", "check_amount", "delivery_amount", "due_amount", "previous_due", "advance_amount"))
            if (payment.containsKey(amount)) payment.put(amount, text(num(payment.get(amount))));
        Map<String, String> due = first(table("tbld_db_house_delivery_amount_due_data"), r -> r.get("column_id").equals(payment.get("db_id")));
        if (due == null) return "unknown DB house";
        Map<String, String> old = first(table("TBL_DEPOSIT"), r -> payment.get("column_id").equals(r.get("column_id")));
        double paid = num(due.get("payment_amount")) - (old == null ? 0 : num(old.get("payment_amount"))) + num(payment.get("payment_amount"));
        due.put("payment_amount", text(paid));
        due.put("previous_due", text(num(due.get("delivery_amount")) - paid));
        return null;
    }

    /** Rows of a JSON array text (SalesOrderLine), or null when it is not one. */
    static List<Map<String, String>> jsonRows(String json) {
        try {
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> cell : element.getAsJsonObject().entrySet())
                    row.put(cell.getKey(), cell.getValue().isJsonNull() ? "" : cell.getValue().getAsString());
                rows.add(row);
            }
            return rows;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- orders

    /**
     * A secondary (outlet) order: checked against the employee's outlets, the SKUs and the DB
     * house's stock, which it then takes; returns the order's column_id, or "" when refused.
     */
    String secondaryOrder(Map<String, String> f) {
        if (stored("TBLT_SALES_ORDER", f.getOrDefault("column_id", ""))) return f.get("column_id");
        List<Map<String, String>> lines = jsonRows(f.get("SalesOrderLine"));
        Map<String, String> outlet = first(outlets(f.get("sr_id")), r -> r.get("column_id").equals(f.get("outlet_id"))
                && r.get("party_id").equals(f.get("party_id")));
        String refused = f.getOrDefault("column_id", "").isEmpty() ? "column_id missing"
                : outlet == null ? "outlet " + f.get("outlet_id") + " of party " + f.get("party_id") + " is not the employee's"
                : lines == null || lines.isEmpty() ? "no order lines" : null;
        Map<String, Integer> wanted = new LinkedHashMap<>();
        if (refused == null) for (Map<String, String> line : lines) {
            int qty = (int) num(line.get("quantity_ordered"));
            if (sku(line.get("sku_id")) == null || qty <= 0) refused = "bad line " + line;
            else wanted.merge(line.get("sku_id"), qty, Integer::sum);
        }
        if (refused == null) for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Map<String, String> stock = stock(f.get("db_id"), w.getKey());
            if (stock == null || num(stock.get("units_available")) < w.getValue())
                refused = "not enough stock of SKU " + w.getKey() + " at DB house " + f.get("db_id");
        }
        if (refused != null) {
            CompanyServer.log("order " + f.get("column_id") + " refused: " + refused);
            return "";
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Map<String, String> stock = stock(f.get("db_id"), w.getKey());
            setStock(stock, (int) num(stock.get("units_available")) - w.getValue());
        }
        Map<String, String> header = new LinkedHashMap<>();
        for (String c : List.of("column_id", "so_id", "po_no", "outlet_id", "po_date", "sr_id", "party_id", "db_id", "so_status", "total_order"))
            header.put(c, f.get(c));
        header.put("planned_order_date", f.get("order_date"));
        store("TBLT_SALES_ORDER", header);
        for (Map<String, String> line : lines) {
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("column_id", f.get("so_id") + line.get("column_id"));
            stored.put("so_id", f.get("so_id"));
            stored.put("sku_id", line.get("sku_id"));
            stored.put("sku_order_type_id", "1");
            stored.put("unit_sale_price", line.get("unit_sale_price"));
            stored.put("quantity_ordered", line.get("quantity_ordered"));
            stored.put("quantity_delivered", "0");
            stored.put("total_billed_amount", text(num(line.get("quantity_ordered")) * num(line.get("unit_sale_price"))));
            store("TBLT_SALES_ORDER_LINE", stored);
        }
        outlet.put("order_status", "1");
        return f.get("column_id");
    }

    Map<String, String> stock(String dbId, String skuId) {
        return first(table("TBLD_SKU_STOCK_DATA"), r -> r.get("column_id").equals(skuId) && r.get("_db_id").equals(dbId));
    }

    void setStock(Map<String, String> stock, int units) {
        int size = ctnSize(stock.get("column_id"));
        stock.put("units_available", String.valueOf(units));
        stock.put("units_available_ctn", String.valueOf(units / size));
        stock.put("units_available_pcs", String.valueOf(units % size));
    }

    /** A primary (distributor) order with its lines; returns its po_id, or "0" when refused. */
    String primaryOrder(Map<String, String> f) {
        List<Map<String, String>> lines = jsonRows(f.get("SalesOrderLine"));
        String poId = f.getOrDefault("po_id", "");
        if (poId.isEmpty() || dbHouse(f.get("db_id")) == null || employee(f.get("dist_emp_id")) == null || lines == null || lines.isEmpty()) {
            CompanyServer.log("primary order " + poId + " refused");
            return "0";
        }
        Map<String, String> header = new LinkedHashMap<>(f);
        header.remove("SalesOrderLine");
        header.put("column_id", poId);
        header.putIfAbsent("order_status", "1");
        store("TBLT_SALES_ORDER_PRIMARY", header);
        primaryLines(poId, lines);
        return poId;
    }

    private void primaryLines(String poId, List<Map<String, String>> lines) {
        table("TBLT_SALES_ORDER_LINE_PRIMARY").removeIf(r -> poId.equals(r.get("po_id")));
        for (Map<String, String> line : lines) {
            line.put("po_id", poId);
            line.put("column_id", poId + "-" + line.get("sku_id") + "-" + line.get("sku_order_type_id"));
            store("TBLT_SALES_ORDER_LINE_PRIMARY", line);
        }
    }

    /** The employee's primary orders still open for change (status 1). */
    List<Map<String, String>> openPrimaryOrders(String empId) {
        return table("TBLT_SALES_ORDER_PRIMARY").stream()
                .filter(r -> empId.equals(r.get("dist_emp_id")) && "1".equals(r.get("order_status"))).collect(Collectors.toList());
    }

    /** Changes an open primary order, named by the server's number; returns that number, or "0". */
    String updatePrimaryOrder(Map<String, String> f) {
        Map<String, String> header = first(openPrimaryOrders(f.getOrDefault("dist_emp_id", "")), r -> r.get("_id").equals(f.get("po_id")));
        List<Map<String, String>> lines = jsonRows(f.get("SalesOrderLine"));
        if (header == null || lines == null || lines.isEmpty()) {
            CompanyServer.log("primary order update " + f.get("po_id") + " refused");
            return "0";
        }
        for (String c : List.of("order_date", "total_order", "total_delivered", "total_confirmed", "total_quantity", "manual_discount"))
            if (f.containsKey(c)) header.put(c, f.get(c));
        primaryLines(header.get("po_id"), lines);
        return f.get("po_id");
    }
}

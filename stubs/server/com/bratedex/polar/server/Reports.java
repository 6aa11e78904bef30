package com.bratedex.polar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.bratedex.polar.server.Store.num;

/**
 * Reports of the company server stand-in (part of the test build), computed from its stored data
 * and the orders, GRNs and visits the app sent. Callers hold the server's lock.
 */
final class Reports {

    private final Store store;

    Reports(Store store) {
        this.store = store;
    }

    /** Figures of one employee's orders taken on the days that pass the test. */
    private final class Sales {
        final Set<String> orderedOutlets = new LinkedHashSet<>();
        final Set<String> visitedOutlets = new LinkedHashSet<>();
        int orders, lines;
        double amount, delivered, direct;

        Sales(String empId, Predicate<String> day) {
            Predicate<String> on = d -> d != null && day.test(d);
            for (Map<String, String> order : store.orders(r -> empId.equals(r.get("sr_id")) && on.test(r.get("planned_order_date")))) {
                orders++;
                orderedOutlets.add(order.get("outlet_id"));
                amount += num(order.get("total_order"));
                if (order.get("po_no") == null || order.get("po_no").isEmpty()) direct += num(order.get("total_order"));
                for (Map<String, String> line : store.lines(order.get("so_id"))) {
                    lines++;
                    delivered += num(line.get("quantity_delivered")) * num(line.get("unit_sale_price"));
                }
            }
            visitedOutlets.addAll(orderedOutlets);
            for (Map<String, String> visit : store.table("TBLT_SALES_ORDER"))
                if ("2".equals(visit.get("so_status")) && empId.equals(visit.get("sr_id")) && on.test(visit.get("planned_order_date")))
                    visitedOutlets.add(visit.get("outlet_id"));
            for (Map<String, String> visit : store.table("TBLD_EXCEPTION"))
                if (empId.equals(visit.get("dist_emp_id")) && on.test(visit.get("planned_visit_date")))
                    visitedOutlets.add(visit.get("outlet_id"));
        }
    }

    private static String month() {
        return LocalDate.now().toString().substring(0, 7);
    }

    private static double percent(double part, double whole) {
        return whole == 0 ? 0 : money(part * 100 / whole);
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject data(JsonObject row) {
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add("data", rows);
        return out;
    }

    private int pendingGrns(String empId) {
        return (int) store.where("TBLD_GRN_HEADER_DATA", "_emp_id", empId).stream()
                .filter(r -> "5".equals(r.get("order_status"))).count();
    }

    /** Modern_Trade/getMdrWiseTargetReportData: this month's target and achievement, and pending GRNs. */
    JsonObject target(String empId) {
        Map<String, String> emp = store.employee(empId);
        double target = emp == null ? 0 : num(emp.get("target"));
        Sales month = new Sales(empId, d -> d.startsWith(month()));
        JsonObject row = new JsonObject();
        row.addProperty("sr_name", emp == null ? "" : emp.get("name"));
        row.addProperty("initial_target", (int) target);
        row.addProperty("pending_grn", pendingGrns(empId));
        row.addProperty("achiv", money(month.amount));
        row.addProperty("achiv_per", percent(month.amount, target));
        row.addProperty("remaining", money(Math.max(0, target - month.amount)));
        return data(row);
    }

    /** Modern_Trade/getMdrWisePendingGrnData: delivered orders whose GRN has not come yet. */
    JsonObject pendingGrn(String empId) {
        JsonObject row = new JsonObject();
        row.addProperty("total_pending_grn", pendingGrns(empId));
        return data(row);
    }

    /** Delivery_Information/getMdrWiseTargetReportData: this month's sales status of an MDR. */
    JsonObject salesStatus(String empId) {
        Map<String, String> emp = store.employee(empId);
        double target = emp == null ? 0 : num(emp.get("target"));
        Sales month = new Sales(empId, d -> d.startsWith(month()));
        JsonObject row = new JsonObject();
        row.addProperty("initial_target", Store.text(target));
        row.addProperty("achivement", Store.text(month.amount));
        row.addProperty("achiv_per", Store.text(percent(month.amount, target)));
        row.addProperty("remaining", Store.text(Math.max(0, target - month.amount)));
        row.addProperty("sticke_rate", Store.text(percent(month.orderedOutlets.size(), store.outlets(empId).size())));
        row.addProperty("lpc", Store.text(month.orders == 0 ? 0 : money((double) month.lines / month.orders)));
        return data(row);
    }

    /** Delivery_Information/getTodaysRouteDetailsData: today's calls against the route plan. */
    JsonObject todaysRoute(String empId) {
        String today = Store.today();
        Set<String> scheduled = store.where("route_outlet", "_emp_id", empId).stream()
                .filter(r -> today.equals(r.get("todaysDate"))).map(r -> r.get("id")).collect(Collectors.toSet());
        Sales sales = new Sales(empId, today::equals);
        int productive = sales.orderedOutlets.size(), notOrdered = sales.visitedOutlets.size() - productive;
        JsonObject row = new JsonObject();
        row.addProperty("total_schedule_call", String.valueOf(scheduled.size()));
        row.addProperty("total_productive_call", String.valueOf(productive));
        row.addProperty("stricke_rate", Store.text(percent(productive, scheduled.size())));
        row.addProperty("not_ordered", String.valueOf(notOrdered));
        row.addProperty("not_visited", String.valueOf(Math.max(0, scheduled.size() - productive - notOrdered)));
        row.addProperty("avg_lpc", Store.text(sales.orders == 0 ? 0 : money((double) sales.lines / sales.orders)));
        row.addProperty("total_order_amount", Store.text(sales.amount));
        return data(row);
    }

    /** Delivery_Information/getOutletWiseReportData: an outlet's orders, newest first. */
    JsonObject outletWise(String outletId) {
        JsonArray rows = new JsonArray();
        List<Map<String, String>> orders = store.orders(r -> r.get("outlet_id").equals(outletId));
        orders.sort((a, b) -> b.get("planned_order_date").compareTo(a.get("planned_order_date")));
        for (Map<String, String> order : orders) {
            double delivered = 0, ordered = 0;
            for (Map<String, String> line : store.lines(order.get("so_id"))) {
                delivered += num(line.get("quantity_delivered")) * num(line.get("unit_sale_price"));
                ordered += num(line.get("quantity_ordered"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("order_date", order.get("planned_order_date"));
            row.addProperty("total_order_amount", order.get("total_order"));
            row.addProperty("total_deliver_amount", Store.text(delivered));
            row.addProperty("status_column", delivered == 0 ? "Pending" : delivered < num(order.get("total_order")) ? "Partly delivered" : "Delivered");
            rows.add(row);
        }
        return data(rows);
    }

    /** Delivery_Information/getMdrActivityData: one MDR's day (route_name null when the MDR had no route or order that day). */
    JsonArray mdrActivity(String date, String mdrId) {
        Map<String, String> emp = store.employee(mdrId);
        List<Map<String, String>> outlets = store.outlets(mdrId);
        List<Map<String, String>> routes = store.where("route_outlet", "_emp_id", mdrId);
        Sales sales = new Sales(mdrId, date::equals);
        Map<String, String> route = Store.first(routes, r -> date.equals(r.get("todaysDate")));
        if (route == null && sales.orders > 0 && !routes.isEmpty()) route = routes.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("emp_name", emp == null ? null : emp.get("name"));
        row.addProperty("route_name", route == null ? null : route.get("route"));
        row.addProperty("total_outlet", outlets.size());
        row.addProperty("total_order_outlet", sales.orderedOutlets.size());
        for (String[] fridge : new String[][]{{"1", "pdf"}, {"2", "odf"}}) {
            Set<String> ids = outlets.stream().filter(o -> fridge[0].equals(o.get("fridge_tye_id"))).map(o -> o.get("column_id")).collect(Collectors.toSet());
            row.addProperty("total_" + fridge[1], ids.size());
            row.addProperty("total_order_" + fridge[1], (int) sales.orderedOutlets.stream().filter(ids::contains).count());
        }
        row.addProperty("total_non_visit", Math.max(0, outlets.size() - sales.visitedOutlets.size()));
        row.addProperty("total_order_amount", money(sales.amount));
        row.addProperty("total_delivered_amount", money(sales.delivered));
        row.addProperty("total_direct_sales_amount", money(sales.direct));
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }

    /** Delivery_Information/getEmpLoginAndLogoutReport: today's first login and last logout of the employee and those reporting to it. */
    JsonObject loginLogout(String empId) {
        String today = Store.today();
        JsonArray rows = new JsonArray();
        for (Map<String, String> emp : store.employees) {
            if (!empId.equals(emp.get("emp_id")) && !empId.equals(emp.get("supervisor"))) continue;
            String login = null, logout = "";
            for (Map<String, String> visit : store.visits) {
                if (!emp.get("emp_id").equals(visit.get("emp_id")) || !today.equals(visit.get("date"))) continue;
                if (visit.get("logout_time") != null) logout = visit.get("logout_time").replaceFirst(".* ", "");
                else if (login == null) login = visit.get("time");
            }
            if (login == null) continue;
            Map<String, String> db = store.dbHouse(emp.get("db_id"));
            JsonObject row = new JsonObject();
            row.addProperty("dbhouse_name", db == null ? "" : db.get("name"));
            row.addProperty("mdr_name", emp.get("name"));
            row.addProperty("login_time", login);
            row.addProperty("logout_time", logout);
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("tbld_mdr_login_logout_info", data(rows));
        return out;
    }

    /** Modern_Trade/getPdfOutletSalesData: sales of the employee's PDF (company fridge) outlets between two dates. */
    JsonObject pdfSales(String empId, String start, String end) {
        JsonArray rows = new JsonArray();
        for (Map<String, String> outlet : store.outlets(empId)) {
            if (!"1".equals(outlet.get("fridge_tye_id"))) continue;
            double ctn = 0, pcs = 0, value = 0;
            List<Map<String, String>> orders = store.orders(r -> outlet.get("column_id").equals(r.get("outlet_id"))
                    && r.get("planned_order_date").compareTo(start) >= 0 && r.get("planned_order_date").compareTo(end) <= 0);
            for (Map<String, String> order : orders) {
                value += num(order.get("total_order"));
                for (Map<String, String> line : store.lines(order.get("so_id"))) {
                    int size = store.ctnSize(line.get("sku_id")), qty = (int) num(line.get("quantity_ordered"));
                    ctn += qty / size;
                    pcs += qty % size;
                }
            }
            if (orders.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("outlet_name", outlet.get("name"));
            row.addProperty("total_sales_ctn", ctn);
            row.addProperty("total_sales_pcs", pcs);
            row.addProperty("total_sales_value", money(value));
            rows.add(row);
        }
        return data(rows);
    }

    /** A putLoginInfo "curr_time" (epoch milliseconds) as the server's local time of day. */
    static String timeOfDay(String millis) {
        try {
            return DateTimeFormatter.ofPattern("HH:mm:ss").format(Instant.ofEpochMilli(Long.parseLong(millis)).atZone(ZoneId.systemDefault()));
        } catch (RuntimeException e) {
            return millis;
        }
    }
}

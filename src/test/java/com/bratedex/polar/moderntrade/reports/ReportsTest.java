package com.bratedex.polar.moderntrade.reports;

import static com.bratedex.polar.moderntrade.reports.Ui.day;
import static com.bratedex.polar.moderntrade.reports.Ui.rows;
import static com.bratedex.polar.moderntrade.reports.Ui.shown;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.DB_Models.SalesOrderModel;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.GodReportsActivity;
import com.bratedex.polar.moderntrade.Report.KpiReportActivity;
import com.bratedex.polar.moderntrade.Report.ReportActivity;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Map;

/** The reports: the MDR's order reports, the TM's server reports, godown and KPI. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Writes an order of today for an outlet from cart lines (key, value), as the order screen does. */
    static void takeOrder(Context context, String soId, String partyId, String outletId, String total, String... cart) {
        PrefUtil.getPref(context).edit().clear().commit();
        for (int i = 0; i < cart.length; i += 2) PrefUtil.saveString(context, cart[i], cart[i + 1]);
        new SalesOrderModel(context.getContentResolver(), context).insertSalesOrder(soId, partyId, "1", soId, outletId,
                "501", "1901", day(0), total, "", day(0), "");
    }

    @Test
    public void ordersTakenTodayBySkuAndByOutlet() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity reports = TestHost.openMenu(home, 7);
        TestHost.click(reports, R.id.skuOrderReportCv);
        Activity none = TestHost.next(reports);
        assertEquals(Arrays.asList(), rows(none.findViewById(R.id.tblSalesOrderHistory), 1));
        assertEquals("0", text(none, R.id.totals1));

        // 2 cases + 5 pcs and 1 case with 6 free pcs at the Gulshan outlet; 1 case and 3 pcs at Dhanmondi
        takeOrder(home, "SO1", "11", "1101", "2310",
                "101", "Vanilla Cup 100ml-2-5-1590-48-5-30-101-0-0-0-No",
                "103", "Mango Bar 60ml-1-0-720-36-0-20-103-0-0-0-No",
                "103offer", "Mango Bar 60ml-0-0-0-0-0-0-103-0-6-71-Yes");
        takeOrder(home, "SO2", "12", "1201", "1380",
                "101", "Vanilla Cup 100ml-1-0-720-24-0-30-101-0-0-0-No",
                "104", "Strawberry Tub 1L-0-3-660-0-3-220-104-0-0-0-No");

        TestHost.click(reports, R.id.skuOrderReportCv);
        Activity bySku = TestHost.next(reports);
        assertEquals(Arrays.asList("1|Vanilla Cup 100ml|3|5", "2|Mango Bar 60ml|1|0", "3|Strawberry Tub 1L|0|3"),
                rows(bySku.findViewById(R.id.tblSalesOrderHistory), 1));
        assertEquals("4|8", Ui.texts(bySku, R.id.totals1, R.id.totals2));

        TestHost.click(reports, R.id.outletOrderReportCv);
        Activity byOutlet = TestHost.next(reports);
        TableLayout table = byOutlet.findViewById(R.id.tblSalesOrderHistory);
        // the free line shows its pieces and no amount; the outlet's subtotal counts its pieces too
        assertEquals(Arrays.asList(
                "Green Mart Dhanmondi|Vanilla Cup 100ml|1|0|720.0",
                "Green Mart Dhanmondi|Strawberry Tub 1L|0|3|660.0",
                "Sub Total|1|3|1380.0",
                "City Superstore Gulshan|Vanilla Cup 100ml|2|5|1590.0",
                "City Superstore Gulshan|Mango Bar 60ml|1|0|720.0",
                "City Superstore Gulshan|Mango Bar 60ml|0|6|0",
                "Sub Total|3|11|2310.0"), rows(table, 1));
        assertEquals(byOutlet.getColor(R.color.light_hreen), ((ColorDrawable) table.getChildAt(6).getBackground()).getColor());
        assertFalse(table.getChildAt(1).getBackground() instanceof ColorDrawable);
        // grand totals: ordered lines only
        assertEquals("4|8|3690.0", Ui.texts(byOutlet, R.id.totals1, R.id.totals2, R.id.totals3));

        // an amount with a thousands separator shows without it
        Ui.db().execSQL("UPDATE TBLT_SALES_ORDER_LINE SET total_billed_amount = '1,590.0' WHERE total_billed_amount = '1590.0'");
        TestHost.click(reports, R.id.outletOrderReportCv);
        Activity again = TestHost.next(reports);
        assertTrue(rows(again.findViewById(R.id.tblSalesOrderHistory), 1).contains("City Superstore Gulshan|Vanilla Cup 100ml|2|5|1590.0"));
        assertEquals("4|8|3690.0", Ui.texts(again, R.id.totals1, R.id.totals2, R.id.totals3));
    }

    @Test
    public void skusSharingASerialShowOnceInTheSkuReport() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        // the SKU list gives Mango Bar the serial of Vanilla Cup
        ContentValues serial = new ContentValues();
        serial.put("sku_sl", "1");
        home.getContentResolver().update(DataContract.getURI("TBLD_MT_SKU_DATA"), serial, "column_id = ?", new String[]{"103"});
        takeOrder(home, "SO1", "11", "1101", "2310",
                "101", "Vanilla Cup 100ml-2-5-1590-48-5-30-101-0-0-0-No",
                "103", "Mango Bar 60ml-1-0-720-36-0-20-103-0-0-0-No");

        Activity reports = TestHost.openMenu(home, 7);
        TestHost.click(reports, R.id.skuOrderReportCv);
        Activity bySku = TestHost.next(reports);
        assertEquals(Arrays.asList("1|Vanilla Cup 100ml|2|5", "2|Mango Bar 60ml|1|0"),
                rows(bySku.findViewById(R.id.tblSalesOrderHistory), 1));
        assertEquals("3|5", Ui.texts(bySku, R.id.totals1, R.id.totals2));
    }

    @Test
    public void lastDaysOrdersByOutlet() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity reports = TestHost.openMenu(home, 7);
        TestHost.click(reports, R.id.cv_last_day_order_report);
        Activity lastDay = TestHost.next(reports);
        // the server's orders of yesterday (seed 5001001 and 5001002), downloaded by the first sync
        assertEquals(Arrays.asList(
                "City Superstore Uttara|Chocolate Cone 120ml|1|0|1058.4",
                "City Superstore Uttara|Strawberry Tub 1L|1|0|1234.8",
                "Sub Total|2|0|2293.2",
                "City Superstore Gulshan|Vanilla Cup 100ml|2|0|1317.12",
                "City Superstore Gulshan|Mango Bar 60ml|1|0|635.04",
                "Sub Total|3|0|1952.16"), rows(lastDay.findViewById(R.id.tblSalesOrderHistory), 1));
        assertEquals("Items (4)", text(lastDay, R.id.itemCountTv));
        assertEquals("5|0|4245.36", Ui.texts(lastDay, R.id.totals1, R.id.totals2, R.id.totals3));

        // an amount with a thousands separator shows without it
        Ui.db().execSQL("UPDATE TBLT_SALES_ORDER_LINE_YESTERDAY SET total_billed_amount = '1,234.8' WHERE total_billed_amount = '1234.8'");
        TestHost.click(reports, R.id.cv_last_day_order_report);
        Activity again = TestHost.next(reports);
        assertTrue(rows(again.findViewById(R.id.tblSalesOrderHistory), 1).contains("City Superstore Uttara|Strawberry Tub 1L|1|0|1234.8"));
        assertEquals("5|0|4245.36", Ui.texts(again, R.id.totals1, R.id.totals2, R.id.totals3));
    }

    @Test
    public void pdfOutletSalesForADateRange() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity reports = TestHost.openMenu(home, 7);
        TestHost.click(reports, R.id.pdfSalesReportCv);
        Activity pdf = TestHost.next(reports);
        View root = pdf.findViewById(android.R.id.content);

        TestHost.click(pdf, R.id.searchBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Ui.texts(root).contains(pdf.getString(R.string.select_start_date)));
        TestHost.click(pdf, R.id.startDateTv);
        Ui.pickDate(day(1));
        TestHost.click(pdf, R.id.searchBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Ui.texts(root).contains(pdf.getString(R.string.select_end_date)));

        // no orders of PDF outlets from tomorrow on
        TestHost.click(pdf, R.id.endDateTv);
        Ui.pickDate(day(3));
        TestHost.click(pdf, R.id.searchBtn);
        TestHost.idleUntil("the empty reply", () -> shown(pdf, R.id.noDataFoundTv));
        assertFalse(shown(pdf, R.id.pdfOutletListRv));

        // the last ten days: Gulshan's orders of yesterday and 8 days ago; Dhanmondi's was 12 days ago
        TestHost.click(pdf, R.id.startDateTv);
        Ui.pickDate(day(-10));
        TestHost.click(pdf, R.id.endDateTv);
        Ui.pickDate(day(0));
        TestHost.click(pdf, R.id.searchBtn);
        RecyclerView list = pdf.findViewById(R.id.pdfOutletListRv);
        TestHost.idleUntil("the sales", () -> list.getAdapter() != null);
        assertFalse(shown(pdf, R.id.noDataFoundTv));
        assertEquals(Arrays.asList("City Superstore Gulshan|5|0|4100.32"), rows(list, 0));
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        TestHost.idle();
    }

    /** A TM signs in; the report screen shows the TM's cards and the MDRs' activity and logins. */
    @Test
    public void tmSeesTheMdrActivityAndLogins() throws Exception {
        TestHost.setClock(12);
        // mdr1 logs in on its own device this morning
        long nine = LocalDate.now().atTime(9, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Ui.post("TEST_TBL/mobile_api/api/Login/putLoginInfo", "column_id=L1&emp_id=1901&emp_role=19&type=0&date_time=" + day(0) + "&curr_time=" + nine);
        TestHost.signIn("tm1", "1234");
        Activity reports = TestHost.launch(ReportActivity.class);
        for (int card : new int[]{R.id.cv_mdr_activity, R.id.cv_tm_report, R.id.cv_sales_status, R.id.cv_dashboard_report, R.id.cv_outlet_wise_report})
            assertTrue(shown(reports, card));
        assertFalse(shown(reports, R.id.skuOrderReportCv));

        TestHost.click(reports, R.id.cv_tm_report);
        Activity logins = TestHost.next(reports);
        TestHost.idleUntil("the logins", () -> ((ViewGroup) logins.findViewById(R.id.tblSalesOrderHistory)).getChildCount() == 2);
        String tmLogin = CompanyServer.visits().stream().filter(v -> "801".equals(v.get("emp_id"))).findFirst().get().get("time");
        assertEquals(Arrays.asList("Dhaka North DB House|Rahim Uddin|09:05:00", "Dhaka North DB House|Tanvir Ahmed|" + tmLogin),
                rows(logins.findViewById(R.id.tblSalesOrderHistory), 0));

        TestHost.click(reports, R.id.cv_mdr_activity);
        Activity activity = TestHost.next(reports);
        TestHost.click(activity, R.id.btn_search);
        assertEquals("Please select date and mdr.", ShadowToast.getTextOfLatestToast());
        select(activity, R.id.sp_db, 1);
        select(activity, R.id.sp_sr, 1);
        assertEquals("Rahim Uddin", Ui.texts(activity.findViewById(R.id.sp_sr)));
        // a day with neither route nor orders: the server has no activity to show
        TestHost.click(activity, R.id.tv_date);
        Ui.pickDate(day(5));
        TestHost.click(activity, R.id.btn_search);
        TestHost.idleUntil("the reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(activity, R.id.tv_not_found));
        assertFalse(shown(activity, R.id.ll_data));
        // yesterday: 2 of the 5 outlets ordered (1 of 2 PDF, none of the ODF), 4245.36 ordered, 1058.4 delivered
        TestHost.click(activity, R.id.tv_date);
        Ui.pickDate(day(-1));
        TestHost.click(activity, R.id.btn_search);
        TestHost.idleUntil("the activity", () -> shown(activity, R.id.ll_data));
        assertEquals("Gulshan Banani Route|5|2|40.0|2|1|50.0|1|0|3|4245.36|1058.4|0.0|40.0", Ui.texts(activity, R.id.tv_route_name,
                R.id.tv_no_outlet_order, R.id.tv_order_outlet, R.id.tv_order_outlet_percent, R.id.tv_no_pdf, R.id.tv_order_pdf,
                R.id.tv_order_pdf_percent, R.id.tv_no_odf, R.id.tv_order_odf, R.id.tv_not_visit_ol, R.id.tv_order_amount,
                R.id.tv_delivery_amount, R.id.tv_direct_sales_amount, R.id.tv_strike_rate));
    }

    /** Today's order of mdr1 at Gulshan (2 cases of Vanilla Cup), sent by its device to the server. */
    static void mdrOrdersToday() throws Exception {
        String lines = "[{\"column_id\":\"1\",\"sku_id\":\"101\",\"quantity_ordered\":\"48\",\"unit_sale_price\":\"30\"}]";
        Ui.post("TEST_TBL/mobile_api/api/Modern_Trade/insertSalesOrderMT", "column_id=T1&so_id=T1&outlet_id=1101&party_id=11"
                + "&sr_id=1901&db_id=501&so_status=1&total_order=1440&po_no=&order_date=" + day(0) + "&po_date=" + day(0)
                + "&SalesOrderLine=" + URLEncoder.encode(lines, "UTF-8"));
    }

    static String dmy(int offset) {
        String[] date = day(offset).split("-");
        return date[2] + "-" + date[1] + "-" + date[0];
    }

    @Test
    public void tmSeesSalesStatusDashboardAndOutletSales() throws Exception {
        TestHost.setClock(12);
        mdrOrdersToday();
        TestHost.signIn("tm1", "1234");
        Activity reports = TestHost.launch(ReportActivity.class);

        TestHost.click(reports, R.id.cv_sales_status);
        Activity status = TestHost.next(reports);
        assertEquals("MDR Sales Status Report", text(status, R.id.tv_menu_name));
        TestHost.click(status, R.id.btn_search);
        assertEquals("Please select MDR", ShadowToast.getTextOfLatestToast());
        select(status, R.id.sp_db, 1);
        select(status, R.id.sp_sr, 1);
        TestHost.click(status, R.id.btn_search);
        TestHost.idleUntil("the sales status", () -> !text(status, R.id.targetTv).isEmpty());
        double month = 0;
        for (Map<String, String> order : CompanyServer.rows("TBLT_SALES_ORDER"))
            if ("1901".equals(order.get("sr_id")) && order.get("planned_order_date").startsWith(day(0).substring(0, 7)))
                month += Double.parseDouble(order.get("total_order"));
        assertEquals("300000", text(status, R.id.targetTv));
        assertEquals(month, Double.parseDouble(text(status, R.id.tv_achieve)), 0.005);
        assertEquals(300000 - month, Double.parseDouble(text(status, R.id.tv_remain)), 0.005);

        TestHost.click(reports, R.id.cv_dashboard_report);
        Activity dashboard = TestHost.next(reports);
        select(dashboard, R.id.sp_db, 1);
        select(dashboard, R.id.sp_sr, 1);
        TestHost.click(dashboard, R.id.btn_search);
        TestHost.idleUntil("the dashboard", () -> shown(dashboard, R.id.ll_schedule_call));
        // today's route has 3 outlets; one ordered
        assertEquals("3|1|0|2|1440.0|33.33|1.0", Ui.texts(dashboard, R.id.tv_schedule_call, R.id.tv_order_memo, R.id.tv_not_order,
                R.id.tv_visit_ol, R.id.tv_order_value, R.id.tv_strike, R.id.tv_lpc));

        TestHost.click(reports, R.id.cv_outlet_wise_report);
        Activity outlet = TestHost.next(reports);
        select(outlet, R.id.sp_db, 1);
        select(outlet, R.id.sp_sr, 1);
        TestHost.click(outlet, R.id.btn_search);
        assertEquals("Please select an outlet.", ShadowToast.getTextOfLatestToast());
        TestHost.click(outlet, R.id.et_outlet);
        RecyclerView outlets = ShadowDialog.getLatestDialog().findViewById(R.id.lv_outlet_list);
        TestHost.layout(outlets);
        assertEquals(5, outlets.getChildCount());
        for (int i = 0; i < outlets.getChildCount(); i++)
            if (Ui.texts(outlets.getChildAt(i)).equals("City Superstore Gulshan-CS-GUL")) outlets.getChildAt(i).findViewById(R.id.sptextView).performClick();
        assertEquals("City Superstore Gulshan-CS-GUL", text(outlet, R.id.et_outlet));
        TestHost.click(outlet, R.id.btn_search);
        TestHost.idleUntil("the outlet's sales", () -> shown(outlet, R.id.ll_outlet_wise_report));
        // newest first, dates shown day first
        assertEquals(Arrays.asList(dmy(0) + "|1440.0|0.0|Pending", dmy(-1) + "|1952.16|0.0|Pending", dmy(-8) + "|2148.16|2148.16|Delivered"),
                rows(outlet.findViewById(R.id.rv_pdf_sales_report), 0));
    }

    @Test
    public void godownBalanceAndKpi() {
        TestHost.signIn("mdr1", "1234");
        Activity reports = TestHost.launch(GodReportsActivity.class);
        TestHost.click(reports, R.id.tv_god_report);
        Activity balance = TestHost.next(reports);
        assertEquals(Arrays.asList("1|Vanilla Cup 100ml|1|0", "2|Mango Bar 60ml|1|4", "3|Kulfi Stick 50ml|0|30"),
                rows(balance.findViewById(R.id.tblSalesOrderHistory), 1));
        assertEquals("2|34", Ui.texts(balance, R.id.tv_ttlCase, R.id.tv_ttlPcs));

        Activity kpi = TestHost.launch(KpiReportActivity.class);
        TestHost.click(kpi, R.id.installationDateEt);
        Ui.pickDate(day(-2));
        assertEquals(day(-2), text(kpi, R.id.installationDateEt));
        assertEquals("", text(kpi, R.id.sc_call));
    }
}

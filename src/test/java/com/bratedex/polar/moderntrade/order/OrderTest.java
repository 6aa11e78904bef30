package com.bratedex.polar.moderntrade.order;

import static com.bratedex.polar.moderntrade.order.Screens.row;
import static com.bratedex.polar.moderntrade.order.Screens.rows;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Order taking at a party's outlet: role 19 home menu "Order" to the submitted order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static final String PARTY = "City Superstore Ltd";
    private static final String OUTLET = "City Superstore Gulshan";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void mdrOrdersTwoSkusEditsOneAndSubmits() throws Exception {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        ActivityController<OutletTabContainerActivity> tabs = Screens.openOutlet(home, PARTY, OUTLET);
        OutletTabContainerActivity outlet = tabs.get();
        assertEquals(OUTLET, text(outlet.getWindow().getDecorView(), R.id.titleTv));

        // Outlet tab: the outlet and its two earlier orders; a row opens that order's lines
        View info = Screens.tab(outlet, 0);
        assertEquals("CS-GUL", text(info, R.id.Outletcode));
        TableLayout history = info.findViewById(R.id.tblSalesOrderHistory);
        assertEquals(1 + 2, history.getChildCount());
        history.getChildAt(1).performClick();
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_order_list)).getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Order tab: two SKUs from the party's list (2 CTN of 24 at 27.44, 1 PCS at 17.64)
        View order = Screens.tab(outlet, 1);
        order.findViewById(R.id.fabBtn).performClick();
        TestHost.idle();
        Activity skus = TestHost.next(outlet);
        RecyclerView skuList = skus.findViewById(R.id.routeListRv);
        row(skuList, "Vanilla Cup 100ml").findViewById(R.id.iv_add_ctn).performClick();
        row(skuList, "Vanilla Cup 100ml").findViewById(R.id.iv_add_ctn).performClick();
        row(skuList, "Mango Bar 60ml").findViewById(R.id.iv_add_pcs).performClick();
        assertEquals("Total Amount: 1334.77", text(skus.getWindow().getDecorView(), R.id.tv_ttl_amount));
        TestHost.click(skus, R.id.backBtn);
        assertTrue(skus.isFinishing());
        tabs.pause().resume();
        TestHost.idle();
        assertEquals("Vanilla Cup 100ml-2-0-1317.13-48-0-27.44-101-0-0-0-No-1", PrefUtil.getString(outlet, "101", ""));
        assertEquals("1334.78", text(order, R.id.tvTotalBill));

        // Edit the Mango line to 1 CTN 1 PCS: (36 + 1) x 17.64 = 652.68, shown rounded up
        RecyclerView lines = order.findViewById(R.id.recycler_view_pref_values);
        row(lines, "Mango Bar 60ml").findViewById(R.id.editIv).performClick();
        TestHost.idle();
        Activity options = TestHost.next(outlet);
        TestHost.click(options, R.id.updateBtn);
        Activity update = TestHost.next(options);
        ((EditText) update.findViewById(R.id.caseID)).setText("1");
        assertEquals("652.69", text(update.getWindow().getDecorView(), R.id.amountEt));
        TestHost.click(update, R.id.addBtn);
        tabs.pause().resume();
        TestHost.idle();
        assertEquals("Mango Bar 60ml-1-1-652.69-37-0-17.64-103-0-0-0-No-3", PrefUtil.getString(outlet, "103", ""));
        assertEquals("1969.83", text(order, R.id.tvTotalBill));

        // Pending tab: the undelivered lines of yesterday's order
        RecyclerView pending = Screens.tab(outlet, 4).findViewById(R.id.pendingSkuRv);
        assertEquals(2, pending.getAdapter().getItemCount());

        // Summary tab: PO number and date, submit
        View summary = Screens.tab(outlet, 5);
        assertEquals(OUTLET, text(summary, R.id.storeID));
        assertEquals("3 CTN", text(summary, R.id.CaseID));
        assertEquals("1 PCS", text(summary, R.id.PcsID));
        ((EditText) summary.findViewById(R.id.poNoEt)).setText("PO-GUL-900");
        summary.findViewById(R.id.dateTv).performClick();
        TestHost.idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        // Out of reach of the server the order stays; submit works again once it is back
        BooleanSupplier noReplyPending = () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
        CompanyServer.stop();
        summary.findViewById(R.id.saveBtn).performClick();
        TestHost.idleUntil("the failed post", noReplyPending);
        assertFalse(outlet.isFinishing());
        CompanyServer.start();
        // A second tap before the reply posts nothing more
        summary.findViewById(R.id.saveBtn).performClick();
        summary.findViewById(R.id.saveBtn).performClick();
        TestHost.idleUntil("the order sent", outlet::isFinishing);
        TestHost.idleUntil("every reply", noReplyPending);
        assertEquals("Order is successfully submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefUtil.getAllValues(outlet).isEmpty());

        List<Map<String, String>> stored = rows("TBLT_SALES_ORDER", "outlet_id = ?", "1101");
        assertEquals(1, stored.size());
        assertEquals("11", stored.get(0).get("party_id"));
        assertEquals("PO-GUL-900", stored.get(0).get("po_no"));
        assertEquals("1", stored.get(0).get("so_status"));
        assertEquals(2, rows("TBLT_SALES_ORDER_LINE", "so_id = ?", stored.get(0).get("so_id")).size());

        Map<String, Object> sent = CompanyServer.orders().stream()
                .filter(o -> stored.get(0).get("so_id").equals(o.get("so_id"))).findFirst().get();
        assertEquals("1101", sent.get("outlet_id"));
        assertEquals("PO-GUL-900", sent.get("po_no"));
        assertEquals(1969.82, Double.parseDouble((String) sent.get("total_order")), 0.001);
        @SuppressWarnings("unchecked")
        List<Map<String, String>> sentLines = (List<Map<String, String>>) sent.get("lines");
        assertEquals("[101:48:27.44, 103:37:17.64]", sentLines.stream().map(l -> l.get("sku_id") + ":"
                + l.get("quantity_ordered") + ":" + l.get("unit_sale_price")).sorted().collect(Collectors.toList()).toString());
        assertEquals(1, CompanyServer.orders().stream().filter(o -> "PO-GUL-900".equals(o.get("po_no"))).count());

        // The outlet list now shows the outlet as ordered today; the search finds parties by name
        Activity parties = TestHost.openMenu(home, 1);
        RecyclerView partyList = parties.findViewById(R.id.rv_party_names);
        ((SearchView) parties.findViewById(R.id.sv_party_name)).setQuery("green", false);
        TestHost.idle();
        assertEquals(1, partyList.getAdapter().getItemCount());
        ((SearchView) parties.findViewById(R.id.sv_party_name)).setQuery("", false);
        TestHost.idle();
        View partyRow = row(partyList, PARTY);
        partyRow.findViewById(R.id.ll_party).performClick();
        TestHost.idle();
        View outletRow = row(partyRow.findViewById(R.id.rv_outlet_list), OUTLET);
        assertEquals(0xFF7CFC00, ((ColorDrawable) outletRow.findViewById(R.id.cvItem).getBackground()).getColor());
    }

    @Test
    public void anOutletOpenedOutOfReachOfTheServerKeepsTheStock() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        int stock = rows("TBLD_SKU_STOCK_DATA", null).size();
        assertTrue(stock > 0);
        CompanyServer.stop();
        Screens.openOutlet(home, "Green Mart", "Green Mart Dhanmondi");
        assertEquals(stock, rows("TBLD_SKU_STOCK_DATA", null).size());
    }

    @Test
    public void aQuantityAboveStockIsRefusedAndAmountsFollowCartonSizeAndPartyPrice() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        // Green Mart's price for the 1 L tub is 210 a piece, 6 to a carton; DB house 501 holds 120
        ActivityController<OutletTabContainerActivity> tabs = Screens.openOutlet(home, "Green Mart", "Green Mart Dhanmondi");
        OutletTabContainerActivity outlet = tabs.get();
        View order = Screens.tab(outlet, 1);
        order.findViewById(R.id.fabBtn).performClick();
        TestHost.idle();
        Activity skus = TestHost.next(outlet);
        RecyclerView skuList = skus.findViewById(R.id.routeListRv);
        ((SearchView) skus.findViewById(R.id.sv_sku_search)).setQuery("tub", false);
        TestHost.idle();
        assertEquals(1, skuList.getAdapter().getItemCount());
        View tub = row(skuList, "Strawberry Tub 1L");
        EditText ctn = tub.findViewById(R.id.et_value_ctn);
        ctn.setText("21");
        assertEquals("0", ctn.getText().toString());
        assertEquals("Stock is not availale.", ShadowToast.getTextOfLatestToast());
        // Cartons times the carton size past the int range are refused, and ten digits reset a field
        ctn.setText("400000000");
        assertEquals("0", ctn.getText().toString());
        ctn.setText("9999999999");
        assertEquals("0", ctn.getText().toString());
        EditText pcs = tub.findViewById(R.id.et_value_pcs);
        pcs.setText("9999999999");
        assertEquals("0", pcs.getText().toString());
        ctn.setText("3");
        ((EditText) tub.findViewById(R.id.et_value_pcs)).setText("2");
        assertEquals("Total Amount: 4200.0", text(skus.getWindow().getDecorView(), R.id.tv_ttl_amount));
        TestHost.click(skus, R.id.ll_ttl_amount);
        tabs.pause().resume();
        TestHost.idle();
        assertEquals("Strawberry Tub 1L-3-2-4200.0-20-0-210.0-104-0-0-0-No-4", PrefUtil.getString(outlet, "104", ""));

        // Editing the line past the stock is refused and keeps the line
        row(order.findViewById(R.id.recycler_view_pref_values), "Strawberry Tub 1L").findViewById(R.id.editIv).performClick();
        TestHost.idle();
        Activity options = TestHost.next(outlet);
        TestHost.click(options, R.id.updateBtn);
        Activity update = TestHost.next(options);
        ((EditText) update.findViewById(R.id.caseID)).setText("20");
        TestHost.click(update, R.id.addBtn);
        assertEquals("Stock is not available.", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        assertEquals("Strawberry Tub 1L-3-2-4200.0-20-0-210.0-104-0-0-0-No-4", PrefUtil.getString(outlet, "104", ""));

        View summary = Screens.tab(outlet, 5);
        assertEquals("4200.0", text(summary, R.id.amountID));
        assertEquals("3 CTN", text(summary, R.id.CaseID));
        assertEquals("2 PCS", text(summary, R.id.PcsID));

        // Delete takes the line out of the order
        Screens.tab(outlet, 1);
        row(order.findViewById(R.id.recycler_view_pref_values), "Strawberry Tub 1L").findViewById(R.id.editIv).performClick();
        TestHost.idle();
        TestHost.click(TestHost.next(outlet), R.id.deleteBtn);
        assertTrue(PrefUtil.getAllValues(outlet).isEmpty());
    }

    @Test
    public void aSkuNameWithADashKeepsItsSavedLineReadable() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        try (DBHandler db = new DBHandler(RuntimeEnvironment.getApplication())) {
            db.getWritableDatabase().execSQL("UPDATE TBLD_MT_SKU_DATA SET sku_name = 'Strawberry-Tub 1L' WHERE column_id = '104'");
        }
        ActivityController<OutletTabContainerActivity> tabs = Screens.openOutlet(home, "Green Mart", "Green Mart Dhanmondi");
        OutletTabContainerActivity outlet = tabs.get();
        View order = Screens.tab(outlet, 1);
        order.findViewById(R.id.fabBtn).performClick();
        TestHost.idle();
        Activity skus = TestHost.next(outlet);
        ((EditText) row(skus.findViewById(R.id.routeListRv), "Strawberry-Tub 1L").findViewById(R.id.et_value_ctn)).setText("3");
        TestHost.click(skus, R.id.ll_ttl_amount);
        tabs.pause().resume();
        TestHost.idle();

        // The list opened again counts the saved cartons; the saved line has the dash as a space
        order.findViewById(R.id.fabBtn).performClick();
        TestHost.idle();
        assertEquals("Total CTN: 3", text(TestHost.next(outlet).getWindow().getDecorView(), R.id.tv_ttl_qty));
        assertEquals("Strawberry Tub 1L-3-0-3780.0-18-0-210.0-104-0-0-0-No-4", PrefUtil.getString(outlet, "104", ""));
    }
}

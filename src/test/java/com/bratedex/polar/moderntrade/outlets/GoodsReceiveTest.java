package com.bratedex.polar.moderntrade.outlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.bratedex.polar.moderntrade.Goods.GoodsActivity;
import com.bratedex.polar.moderntrade.Goods.GoodsEditActivity;
import com.bratedex.polar.moderntrade.Goods.OrderDetailsActivity;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorAdapter;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsReceiveTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /**
     * The purchase order comes with the first sync; prices come from the primary-price download
     * the primary order screens use.
     */
    @Test
    public void goodsAreReceivedAgainstAPurchaseOrderAndGoUp() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        DistributorAdapter.getPrimaryPrice("1901", "501", home);

        Activity goods = TestHost.launch(GoodsActivity.class);
        ListView orders = goods.findViewById(R.id.routeListLv);
        assertEquals(1, orders.getAdapter().getCount());
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        ActivityController<GoodsEditActivity> editing =
                Robolectric.buildActivity(GoodsEditActivity.class, shadowOf(goods).getNextStartedActivity()).setup();
        GoodsEditActivity edit = editing.get();
        ListView lines = edit.findViewById(R.id.routeListLv);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("Vanilla Cup 100ml", TestHost.text(lines.getAdapter().getView(0, null, lines), R.id.tv_sku_name));

        Activity vanilla = openLine(editing, 0);
        assertEquals("2", TestHost.text(vanilla, R.id.tv_case));
        enter(vanilla, "1", "20", "2", "0");
        TestHost.click(vanilla, R.id.okay);
        assertEquals("Total quantity is need to equal of 48 pcs", ShadowToast.getTextOfLatestToast());
        assertFalse(vanilla.isFinishing());
        enter(vanilla, "1", "20", "2", "2");
        TestHost.click(vanilla, R.id.okay);
        assertTrue(vanilla.isFinishing());

        Activity strawberry = openLine(editing, 1);
        enter(strawberry, "0", "0", "0", "12");
        TestHost.click(strawberry, R.id.okay);
        assertTrue(strawberry.isFinishing());
        Activity again = openLine(editing, 1);
        assertEquals("12", TestHost.text(again, R.id.tv_case));
        TestHost.click(again, R.id.cancel);

        editing.pause().resume();
        TestHost.click(edit, R.id.Received);
        assertEquals("Goods received successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("up", ShadowContentResolver.getStatus(GenericAccountService.GetAccount(),
                DataContract.CONTENT_AUTHORITY).syncExtras.getString("service"));
        assertEquals("44|2|2|0,0|12|0|0", lineValues(edit.getContentResolver()));

        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the received order on the server", () -> "5".equals(CompanyServer.rows("TBLD_PURCHASE_ORDER").get(0).get("status")));
        Map<String, String> order = CompanyServer.rows("TBLD_PURCHASE_ORDER").get(0);
        assertEquals("5", order.get("status"));
        assertEquals(44 * 25.2, Double.parseDouble(order.get("total_delivered")), 0.001);
        assertEquals("44", CompanyServer.rows("TBLD_PURCHASE_ORDER_LINE").get(0).get("quantity_received"));
    }

    /**
     * A line received below one case size opens again as pieces, and a line of another purchase
     * order with the same SKU is left as it was.
     */
    @Test
    public void aLineBelowOneCaseOpensAsPiecesAndOtherOrdersKeepTheirLines() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        ContentValues other = new ContentValues();
        other.put("column_id", "990201");
        other.put("po_id", "9902");
        other.put("sku_id", "101");
        other.put("quantity_order", "24");
        home.getContentResolver().insert(DataContract.TblPurchaseOrderLine.CONTENT_URI, other);

        Activity goods = TestHost.launch(GoodsActivity.class);
        ListView orders = goods.findViewById(R.id.routeListLv);
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        ActivityController<GoodsEditActivity> editing =
                Robolectric.buildActivity(GoodsEditActivity.class, shadowOf(goods).getNextStartedActivity()).setup();
        Activity vanilla = openLine(editing, 0);
        enter(vanilla, "0", "20", "14", "14");
        TestHost.click(vanilla, R.id.okay);
        assertTrue(vanilla.isFinishing());
        // 20 received of a 24-piece case: 0 cases and 20 pieces
        Activity again = openLine(editing, 0);
        assertEquals("0|20", TestHost.text(again, R.id.tv_case) + "|" + TestHost.text(again, R.id.tv_pcs));
        assertEquals("20|14|14|0,12|null|null|0,null|null|null|null", lineValues(again.getContentResolver()));
    }

    /** No menu or screen starts it: approving asks for an OTP, for a role-16 session only. */
    @Test
    public void orderDetailsAsksARole16UserForAnOtp() {
        new UserSessionManager(RuntimeEnvironment.getApplication()).setRoleCode(16);
        Activity details = TestHost.launch(OrderDetailsActivity.class);
        TestHost.click(details, R.id.nextBtn);
        BottomSheetDialog otp = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(otp.isShowing());
        otp.findViewById(R.id.confirmBtn).performClick();
        assertEquals("Plz Enter OTP", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a line of the order as it shows after a return to the screen; returns the popup. */
    private static Activity openLine(ActivityController<GoodsEditActivity> editing, int position) {
        editing.pause().resume();
        ListView lines = editing.get().findViewById(R.id.routeListLv);
        lines.performItemClick(lines.getAdapter().getView(position, null, lines), position, position);
        return TestHost.next(editing.get());
    }

    private static void enter(Activity popup, String cases, String pieces, String damaged, String missing) {
        ((EditText) popup.findViewById(R.id.tv_case)).setText(cases);
        ((EditText) popup.findViewById(R.id.tv_pcs)).setText(pieces);
        ((EditText) popup.findViewById(R.id.et_damage)).setText(damaged);
        ((EditText) popup.findViewById(R.id.et_short)).setText(missing);
    }

    /** received|short|damage|is_synced of each line, by column_id. */
    private static String lineValues(ContentResolver resolver) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = resolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI,
                new String[]{"quantity_received", "status", "comments", "is_synced"}, null, null, "column_id")) {
            while (c.moveToNext())
                out.append(out.length() == 0 ? "" : ",").append(c.getString(0)).append('|').append(c.getString(1))
                        .append('|').append(c.getString(2)).append('|').append(c.getString(3));
        }
        return out.toString();
    }
}

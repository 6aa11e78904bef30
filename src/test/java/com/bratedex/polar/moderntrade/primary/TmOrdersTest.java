package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderListActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.OrderEdit.SubmittedOrderListActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The TM's order screens no menu reaches: order approval and the edit of a submitted primary order. */
@RunWith(RobolectricTestRunner.class)
public class TmOrdersTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.signIn("tm1", "1234");
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static Map<String, String> row(String table, String column, String value) {
        return CompanyServer.rows(table).stream().filter(r -> value.equals(r.get(column))).findFirst().orElse(null);
    }

    @Test
    public void tmApprovesAnOrder() throws Exception {
        Activity list = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("isGoods", "no"));
        assertEquals("Order Approval", TestHost.text(list, R.id.titleTv));
        Screens.row(list, R.id.recyclerView, R.id.orderIdTv, "800301").performClick();
        TestHost.idleUntil("the order lines", () -> shadowOf(list).peekNextStartedActivity() != null);
        Activity details = TestHost.next(list);
        View tub = Screens.row(details, R.id.recyclerView, R.id.skuNameTv, "Strawberry Tub 1L");
        assertEquals("6.0", ((TextView) tub.findViewById(R.id.ctnTv)).getText().toString());
        assertEquals("4.0", ((TextView) tub.findViewById(R.id.pcsTv)).getText().toString());

        TestHost.click(details, R.id.nextBtn);
        assertEquals(details.getString(R.string.e_approval_status_submit), ShadowToast.getTextOfLatestToast());
        Screens.runRequestedSync("up");
        Map<String, String> answer = row("TBL_SUBMIT_APPROVAL_STATUS_TM", "column_id", "800301");
        assertEquals("2", answer.get("status"));
        assertEquals("8", answer.get("role_id"));
        assertEquals("2", row("TBLD_INVOICE_RECEIVE_HEADER_DATA", "column_id", "800301").get("order_status"));
        assertNull(Screens.row(TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("isGoods", "no")), R.id.recyclerView, 0));
    }

    @Test
    public void tmAddsALineToASubmittedOrder() throws Exception {
        // the DB house's SKUs and prices come down when the TM opens it for an order
        Screens.openDbHouse("Dhaka North DB House");

        Activity submitted = TestHost.launch(SubmittedOrderListActivity.class);
        TestHost.idleUntil("the submitted orders", () -> ((RecyclerView) submitted.findViewById(R.id.recyclerView)).getAdapter() != null);
        Screens.row(submitted, R.id.recyclerView, R.id.orderIdTv, "7001001").performClick();
        ActivityController<Activity> edit = Screens.open(submitted);
        TestHost.idleUntil("the order lines", () -> Screens.row(edit.get(), R.id.recyclerView, 0) != null);
        assertEquals("6048.0", TestHost.text(edit.get(), R.id.tvTotalBill));

        TestHost.click(edit.get(), R.id.addNewBtn);
        Activity skus = TestHost.next(edit.get());
        ((EditText) Screens.row(skus, R.id.routeListRv, R.id.titleName, "Strawberry Tub 1L").findViewById(R.id.et_value_ctn)).setText("2");
        TestHost.click(skus, R.id.backBtn);
        Screens.back(edit);
        assertEquals("8316.0", TestHost.text(edit.get(), R.id.tvTotalBill));

        TestHost.click(edit.get(), R.id.submitBtn);
        TestHost.idleUntil("the update", () -> "Order Updated".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> lines = CompanyServer.rows("TBLT_SALES_ORDER_LINE_PRIMARY");
        assertEquals(2, lines.size());
        assertEquals("240", row("TBLT_SALES_ORDER_LINE_PRIMARY", "sku_id", "101").get("quantity_order"));
        assertEquals("12", row("TBLT_SALES_ORDER_LINE_PRIMARY", "sku_id", "104").get("quantity_order"));
        Map<String, String> order = row("TBLT_SALES_ORDER_PRIMARY", "po_id", "7001001");
        assertEquals("8316.0", order.get("total_order"));
        assertEquals("252", order.get("total_quantity"));
    }
}

package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.DB_Models.GodGrbModel;
import com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.GodMainMenuActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.PrimaryActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The TM's GOD order and depot-stock SKU pick, screens no menu reaches. */
@RunWith(RobolectricTestRunner.class)
public class GodAndDepotTest {

    private PrimarySalesShared picked;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.signIn("tm1", "1234");
        Screens.openDbHouse("Dhaka North DB House");
        picked = new PrimarySalesShared(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Taps the brand of that name; returns its SKU list. */
    private static Activity brand(Activity list, String name) {
        ListView brands = list.findViewById(R.id.routeListLv);
        for (int i = 0; i < brands.getCount(); i++) {
            View row = brands.getAdapter().getView(i, null, brands);
            if (name.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) brands.performItemClick(row, i, i);
        }
        return TestHost.next(list);
    }

    @Test
    public void tmSavesAGodLineAndEditsIt() throws Exception {
        ActivityController<GodMainMenuActivity> god = Robolectric.buildActivity(GodMainMenuActivity.class).setup();
        TestHost.click(god.get(), R.id.fabBtn);
        Activity skus = brand(TestHost.next(god.get()), "Cups and Cones");
        Screens.row(skus, R.id.routeListLv, R.id.titleName, "Vanilla Cup 100ml GOD").performClick();
        Activity quantity = Screens.open(null).get();
        ((EditText) quantity.findViewById(R.id.et_case)).setText("1");
        ((EditText) quantity.findViewById(R.id.et_pcs)).setText("5");
        TestHost.click(quantity, R.id.orderBtn);
        assertEquals("Vanilla Cup 100ml GOD-29-107", picked.getValuewithKey("107"));
        Screens.back(god);
        assertEquals("1", TestHost.text(god.get(), R.id.tv_ttl_case));
        assertEquals("5", TestHost.text(god.get(), R.id.tv_ttl_pcs));

        // the same SKU again is refused; the line is edited from the order instead
        Screens.row(skus, R.id.routeListLv, R.id.titleName, "Vanilla Cup 100ml GOD").performClick();
        assertEquals("Product already exists", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Screens.row(god.get(), R.id.recycler_view_pref_values, 0).findViewById(R.id.up).performClick();
        Activity edit = Screens.open(null).get();
        assertEquals("1", TestHost.text(edit, R.id.et_case));
        ((EditText) edit.findViewById(R.id.et_case)).setText("0");
        TestHost.click(edit, R.id.UpdateBtn);
        assertEquals("Vanilla Cup 100ml GOD-5-107", picked.getValuewithKey("107"));
        Screens.back(god);
        Screens.row(god.get(), R.id.recycler_view_pref_values, 0).findViewById(R.id.up).performClick();
        edit = Screens.open(null).get();
        assertEquals("0", TestHost.text(edit, R.id.et_case));
        assertEquals("5", TestHost.text(edit, R.id.et_pcs));
        TestHost.click(edit, R.id.UpdateBtn);
        assertEquals("Vanilla Cup 100ml GOD-5-107", picked.getValuewithKey("107"));

        TestHost.click(god.get(), R.id.submit);
        assertTrue(picked.getAllValues(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(god.get().isFinishing());

        // the order and its line are stored (5 pcs in all, whatever the returns to the screen),
        // then go up with the requested sync
        String order;
        try (Cursor c = god.get().getContentResolver().query(DataContract.getURI("TBLT_GOD_ORDER"),
                new String[]{"po_id", "db_id", "total_quantity"}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getCount() == 1);
            order = c.getString(0);
            assertEquals("501|5", c.getString(1) + "|" + c.getString(2));
        }
        Screens.runRequestedSync("up");
        Map<String, String> sent = CompanyServer.rows("TBLT_GOD_ORDER").get(0);
        assertEquals(order + "|5", sent.get("po_id") + "|" + sent.get("total_quantity"));
        Map<String, String> line = CompanyServer.rows("TBLT_GOD_ORDER_LINE").get(0);
        assertEquals(order + "|107|5", line.get("po_id") + "|" + line.get("sku_id") + "|" + line.get("quantity_order"));
    }

    @Test
    public void aGodLineIsNotSavedWithoutAQuantity() throws Exception {
        ActivityController<GodMainMenuActivity> god = Robolectric.buildActivity(GodMainMenuActivity.class).setup();
        TestHost.click(god.get(), R.id.fabBtn);
        Activity skus = brand(TestHost.next(god.get()), "Cups and Cones");
        Screens.row(skus, R.id.routeListLv, R.id.titleName, "Vanilla Cup 100ml GOD").performClick();
        Activity quantity = Screens.open(null).get();
        // empty fields turn to 0 and 0, and a second tap on them saves nothing either
        TestHost.click(quantity, R.id.orderBtn);
        assertEquals("0|0", TestHost.text(quantity, R.id.et_case) + "|" + TestHost.text(quantity, R.id.et_pcs));
        TestHost.click(quantity, R.id.orderBtn);
        assertEquals("", picked.getValuewithKey("107"));
        assertFalse(quantity.isFinishing());
        ((EditText) quantity.findViewById(R.id.et_pcs)).setText("5");
        TestHost.click(quantity, R.id.orderBtn);
        Screens.back(god);

        // nor does the edit screen store a line of no quantity
        Screens.row(god.get(), R.id.recycler_view_pref_values, 0).findViewById(R.id.up).performClick();
        Activity edit = Screens.open(null).get();
        ((EditText) edit.findViewById(R.id.et_case)).setText("");
        ((EditText) edit.findViewById(R.id.et_pcs)).setText("");
        TestHost.click(edit, R.id.UpdateBtn);
        TestHost.click(edit, R.id.UpdateBtn);
        assertEquals("Vanilla Cup 100ml GOD-5-107", picked.getValuewithKey("107"));
        assertFalse(edit.isFinishing());
        // no GRB limit has been downloaded: the limit is 0
        assertEquals(0, new GodGrbModel(edit.getContentResolver(), edit).getGodLastLimit());
    }

    @Test
    public void aGodLineWhoseSkuNameHasAHyphenIsListedEditedAndSent() throws Exception {
        try (DBHandler db = new DBHandler(RuntimeEnvironment.getApplication())) {
            db.getWritableDatabase().execSQL("UPDATE tbl_sku SET sku_name = ? WHERE sku_id = ?", new Object[]{"Vanilla-Chocolate Cup GOD", "107"});
        }
        ActivityController<GodMainMenuActivity> god = Robolectric.buildActivity(GodMainMenuActivity.class).setup();
        TestHost.click(god.get(), R.id.fabBtn);
        Activity skus = brand(TestHost.next(god.get()), "Cups and Cones");
        Screens.row(skus, R.id.routeListLv, R.id.titleName, "Vanilla-Chocolate Cup GOD").performClick();
        Activity quantity = Screens.open(null).get();
        ((EditText) quantity.findViewById(R.id.et_case)).setText("1");
        ((EditText) quantity.findViewById(R.id.et_pcs)).setText("5");
        TestHost.click(quantity, R.id.orderBtn);
        Screens.back(god);
        assertEquals("1", TestHost.text(god.get(), R.id.tv_ttl_case));
        assertEquals("5", TestHost.text(god.get(), R.id.tv_ttl_pcs));
        View row = Screens.row(god.get(), R.id.recycler_view_pref_values, 0);
        assertEquals("Vanilla-Chocolate Cup GOD|1|5", TestHost.text(row, R.id.id1) + "|" + TestHost.text(row, R.id.tv_case) + "|" + TestHost.text(row, R.id.tv_pcs));

        row.findViewById(R.id.up).performClick();
        Activity edit = Screens.open(null).get();
        assertEquals("1|5", TestHost.text(edit, R.id.et_case) + "|" + TestHost.text(edit, R.id.et_pcs));
        ((EditText) edit.findViewById(R.id.et_case)).setText("2");
        TestHost.click(edit, R.id.UpdateBtn);
        assertEquals("Vanilla-Chocolate Cup GOD-53-107", picked.getValuewithKey("107"));
        Screens.back(god);

        TestHost.click(god.get(), R.id.submit);
        Screens.runRequestedSync("up");
        assertEquals("53", CompanyServer.rows("TBLT_GOD_ORDER").get(0).get("total_quantity"));
        Map<String, String> line = CompanyServer.rows("TBLT_GOD_ORDER_LINE").get(0);
        assertEquals("107|53", line.get("sku_id") + "|" + line.get("quantity_order"));
    }

    @Test
    public void aDepotPickAboveTheDepotStockIsRefused() throws Exception {
        Activity brands = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), PrimaryActivity.class).putExtra("dpoId", "1"));
        Activity skus = brand(brands, "Cups and Cones");
        Screens.row(skus, R.id.routeListLv, R.id.titleName, "Vanilla Cup 100ml").performClick();
        Activity pick = Screens.open(null).get();
        assertEquals("Tejgaon Depot: 10 Case 0 Pcs", TestHost.text(pick, R.id.tv_name));
        ((EditText) pick.findViewById(R.id.tv_pallet)).setText("1");
        assertEquals("40", TestHost.text(pick, R.id.caseP));
        TestHost.click(pick, R.id.orderBtn);
        assertEquals("Stock is not available", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.caseP)).setText("10");
        TestHost.click(pick, R.id.orderBtn);
        assertEquals("Vanilla Cup 100ml-10-6720.0-28-40", picked.getValuewithKey("101"));
    }
}

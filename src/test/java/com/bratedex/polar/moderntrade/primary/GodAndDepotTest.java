package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.GodMainMenuActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.PrimaryActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;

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

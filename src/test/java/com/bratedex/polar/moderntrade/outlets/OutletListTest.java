package com.bratedex.polar.moderntrade.outlets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.NoOrderOutlet.NoOrderOutletActivity;
import com.bratedex.polar.moderntrade.Outlet.OutletListActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OutletListTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void todaysOutletsAreListedAndATapShowsTheirDetails() {
        TestHost.signIn("mdr1", "1234");
        Activity list = TestHost.launch(OutletListActivity.class);
        RecyclerView rows = TestHost.layout((RecyclerView) list.findViewById(R.id.routeListLv));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("City Superstore Banani", TestHost.text(rows.getChildAt(1), R.id.outletNameTv));

        rows.getChildAt(1).performClick();
        Activity details = TestHost.next(list);
        assertEquals("City Superstore Banani", TestHost.text(details, R.id.outletName));
        assertEquals("CS-BAN", TestHost.text(details, R.id.outletCode));
        assertEquals("Selina Parvin", TestHost.text(details, R.id.ownerName));
        assertEquals("01712345602", TestHost.text(details, R.id.ownerPhone));
        assertEquals("ODF", TestHost.text(details, R.id.tv_df_type));
    }

    @Test
    public void pdfOutletsFilterBySearchAndNoOrderOutletsAreListed() {
        TestHost.signIn("mdr1", "1234");
        Activity pdf = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), NoOrderOutletActivity.class).putExtra("isPdf", "yes"));
        RecyclerView rows = TestHost.layout((RecyclerView) pdf.findViewById(R.id.outletListRv));
        assertEquals(2, rows.getAdapter().getItemCount());
        ((SearchView) pdf.findViewById(R.id.sv_outlet_search)).setQuery("DHAN", false);
        TestHost.idleUntil("the filter", () -> rows.getAdapter().getItemCount() == 1);
        TestHost.layout(rows);
        assertEquals("Green Mart Dhanmondi", TestHost.text(rows.getChildAt(0), R.id.outletNameTv));

        rows.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("01712345604", TestHost.text(dialog.getWindow().getDecorView(), R.id.ownerMobileTv));
        assertEquals("PDF", TestHost.text(dialog.getWindow().getDecorView(), R.id.tv_fridge));

        Activity noOrder = TestHost.launch(new Intent(RuntimeEnvironment.getApplication(), NoOrderOutletActivity.class).putExtra("isPdf", "no"));
        RecyclerView noOrderRows = TestHost.layout((RecyclerView) noOrder.findViewById(R.id.outletListRv));
        assertEquals(1, noOrderRows.getAdapter().getItemCount());
        assertEquals("Green Mart Mirpur", TestHost.text(noOrderRows.getChildAt(0), R.id.outletNameTv));
    }
}

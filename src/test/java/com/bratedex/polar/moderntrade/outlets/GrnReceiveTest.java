package com.bratedex.polar.moderntrade.outlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratedex.polar.moderntrade.GrnReceive.GrnCompleteFragment;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GrnReceiveTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** The received order then comes down as complete and opens read-only (status 10). */
    @Test
    public void deliveredOrderIsReceivedThePendingCountFallsAndItComesBackComplete() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        TextView pending = home.findViewById(R.id.lpcTv);
        TestHost.idleUntil("the pending GRN count", () -> "2".equals(pending.getText().toString()));
        Activity tabs = TestHost.openMenu(home, 2);
        RecyclerView delivered = TestHost.layout((RecyclerView) tabs.findViewById(R.id.recyclerView));
        assertEquals(2, delivered.getAdapter().getItemCount());
        View row = delivered.getChildAt(0);
        assertEquals("700102", TestHost.text(row, R.id.orderIdTv));
        row.performClick();
        Activity details = TestHost.next(tabs);
        assertEquals(2, TestHost.layout((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("3", TestHost.text(details, R.id.deliveredCtnTv));
        TestHost.click(details, R.id.nextBtn);

        Activity grn = TestHost.next(details);
        assertEquals("PO-UTT-398", TestHost.text(grn, R.id.poRcbNoEt));
        ((EditText) grn.findViewById(R.id.grnNumberEt)).setText("GRN-5521");
        ((EditText) grn.findViewById(R.id.grnAmountEt)).setText("2751.84");
        TestHost.click(grn, R.id.addBtn);
        assertEquals("Select GRN Date", ShadowToast.getTextOfLatestToast());
        TestHost.click(grn, R.id.dateTv);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        TestHost.click(grn, R.id.addBtn);
        assertEquals("Plz Capture GRN Image", ShadowToast.getTextOfLatestToast());
        TestHost.click(grn, R.id.pickGrnImageBtn);
        Intent camera = shadowOf(grn).getNextStartedActivityForResult().intent;
        shadowOf(grn).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        TestHost.click(grn, R.id.addBtn);
        assertEquals(grn.getString(R.string.grn_success), ShadowToast.getTextOfLatestToast());
        Activity reopened = TestHost.next(grn);
        assertEquals(1, TestHost.layout((RecyclerView) reopened.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the pending GRN count to fall", () -> "1".equals(pending.getText().toString()));
        Map<String, String> stored = CompanyServer.rows("SUBMIT_GRN_RECEIVE").get(0);
        assertEquals("700102", stored.get("order_id"));
        assertEquals("GRN-5521", stored.get("grn_number"));
        assertTrue(CompanyServer.uploadedImages().contains(stored.get("grn_img")));

        Activity tabsAgain = TestHost.openMenu(home, 2);
        ((ViewPager2) tabsAgain.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        TestHost.idle();
        RecyclerView complete = null;
        for (Fragment page : ((FragmentActivity) tabsAgain).getSupportFragmentManager().getFragments())
            if (page instanceof GrnCompleteFragment) complete = TestHost.layout(page.getView().findViewById(R.id.recyclerView));
        assertEquals(2, complete.getAdapter().getItemCount());
        complete.getChildAt(0).performClick();
        Activity done = TestHost.next(tabsAgain);
        assertEquals(View.GONE, done.findViewById(R.id.bottom).getVisibility());
        assertEquals("GRN-5521", TestHost.text(done, R.id.grnNumberTv));
        assertEquals("PO-UTT-398", TestHost.text(done, R.id.poNoTv));
        assertEquals(2, TestHost.layout((RecyclerView) done.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Two lines of an order with the same serial (here a free line of the same SKU) show once each. */
    @Test
    public void linesWithTheSameSerialShowOnceEach() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        ContentValues free = new ContentValues();
        free.put("column_id", "70010203");
        free.put("sku_name", "Mango Bar 60ml");
        free.put("sku_id", "103");
        free.put("so_id", "700102");
        free.put("sku_order_ctn", "1");
        free.put("sku_order_pcs", "0");
        free.put("sku_order_type_id", "2");
        free.put("order_amount", "0");
        free.put("sku_sl", "3");
        home.getContentResolver().insert(DataContract.GrnOrderLineEntry.CONTENT_URI, free);

        Activity tabs = TestHost.openMenu(home, 2);
        RecyclerView delivered = TestHost.layout((RecyclerView) tabs.findViewById(R.id.recyclerView));
        delivered.getChildAt(0).performClick();
        Activity details = TestHost.next(tabs);
        assertEquals(3, TestHost.layout((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("4", TestHost.text(details, R.id.deliveredCtnTv));
    }
}

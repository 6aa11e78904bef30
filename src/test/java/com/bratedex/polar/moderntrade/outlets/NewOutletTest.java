package com.bratedex.polar.moderntrade.outlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Spinner;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Outlet.NewOutletActivityNew;
import com.bratedex.polar.moderntrade.Outlet.OutletListActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewOutletTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void newOutletIsQueuedAndTheServerReceivesItWithTheNextSync() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity list = TestHost.launch(OutletListActivity.class);
        TestHost.click(list, R.id.addOutlet);
        Activity form = TestHost.next(list);
        fill(form, "01712345699");
        ((Spinner) form.findViewById(R.id.sp_outlet_category)).setSelection(2);
        ((Spinner) form.findViewById(R.id.fridgeTypeSp)).setSelection(1);
        TestHost.idle();
        TestHost.click(form, R.id.locationBtn);
        TestHost.giveFix();
        TestHost.click(form, R.id.pickOutletImageBtn);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        TestHost.click(form, R.id.saveBtn);
        assertTrue(form.isFinishing());

        Cursor queued = home.getContentResolver().query(DataContract.getURI(DataContract.PATH_NEW_OUTLET),
                new String[]{"outlet_name", "is_synced"}, null, null, null);
        assertTrue(queued.moveToFirst());
        assertEquals("Lake View Mart", queued.getString(0));
        assertEquals(0, queued.getInt(1));
        queued.close();

        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the new outlet on the server", () -> !CompanyServer.rows("TBLT_NEW_OUTLET").isEmpty());
        Map<String, String> stored = CompanyServer.rows("TBLT_NEW_OUTLET").get(0);
        assertEquals("Lake View Mart", stored.get("outlet_name"));
        assertEquals("লেক ভিউ মার্ট", stored.get("outlet_name_bn"));
        assertEquals("1901", stored.get("emp_id"));
        assertEquals("01712345699", stored.get("owner_contact"));
        assertEquals("HM", stored.get("outlet_category"));
        assertEquals("1", stored.get("outlet_grade"));
        assertEquals(TestHost.GPS, stored.get("lat") + "," + stored.get("lon"));
        assertTrue(CompanyServer.uploadedImages().contains(stored.get("outlet_image")));
    }

    @Test
    public void formRefusesAShortPhoneALatinBanglaNameAndNoCategory() {
        Activity form = TestHost.launch(NewOutletActivityNew.class);
        fill(form, "0171234569");
        TestHost.click(form, R.id.saveBtn);
        assertEquals(form.getString(R.string.error_outlet_owner_contact),
                ((TextInputLayout) form.findViewById(R.id.til_owner_phone)).getError());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.outlet_name_bn)).append("M");
        assertEquals(form.getString(R.string.error_outlet_name_bn),
                ((TextInputLayout) form.findViewById(R.id.til_bangla_outlet)).getError());

        ((EditText) form.findViewById(R.id.ownerPhone1)).setText("01712345699");
        TestHost.click(form, R.id.saveBtn);
        assertEquals(form.getString(R.string.e_select_outlet_category), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private static void fill(Activity form, String phone) {
        ((EditText) form.findViewById(R.id.outlet1)).setText("Lake View Mart");
        ((EditText) form.findViewById(R.id.outlet_name_bn)).setText("লেক ভিউ মার্ট");
        ((EditText) form.findViewById(R.id.addres1)).setText("Road 5, Gulshan 1, Dhaka");
        ((EditText) form.findViewById(R.id.ownerName1)).setText("Jahid Hasan");
        ((EditText) form.findViewById(R.id.ownerPhone1)).setText(phone);
        ((EditText) form.findViewById(R.id.nidEt)).setText("1990123456789");
    }
}

package com.bratedex.polar.moderntrade.outlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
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
public class OutletVerifyTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Each Save before the form is whole is refused: no fridge size, no location, no photo. */
    @Test
    public void unverifiedOutletIsVerifiedLeavesTheListAndGoesUpWithTheNextSync() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        Activity list = TestHost.openMenu(home, 5);
        RecyclerView outlets = openFirstParty(list);
        assertEquals(1, outlets.getAdapter().getItemCount());
        outlets.getChildAt(0).findViewById(R.id.cvItem).performClick();
        Activity verify = TestHost.next(list);
        assertEquals("City Superstore Banani", TestHost.text(verify, R.id.outletNameTv));

        TestHost.click(verify, R.id.saveBtn);
        assertTrue(((EditText) verify.findViewById(R.id.fridgeSizeEt)).getError() != null);
        ((EditText) verify.findViewById(R.id.fridgeSizeEt)).setText("300L");
        ((EditText) verify.findViewById(R.id.fridgeCodeEt2)).setText("FR-77");
        TestHost.click(verify, R.id.saveBtn);
        assertEquals("প্রথমে আপনার লোকেশন নিন...", ShadowToast.getTextOfLatestToast());
        TestHost.click(verify, R.id.locationBtn);
        TestHost.giveFix();
        TestHost.click(verify, R.id.saveBtn);
        assertEquals(verify.getString(R.string.error_image), ((TextInputLayout) verify.findViewById(R.id.til_outlet_image)).getError());
        assertFalse(verify.isFinishing());

        TestHost.click(verify, R.id.pickOutletImageBtn);
        Intent camera = shadowOf(verify).getNextStartedActivityForResult().intent;
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        TestHost.click(verify, R.id.saveBtn);
        assertTrue(verify.isFinishing());

        RecyclerView partiesLeft = TestHost.layout(TestHost.openMenu(home, 5).findViewById(R.id.rv_party_names));
        assertEquals(1, partiesLeft.getAdapter().getItemCount());
        assertEquals("Green Mart", TestHost.text(partiesLeft.getChildAt(0), R.id.tv_party_name));

        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the verification on the server", () -> !CompanyServer.rows("SUBMIT_OUTLET_VERIFY").isEmpty());
        Map<String, String> stored = CompanyServer.rows("SUBMIT_OUTLET_VERIFY").get(0);
        assertEquals("1102", stored.get("outlet_id"));
        assertEquals("2", stored.get("fridge_type_id"));
        assertEquals("300L", stored.get("fridge_size"));
        assertEquals("FR-77", stored.get("fridge_code"));
        assertEquals(TestHost.GPS, stored.get("lat") + "," + stored.get("lon"));
        assertTrue(CompanyServer.uploadedImages().contains(stored.get("outlet_image")));
        assertEquals("1", CompanyServer.rows("TBLD_MT_PARTY_OUTLET_DATA").stream()
                .filter(r -> "1102".equals(r.get("column_id"))).findFirst().get().get("is_verified"));
    }

    /** Taps the first party of the unverified list open and returns its outlet rows, laid out. */
    private static RecyclerView openFirstParty(Activity list) {
        View party = TestHost.layout((RecyclerView) list.findViewById(R.id.rv_party_names)).getChildAt(0);
        assertEquals("City Superstore Ltd", TestHost.text(party, R.id.tv_party_name));
        party.findViewById(R.id.ll_party).performClick();
        return TestHost.layout((RecyclerView) party.findViewById(R.id.rv_outlet_list));
    }
}

package com.bratedex.polar.moderntrade.order;

import static com.bratedex.polar.moderntrade.order.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Visits without an order: the No Order tab, and the DF Info tab saved with the visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Taps the photo button of a tab and answers as the system camera does, with a thumbnail. */
    static void takePhoto(Activity outlet, View tab) {
        tab.findViewById(R.id.pickImageBtn).performClick();
        TestHost.idle();
        Intent camera = shadowOf(outlet).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888));
        shadowOf(outlet).receiveResult(camera, Activity.RESULT_OK, result);
        TestHost.idle();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        TestHost.idle();
    }

    @Test
    public void noOrderVisitWithReasonCommentAndPhotoIsSaved() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        OutletTabContainerActivity outlet = Screens.openOutlet(home, "City Superstore Ltd", "City Superstore Banani").get();
        View noOrder = Screens.tab(outlet, 3);
        select(noOrder.findViewById(R.id.reasonSp), 1);
        ((EditText) noOrder.findViewById(R.id.commentEt)).setText("Shutter down at noon");
        noOrder.findViewById(R.id.saveBtn).performClick();
        assertEquals("Take a Picture...", ShadowToast.getTextOfLatestToast());
        assertFalse(outlet.isFinishing());

        takePhoto(outlet, noOrder);
        noOrder.findViewById(R.id.saveBtn).performClick();
        TestHost.idle();
        assertTrue(outlet.isFinishing());
        assertEquals("No order is successfully submitted.", ShadowToast.getTextOfLatestToast());

        assertEquals("2", rows("TBLT_SALES_ORDER", "outlet_id = ?", "1102").get(0).get("so_status"));
        List<Map<String, String>> visits = rows("TBLD_EXCEPTION", "outlet_id = ?", "1102");
        assertEquals(1, visits.size());
        Map<String, String> visit = visits.get(0);
        assertEquals("1", visit.get("visit_exception_reason_id"));
        assertEquals("Shutter down at noon", visit.get("remarks"));
        assertEquals("41", visit.get("route_id"));
        assertTrue(visit.get("image").matches("img_\\d+\\d{8}_\\d{6}\\.jpg"));
        assertTrue(rows("TBLT_IMAGE_CAPTURE", "image_path LIKE ?", "%" + visit.get("image")).size() == 1);
        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the visit on the server", () -> CompanyServer.rows("TBLD_EXCEPTION").stream()
                .anyMatch(r -> "1102".equals(r.get("outlet_id")) && "1".equals(r.get("visit_exception_reason_id"))));
        assertTrue(CompanyServer.uploadedImages().contains(visit.get("image")));
    }

    @Test
    public void dfInfoIsSavedWithTheVisit() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        OutletTabContainerActivity outlet = Screens.openOutlet(home, "City Superstore Ltd", "City Superstore Gulshan").get();
        View df = Screens.tab(outlet, 2);
        select(df.findViewById(R.id.sp_freeze_status), 2);
        select(df.findViewById(R.id.spinners2), 1);
        select(df.findViewById(R.id.spinners3), 2);
        select(df.findViewById(R.id.sp_cooling_status), 1);
        takePhoto(outlet, df);

        View noOrder = Screens.tab(outlet, 3);
        select(noOrder.findViewById(R.id.reasonSp), 2);
        noOrder.findViewById(R.id.saveBtn).performClick();
        TestHost.idle();
        assertTrue(outlet.isFinishing());

        List<Map<String, String>> dfRows = rows("TBLT_VISICULAR_IMAGE", "outlet_id = ?", "1101");
        assertEquals(1, dfRows.size());
        Map<String, String> info = dfRows.get(0);
        assertEquals("2 1 2 1", info.get("merchandising_status") + " " + info.get("purity") + " "
                + info.get("sticker_available") + " " + info.get("Cooler"));
        assertEquals("41", info.get("route_id"));
        assertEquals("MKT-11", info.get("market_id"));
        assertTrue(info.get("image").matches("img_\\d+\\d{8}_\\d{6}\\.jpg"));
        assertEquals("2", rows("TBLD_EXCEPTION", "outlet_id = ?", "1101").get(0).get("visit_exception_reason_id"));

        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the DF info on the server", () -> CompanyServer.rows("TBLT_VISICULAR_IMAGE").stream()
                .anyMatch(r -> "1101".equals(r.get("outlet_id")) && info.get("image").equals(r.get("image"))));
    }

    @Test
    public void aVisitToAnOutletWithoutRouteCoordinatesStoresNoDistance() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        // Green Mart Mirpur has no row in the route table, so nothing to measure from
        OutletTabContainerActivity outlet = Screens.openOutlet(home, "Green Mart", "Green Mart Mirpur").get();
        TestHost.giveFix();
        View noOrder = Screens.tab(outlet, 3);
        select(noOrder.findViewById(R.id.reasonSp), 2);
        noOrder.findViewById(R.id.saveBtn).performClick();
        TestHost.idle();
        assertTrue(outlet.isFinishing());
        assertNull(rows("TBLD_EXCEPTION", "outlet_id = ?", "1202").get(0).get("distance"));
    }

    @Test
    public void aVisitPhotoThatCannotBeSavedIsToldToTheUser() throws Exception {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        OutletTabContainerActivity outlet = Screens.openOutlet(home, "City Superstore Ltd", "City Superstore Gulshan").get();
        // a file stands where the photo folder goes, so the photo cannot be written
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Polar");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        takePhoto(outlet, Screens.tab(outlet, 2));
        assertEquals("Plz Try Again, Image Not Saved", ShadowToast.getTextOfLatestToast());
        // the same on the No Order tab
        ShadowToast.reset();
        takePhoto(outlet, Screens.tab(outlet, 3));
        assertEquals("Plz Try Again, Image Not Saved", ShadowToast.getTextOfLatestToast());
    }

}

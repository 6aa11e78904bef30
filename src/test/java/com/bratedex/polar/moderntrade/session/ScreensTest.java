package com.bratedex.polar.moderntrade.session;

import static com.bratedex.polar.moderntrade.session.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Activity.ApkUpdateActivity;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Messages.MessageActivity;
import com.bratedex.polar.moderntrade.Messages.MessageDetails;
import com.bratedex.polar.moderntrade.Profile.ProfileActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Stock.StockActivity;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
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

import java.time.Duration;

/** Profile, messages, stock and the update prompt, reached from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void profileShowsTheEmployeeAndThePhotoFromTheServer() {
        ProfileActivity profile = (ProfileActivity) TestHost.openMenu(TestHost.signIn("mdr1", "1234"), 0);
        View root = profile.getWindow().getDecorView();
        assertEquals("1901", TestHost.text(root, R.id.EmpID));
        assertEquals("Rahim Uddin", TestHost.text(root, R.id.nameID));
        assertEquals("MDR", TestHost.text(root, R.id.designationID));
        assertEquals("rahim.uddin@example.com", TestHost.text(root, R.id.emailID));
        assertEquals("01712000101", TestHost.text(root, R.id.contactID));
        ImageView photo = profile.findViewById(R.id.profileID);
        TestHost.idleUntil("the photo", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands results over in 200 ms batches
            return ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 50;
        });
    }

    @Test
    public void messagesListUnreadFirstAndTheDetailsMarkRead() {
        MessageActivity messages = (MessageActivity) TestHost.openMenu(TestHost.signIn("mdr1", "1234"), 8);
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("New SKU launch", TestHost.text(list.getChildAt(0), R.id.sub));
        assertEquals("Freezer check", TestHost.text(list.getChildAt(1), R.id.sub));
        assertEquals("Monthly target", TestHost.text(list.getChildAt(2), R.id.sub));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetails.class.getName(), open.getComponent().getClassName());
        MessageDetails details = TestHost.launch(open);
        View root = details.getWindow().getDecorView();
        assertEquals("Sales Manager", TestHost.text(root, R.id.tv_SenderName));
        assertEquals("Notice", TestHost.text(root, R.id.tv_message_type));
        assertTrue(TestHost.text(root, R.id.tv_msgDetails).startsWith("Strawberry Tub 1L"));
        TestHost.click(details, R.id.backBtn);
        assertTrue(details.isFinishing());
        try (DBHandler db = new DBHandler(details);
             Cursor read = db.getReadableDatabase().rawQuery("SELECT read_flag FROM tbld_msg WHERE column_id = ?", new String[]{"9001"})) {
            read.moveToFirst();
            assertEquals(1, read.getInt(0));
        }
    }

    @Test
    public void stockListsTheDbHouseStockWithSkuNames() {
        StockActivity stock = (StockActivity) TestHost.openMenu(TestHost.signIn("mdr1", "1234"), 6);
        ListView list = stock.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Vanilla Cup 100ml", TestHost.text(first, R.id.text));
        assertEquals("100", TestHost.text(first, R.id.ctn));
        assertEquals("Strawberry Tub 1L", TestHost.text(list.getAdapter().getView(3, null, list), R.id.text));

        // two SKUs with the same serial are listed once each
        try (DBHandler db = new DBHandler(stock)) {
            db.getWritableDatabase().execSQL("UPDATE TBLD_MT_SKU_DATA SET sku_sl = '4' WHERE column_id = '105'");
        }
        ListView again = TestHost.launch(StockActivity.class).findViewById(R.id.listView);
        assertEquals(6, again.getAdapter().getCount());
    }

    @Test
    public void versionFileOpensTheApkUpdateScreenAndThePlayCheckStaysQuiet() {
        MainActivity first = TestHost.signIn("mdr1", "1234");
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(last == null || !text(R.string.update_your_app_en).equals(String.valueOf(shadowOf(last).getTitle())));

        new UserSessionManager(first).setVersionFile("Polar-2.1.apk");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.idle();
        assertEquals("Update is available.", ShadowToast.getTextOfLatestToast());
        home.pause().resume();
        TestHost.idle();
        Intent update = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ApkUpdateActivity.class.getName(), update.getComponent().getClassName());
        ApkUpdateActivity screen = TestHost.launch(update);
        assertTrue(TestHost.text(screen.getWindow().getDecorView(), R.id.apkVersionTv).contains("Polar-2.1.apk"));
        TestHost.click(screen, R.id.apkUpdateBtn);
        assertNotEquals(null, shadowOf(screen).getNextStartedActivity().getData());
    }
}

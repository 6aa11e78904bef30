package com.bratedex.polar.moderntrade.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.bratedex.polar.moderntrade.LoginActivity;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.utils.DayEnd;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Log in, its checked mistakes, resume, the wipe for another user or by the eraser, exit. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    static long rows(String table) {
        try (DBHandler db = new DBHandler(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
        }
    }

    static void sql(String statement, Object... args) {
        try (DBHandler db = new DBHandler(RuntimeEnvironment.getApplication())) {
            db.getWritableDatabase().execSQL(statement, args);
        }
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static boolean alertSays(String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestHost.idle();
    }

    /** Waits for the screen the login opens and checks it. */
    static Intent opened(Activity login, Class<?> screen) {
        TestHost.idleUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void mdrLogsInAndTheHomeScreenOpens() {
        TestHost.setClock(12);
        // a 2048/1024 Kbps link, and an internal (data) volume that differs from the external one
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities link = ShadowNetworkCapabilities.newInstance();
        shadowOf(link).setLinkDownstreamBandwidthKbps(2048);
        shadowOf(link).setLinkUpstreamBandwidthKbps(1024);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), link);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 250000, 250000);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, 1000000, 1000000);
        LoginActivity login = TestHost.typeLogin("mdr1", "1234");
        Intent home = opened(login, MainActivity.class);
        assertEquals("yes", home.getStringExtra("isLogin"));
        assertEquals(text(R.string.login_success), ShadowToast.getTextOfLatestToast());
        UserSessionManager session = new UserSessionManager(login);
        assertEquals(1901, session.getEmpId());
        assertEquals(19, session.getRoleCode());
        assertEquals("501", session.getDbId());
        assertEquals("0", session.getIsDayStart());
        assertEquals(SSCalendar.getCurrentDate(), LpscPreference.getString(login, "startFlag", ""));
        Map<String, String> visit = CompanyServer.visits().get(0);
        assertEquals("1901", visit.get("emp_id"));
        assertEquals("0", visit.get("type"));
        assertEquals(TestHost.GPS, Double.parseDouble(visit.get("lat")) + "," + Double.parseDouble(visit.get("lon")));
        // the device report: link speeds in Kbps, internal storage from the data volume
        assertTrue(visit.get("spec_details"), visit.get("spec_details").contains(
                "UpSpeed: 1024Kbps DownSpeed: 2048Kbps TotalInternal: 3,906MB FreeInternal: 976MB"));
    }

    @Test
    public void loginMistakesAreRefused() {
        LoginActivity noFix = TestHost.launch(LoginActivity.class);
        TestHost.click(noFix, R.id.loginID);
        assertEquals(text(R.string.enter_user_pass_en), ShadowToast.getTextOfLatestToast());
        ((EditText) noFix.findViewById(R.id.userID)).setText("mdr1");
        ((EditText) noFix.findViewById(R.id.passID)).setText("1234");
        TestHost.click(noFix, R.id.loginID);
        assertEquals(text(R.string.give_location), ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = TestHost.typeLogin("mdr1", "9999");
        TestHost.idleUntil("the refusal", () -> text(R.string.user_or_pass_not_matched_en).equals(ShadowToast.getTextOfLatestToast()));

        CompanyServer.shiftDate(1);
        LoginActivity otherDay = TestHost.typeLogin("mdr1", "1234");
        TestHost.idleUntil("the date alert", () -> alertSays(text(R.string.reset_date_en)));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(otherDay).getNextStartedActivity().getAction());

        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertEquals(0, new UserSessionManager(otherDay).getEmpId());
        assertTrue(CompanyServer.visits().isEmpty());
    }

    @Test
    public void storedSessionResumesAtHome() {
        new UserSessionManager(RuntimeEnvironment.getApplication()).setEmpId(1901);
        LoginActivity login = TestHost.launch(LoginActivity.class);
        assertEquals("yes", opened(login, MainActivity.class).getStringExtra("isLogin"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anotherUserIsWarnedAndTheOldDataWiped() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        assertEquals(1, rows("TBLD_PROFILE"));
        home.getSharedPreferences("OutletDetails", Context.MODE_PRIVATE).edit().putString("outlet_id", "7001").commit();
        new UserSessionManager(home).clearUserSession();

        LoginActivity login = TestHost.typeLogin("mdr2", "1234");
        TestHost.idleUntil("the warning", () -> alertSays(text(R.string.clear_data_diff_user_en)));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        opened(login, MainActivity.class);
        assertEquals(0, rows("TBLD_PROFILE"));
        assertEquals(0, rows("tbld_msg"));
        assertTrue(home.getSharedPreferences("OutletDetails", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(SSCalendar.getCurrentDate(), LpscPreference.getString(home, "startFlag", ""));
        assertEquals(1902, new UserSessionManager(home).getEmpId());
    }

    @Test
    public void eraserWipesTablesAndPreferences() {
        LoginActivity login = TestHost.launch(LoginActivity.class);
        sql("INSERT INTO TBLD_PROFILE (column_id, emp_id, name) VALUES ('1901', '1901', 'Rahim Uddin')");
        sql("INSERT INTO tbld_msg (column_id, msg, read_flag) VALUES ('9001', 'Hello', 0)");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Primary_Sales", Context.MODE_PRIVATE).edit().putString("po_id", "1").commit();
        LpscPreference.saveString(app, "welcome", "yes");
        TestHost.click(login, R.id.iv_erase_data);
        assertEquals(0, rows("TBLD_PROFILE") + rows("tbld_msg"));
        assertTrue(app.getSharedPreferences("Primary_Sales", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("pref_lpsc", Context.MODE_PRIVATE).getAll().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startFlagOfAnotherDayForcesDayEnd() {
        LpscPreference.saveString(RuntimeEnvironment.getApplication(), "startFlag", SSCalendar.getPreviousDate());
        TestHost.setClock(12);
        opened(TestHost.typeLogin("mdr1", "1234"), DayEnd.class);
    }

    @Test
    public void exitAsksThenMovesTheAppBack() {
        LoginActivity login = TestHost.launch(LoginActivity.class);
        TestHost.click(login, R.id.exitBtn);
        assertTrue(alertSays("Do you want to exit?"));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(shadowOf(login).isTaskMovedToBack());
        login.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(login).isTaskMovedToBack());

        MainActivity home = TestHost.signIn("csr1", "1234");
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }
}

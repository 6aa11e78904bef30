package com.bratedex.polar.moderntrade.session;

import static com.bratedex.polar.moderntrade.session.LoginTest.alertSays;
import static com.bratedex.polar.moderntrade.session.LoginTest.opened;
import static com.bratedex.polar.moderntrade.session.LoginTest.rows;
import static com.bratedex.polar.moderntrade.session.LoginTest.sql;
import static com.bratedex.polar.moderntrade.session.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.GrnReceive.GrnTabContainerActivity;
import com.bratedex.polar.moderntrade.LoginActivity;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Messages.MessageActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived.InvoiceListActivity;
import com.bratedex.polar.moderntrade.Profile.ProfileActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.ReportActivity;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.Stock.StockActivity;
import com.bratedex.polar.moderntrade.SyncDone.Utility.GPSTracker;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.party.PartyAndOutletListActivity;
import com.bratedex.polar.moderntrade.utils.DayEnd;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The home screen: greeting and first sync, day start, menus per role, targets, logout, day end. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    static List<Map<String, String>> visits(String type) {
        return CompanyServer.visits().stream().filter(v -> type.equals(v.get("type"))).collect(Collectors.toList());
    }

    static void addUnsyncedRow(String columnId) {
        sql("INSERT INTO TBLD_EXCEPTION (column_id, outlet_id, remarks, is_synced) VALUES (?, ?, ?, 0)", columnId, "1101", "Shop closed");
    }

    @Test
    public void greetingFirstSyncThenTheDayStartsOnlyAfterEight() {
        TestHost.setClock(12);
        LoginActivity login = TestHost.typeLogin("mdr1", "1234");
        MainActivity home = (MainActivity) TestHost.launch(opened(login, MainActivity.class));
        Dialog greeting = ShadowDialog.getLatestDialog();
        assertEquals("Good afternoon, Rahim Uddin!", ((TextView) greeting.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(0, rows("TBLD_PROFILE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestHost.idleUntil("the first sync", () -> "yes".equals(LpscPreference.getString(home, "welcome", "")));
        assertFalse(greeting.isShowing());
        assertEquals(1, rows("TBLD_PROFILE"));

        View card = home.findViewById(R.id.dayStartLl), grid = home.findViewById(R.id.simpleGridView);
        assertTrue(card.getVisibility() == View.VISIBLE && grid.getVisibility() == View.GONE);
        TestHost.setClock(7);
        TestHost.click(home, R.id.dayStartCv);
        assertTrue(TestHost.shows(home.getWindow().getDecorView(), "Please wait until 8 am"));
        assertTrue(visits("1").isEmpty());

        TestHost.setClock(12);
        TestHost.click(home, R.id.dayStartCv);
        TestHost.idleUntil("the day start", () -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("1", new UserSessionManager(home).getIsDayStart());
        Map<String, String> start = visits("1").get(0);
        assertEquals("1901", start.get("emp_id"));
        assertEquals(SSCalendar.getCurrentDate(), start.get("date_time"));
    }

    @Test
    public void theStartedDayRunsTheGpsTrackerThatPostsEachNewFix() {
        TestHost.signIn("mdr1", "1234");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GPSTracker.class.getName(), started.getComponent().getClassName());
        // the system's part: it creates and starts the service the home screen asked for
        Robolectric.buildService(GPSTracker.class, started).create().startCommand(0, 1);
        TestHost.idle();
        TestHost.giveFix();
        TestHost.idleUntil("the fix on the server", () -> !CompanyServer.gpsFixes().isEmpty());
        Map<String, String> fix = CompanyServer.gpsFixes().get(0);
        assertEquals("1901|501", fix.get("sr_id") + "|" + fix.get("db_id"));
        assertEquals(TestHost.GPS, Double.parseDouble(fix.get("lat")) + "," + Double.parseDouble(fix.get("lon")));
    }

    @Test
    public void mdrMenuOpensItsScreensAndSyncs() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        GridView grid = home.findViewById(R.id.simpleGridView);
        assertEquals(12, grid.getAdapter().getCount());
        Object[][] screens = {{ProfileActivity.class, null}, {PartyAndOutletListActivity.class, "order_outlet"},
                {GrnTabContainerActivity.class, null}, {PartyAndOutletListActivity.class, "PDF_OUTLET"},
                {PartyAndOutletListActivity.class, "NO_ORDER"}, {PartyAndOutletListActivity.class, "OUTLET_VERIFY"},
                {StockActivity.class, null}, {ReportActivity.class, null}, {MessageActivity.class, null}, {DayEnd.class, null}};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = TestHost.openMenu(home, i);
            assertEquals(screens[i][0], screen.getClass());
            assertEquals(screens[i][1], screen.getIntent().getStringExtra("PAGE_FROM"));
        }

        sql("DELETE FROM TBLD_PROFILE");
        TestHost.tapMenu(home, 10);
        TestHost.idleUntil("the sync", () -> rows("TBLD_PROFILE") == 1);
    }

    @Test
    public void csrMenuOpensItsScreens() {
        MainActivity home = TestHost.signIn("csr1", "1234");
        assertEquals(View.GONE, home.findViewById(R.id.ll_dashboard).getVisibility());
        GridView grid = home.findViewById(R.id.simpleGridView);
        assertEquals(5, grid.getAdapter().getCount());
        Class<?>[] screens = {ProfileActivity.class, InvoiceListActivity.class, DayEnd.class};
        for (int i = 0; i < screens.length; i++)
            assertEquals(screens[i], TestHost.openMenu(home, i).getClass());

        sql("DELETE FROM TBLD_PROFILE");
        TestHost.tapMenu(home, 3);
        TestHost.idleUntil("the sync", () -> rows("TBLD_PROFILE") == 1);
    }

    @Test
    public void mdrHomeShowsTargetsFromTheServer() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_dashboard).getVisibility());
        TextView target = home.findViewById(R.id.targetTv), pendingGrn = home.findViewById(R.id.lpcTv);
        TestHost.idleUntil("the targets", () -> "300000".equals(target.getText().toString()));
        TestHost.idleUntil("the pending GRNs", () -> "2".equals(pendingGrn.getText().toString()));
    }

    @Test
    public void logoutIsRefusedWhileRowsAreUnsyncedThenDone() {
        MainActivity home = TestHost.signIn("mdr1", "1234");
        addUnsyncedRow("EX-1");
        TestHost.tapMenu(home, 11);
        assertTrue(alertSays(text(R.string.sync_before_logout_en)));
        assertTrue(CompanyServer.visits().stream().noneMatch(v -> v.containsKey("logout_time")));

        // the toolbar upload sends it (and the purchase orders the first sync brought, unsynced)
        shadowOf(home).clickMenuItem(R.id.btn_upload);
        TestHost.idleUntil("the upload", () -> "0".equals(((TextView) home.findViewById(R.id.txtNotSyncCount)).getText().toString()));
        TestHost.tapMenu(home, 11);
        TestHost.giveFix();
        opened(home, LoginActivity.class);
        assertEquals(0, new UserSessionManager(home).getEmpId());
        Map<String, String> logout = CompanyServer.visits().get(CompanyServer.visits().size() - 1);
        assertEquals("1901", logout.get("emp_id"));
        assertEquals(SSCalendar.getCurrentDate(), logout.get("date"));
        assertEquals(TestHost.GPS, Double.parseDouble(logout.get("lat")) + "," + Double.parseDouble(logout.get("lon")));
    }

    @Test
    public void dayEndUploadsEmptiesTheTablesAndLogsOut() {
        MainActivity home = TestHost.signIn("csr1", "1234");
        addUnsyncedRow("EX-2");
        DayEnd dayEnd = (DayEnd) TestHost.openMenu(home, 2);
        TestHost.click(dayEnd, R.id.btn_clear);
        TestHost.idleUntil("the upload", () -> !CompanyServer.rows("TBLD_EXCEPTION").isEmpty());
        assertEquals("Shop closed", CompanyServer.rows("TBLD_EXCEPTION").get(0).get("remarks"));
        TestHost.giveFix();
        opened(dayEnd, LoginActivity.class);
        assertEquals(0, rows("TBLD_PROFILE") + rows("TBLD_EXCEPTION") + rows("TBLD_INVOICE_RECEIVE_HEADER_DATA"));
        assertEquals(0, new UserSessionManager(home).getEmpId());
        assertEquals("", LpscPreference.getString(home, "startFlag", ""));
        assertEquals("2001", CompanyServer.visits().get(CompanyServer.visits().size() - 1).get("emp_id"));
    }

    @Test
    public void dayEndOnADeviceWithoutGpsClosesItsLoader() {
        MainActivity home = TestHost.signIn("csr1", "1234");
        DayEnd dayEnd = (DayEnd) TestHost.openMenu(home, 2);
        shadowOf((LocationManager) dayEnd.getSystemService(Context.LOCATION_SERVICE)).removeProvider(LocationManager.GPS_PROVIDER);
        TestHost.click(dayEnd, R.id.btn_clear);
        TestHost.idleUntil("the settings check", () -> "Settings not Available...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

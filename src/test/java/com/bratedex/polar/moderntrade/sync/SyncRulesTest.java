package com.bratedex.polar.moderntrade.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.polar.moderntrade.AssetManager.SyncAsset;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.DataSync;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rules the sync jobs rest on: the local schema behind the provider, each role's service
 * lists, what a download keeps, skips and replaces, and the date and order-line helpers whose
 * values the synced rows carry.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {

    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        app = TestHost.start();
        resolver = app.getContentResolver();
        UserSessionManager session = new UserSessionManager(app);
        session.setEmpId(1901);
        session.setRoleCode(19);
        session.set_DB_ID("501");
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void everyContractTableIsCreatedAndServedByTheProvider() throws Exception {
        List<String> created = SyncAsset.getAllTableNames(app);
        int served = 0;
        for (Class<?> entry : DataContract.class.getClasses()) {
            Field uri = fieldOrNull(entry, "CONTENT_URI");
            if (uri == null) continue;
            String table = ((Uri) uri.get(null)).getLastPathSegment();
            assertTrue(table + " is not in create_table.xml", created.contains(table));
            try (Cursor rows = resolver.query((Uri) uri.get(null), null, null, null, null)) {
                assertNotNull(table, rows);
            }
            served++;
        }
        assertTrue(served >= 58);
    }

    @Test
    public void eachRoleDownloadsItsOwnListAndEveryRoleUploadsTheSameTables() {
        List<String> mdr = SyncAsset.getSyncDownTableNames(app, 19);
        List<String> csr = SyncAsset.getSyncDownTableNames(app, 20);
        assertEquals(Arrays.asList("TBLD_PROFILE", "TBLD_MT_SKU_DATA"), mdr.subList(0, 2));
        assertEquals(mdr.subList(0, 2), csr.subList(0, 2));
        assertTrue(mdr.contains("TBLD_MT_PARTY_OUTLET_DATA") && !csr.contains("TBLD_MT_PARTY_OUTLET_DATA"));
        assertTrue(csr.contains("TBLD_INVOICE_RECEIVE_HEADER_DATA") && !mdr.contains("TBLD_INVOICE_RECEIVE_HEADER_DATA"));
        assertTrue(SyncAsset.getSyncDownUrls(app, 7).isEmpty());

        assertEquals(SyncAsset.getSyncUpTableNames(app, 19), SyncAsset.getSyncUpTableNames(app, 20));
        DataSync exception = SyncAsset.getSyncUpUrls(app, 19).get(0);
        assertEquals("TBLD_EXCEPTION", exception.getTableName());
        assertEquals("TEST_TBL/mobile_api/api/Sync/dataUp/TBLD_EXCEPTION", exception.getServiceUrl());
        assertEquals("column_id", exception.getUniqueColumn());
        assertEquals("is_synced", exception.getUpdateColumn());
    }

    @Test
    public void downloadSkipsRowsItHasAndEmptiesOnlyTheTablesTheWorkerNames() {
        Map<String, String> route = CompanyServer.rows("TBL_TODAYS_ROUTES").stream()
                .filter(r -> "1901".equals(r.get("_emp_id"))).findFirst().get();
        insert("TBL_TODAYS_ROUTES", route.get("column_id"), "outlet_name", "kept as it was");
        insert("TBL_TODAYS_ROUTES", "local-only", "outlet_name", "not on the server");
        insert("TBLD_SKU_STOCK_DATA", "stale", "units_available", "99");

        runDownload();
        runDownload();

        long routes = CompanyServer.rows("TBL_TODAYS_ROUTES").stream().filter(r -> "1901".equals(r.get("_emp_id"))).count();
        assertEquals(routes + 1, ids("TBL_TODAYS_ROUTES").size());
        assertEquals("kept as it was", outletName(route.get("column_id")));
        assertEquals("not on the server", outletName("local-only"));
        List<String> stock = ids("TBLD_SKU_STOCK_DATA");
        assertFalse(stock.contains("stale"));
        assertEquals(CompanyServer.rows("TBLD_SKU_STOCK_DATA").stream().filter(r -> "501".equals(r.get("_db_id"))).count(), stock.size());
    }

    @Test
    public void calendarGivesLatinDatesAndTwentyFourHourTimes() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("bn", "BD"));
        try {
            TestHost.setClock(15);
            assertEquals(LocalDate.now().toString(), SSCalendar.getCurrentDate());
            assertEquals(LocalDate.now().minusDays(1).toString(), SSCalendar.getPreviousDate());
            assertTrue(SSCalendar.getCurrentHourMinSec(), SSCalendar.getCurrentHourMinSec().matches("15:[0-5]\\d:[0-5]\\d"));
            assertTrue(SSCalendar.getCurrentTimeStamp().matches("\\d{4}-\\d\\d-\\d\\d 15:\\d\\d:\\d\\d"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void orderLinesComeBackInSkuKeyOrder() {
        PrefUtil.saveString(app, "12", "12-Cone-2-0");
        PrefUtil.saveString(app, "3", "3-Cup-1-0");
        PrefUtil.saveString(app, "12free", "12-Cone-1-0");
        PrefUtil.removeString(app, "3");
        PrefUtil.saveString(app, "30", "30-Bar-4-0");
        List<String> keys = new ArrayList<>();
        for (PrefData line : PrefUtil.getSequencingSku(app)) keys.add(line.getKey());
        assertEquals(Arrays.asList("12", "12free", "30"), keys);
        assertEquals("30-Bar-4-0", PrefUtil.getSequencingSku(app).get(2).getValue());
    }

    private void runDownload() {
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(DataDownWorker.class));
        TestHost.idle();
    }

    private void insert(String table, String columnId, String column, String value) {
        ContentValues values = new ContentValues();
        values.put("column_id", columnId);
        values.put(column, value);
        resolver.insert(DataContract.getURI(table), values);
    }

    private List<String> ids(String table) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = resolver.query(DataContract.getURI(table), new String[]{"column_id"}, null, null, null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    private String outletName(String columnId) {
        try (Cursor c = resolver.query(DataContract.getURI("TBL_TODAYS_ROUTES"), new String[]{"outlet_name"}, "column_id=?", new String[]{columnId}, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static Field fieldOrNull(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}

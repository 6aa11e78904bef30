package com.bratedex.polar.moderntrade.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Process;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.CaptureImage.ImageModel;
import com.bratedex.polar.moderntrade.DB_Models.ExceptionModel;
import com.bratedex.polar.moderntrade.Fragment.UploadedDataFragment;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncService;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.ViewPagerAdapter;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sync jobs as the MDR runs them from the home screen: the menu's full sync, the toolbar's
 * upload and its unsynced count, the sync history screen, and a sync the old adapter path
 * requests, run the way the system runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    private static final String AUTHORITY = "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter";

    private MainActivity home;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        home = TestHost.signIn("mdr1", "1234");
        resolver = home.getContentResolver();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void menuSyncSendsPhotosAndRowsThenDownloads() throws IOException {
        String visit = pendingVisit();
        String photo = photo("outlet_" + visit + ".jpg", true);
        resolver.delete(DataContract.getURI("TBL_TODAYS_ROUTES"), null, null);

        GridView grid = home.findViewById(R.id.simpleGridView);
        grid.performItemClick(null, 10, 10); // "Sync"
        TestHost.idleUntil("the sync", () -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(CompanyServer.uploadedImages().contains(photo));
        assertEquals("1", value("TBLT_IMAGE_CAPTURE", "image_name", photo, "is_synced"));
        assertTrue(CompanyServer.rows("TBLD_EXCEPTION").stream().anyMatch(r -> visit.equals(r.get("column_id"))));
        assertEquals("1", value("TBLD_EXCEPTION", "column_id", visit, "is_synced"));
        assertEquals(3, count("TBL_TODAYS_ROUTES"));
        assertEquals("0", countText());
    }

    @Test
    public void toolbarUploadSendsRowsOnlyAndCountsWhatStaysPending() throws IOException {
        String visit = pendingVisit();
        String refused = Maths.getUniqueNumber();
        ContentValues verify = new ContentValues();
        verify.put("column_id", refused);
        verify.put("outlet_id", "999"); // not the MDR's outlet: the server refuses it
        verify.put("emp_id", "1901");
        verify.put("is_synced", 0);
        resolver.insert(DataContract.getURI("SUBMIT_OUTLET_VERIFY"), verify);
        photo("lost.jpg", false);
        resolver.delete(DataContract.getURI("TBL_TODAYS_ROUTES"), null, null);

        shadowOf(home).clickMenuItem(R.id.btn_upload);
        TestHost.idleUntil("the upload", () -> "2".equals(countText()));

        assertEquals("1", value("TBLD_EXCEPTION", "column_id", visit, "is_synced"));
        assertEquals("0", value("SUBMIT_OUTLET_VERIFY", "column_id", refused, "is_synced"));
        assertEquals("0", value("TBLT_IMAGE_CAPTURE", "image_name", "lost.jpg", "is_synced"));
        assertEquals(0, count("TBL_TODAYS_ROUTES"));
    }

    /** A look at Day End, left by its back arrow, leaves the home's upload as it was. */
    @Test
    public void toolbarUploadAfterALookAtDayEndKeepsTheDataAndSession() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        home = screen.get();
        TestHost.idle();
        String visit = pendingVisit();
        screen.pause();
        TestHost.click(TestHost.openMenu(home, 9), R.id.backImgBtn);
        screen.resume();

        shadowOf(home).clickMenuItem(R.id.btn_upload);
        TestHost.idleUntil("the upload", () -> "0".equals(countText()));
        assertEquals("1", value("TBLD_EXCEPTION", "column_id", visit, "is_synced"));
        assertEquals(3, count("TBL_TODAYS_ROUTES"));
        assertEquals(1901, new UserSessionManager(home).getEmpId());
    }

    @Test
    public void syncHistoryShowsUploadedAndDownloadedRows() {
        String visit = pendingVisit();
        shadowOf(home).clickMenuItem(R.id.syncHistoryMenu);
        Activity history = TestHost.next(home);
        assertTrue(history instanceof SyncDataLogActivity);

        RecyclerView uploaded = list(history, 0);
        TextView status = uploaded.getChildAt(0).findViewById(R.id.tvSyncStatus);
        assertEquals(visit, ((TextView) uploaded.getChildAt(0).findViewById(R.id.tvColumnID)).getText().toString());
        assertEquals("Not Synced", status.getText().toString());
        uploaded.getChildAt(0).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("column_id=" + visit));

        ((ViewPager) history.findViewById(R.id.syncLogViewPager)).setCurrentItem(1);
        TestHost.idle();
        Spinner tables = page(history, 1).findViewById(R.id.spDownTables);
        for (int i = 0; i < tables.getCount(); i++)
            if ("TBL_TODAYS_ROUTES".equals(tables.getItemAtPosition(i))) tables.setSelection(i);
        TestHost.idle();
        RecyclerView downloaded = list(history, 1);
        assertEquals(3, downloaded.getAdapter().getItemCount());
        assertEquals("TBL_TODAYS_ROUTES", ((TextView) downloaded.getChildAt(0).findViewById(R.id.tvTableName)).getText().toString());
        downloaded.getChildAt(0).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("outlet_name="));

        // turned: the screen is made again and the fragment manager brings its tabs back
        ActivityController<SyncDataLogActivity> turned = Robolectric.buildActivity(SyncDataLogActivity.class).setup();
        turned.recreate();
        TestHost.idle();
        RecyclerView restored = turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UploadedDataFragment).findFirst().get().requireView().findViewById(R.id.recyclearView);
        assertEquals(uploaded.getAdapter().getItemCount(), restored.getAdapter().getItemCount());
    }

    @Test
    public void requestedSyncReachesTheAdapterAndDoesItsWork() throws Exception {
        Account account = GenericAccountService.GetAccount();
        assertEquals(1, AccountManager.get(home).getAccountsByType(account.type).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, AUTHORITY));
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, AUTHORITY);
        assertEquals("login", requested.syncExtras.getString("service"));

        String visit = pendingVisit();
        resolver.delete(DataContract.getURI("TBL_TODAYS_ROUTES"), null, null);
        ContentValues stale = new ContentValues();
        stale.put("column_id", "stale");
        resolver.insert(DataContract.getURI("TBLD_SKU_STOCK_DATA"), stale);
        SyncResult[] finished = new SyncResult[1];
        IBinder binder = Robolectric.buildService(SyncService.class).create().get().onBind(new Intent());
        // The system's part: it binds the service and starts the sync as the system (the adapter
        // takes starts from the system only) with the extras of the recorded request.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished[0] = result;
            }
        }, AUTHORITY, account, requested.syncExtras);
        ShadowBinder.setCallingUid(Process.myUid());
        TestHost.idleUntil("the adapter's sync", () -> finished[0] != null);

        assertFalse(finished[0].hasError());
        assertEquals("1", value("TBLD_EXCEPTION", "column_id", visit, "is_synced"));
        assertTrue(CompanyServer.rows("TBLD_EXCEPTION").stream().anyMatch(r -> visit.equals(r.get("column_id"))));
        assertEquals(3, count("TBL_TODAYS_ROUTES"));
        assertEquals(6, count("TBLD_SKU_STOCK_DATA"));
    }

    /** A no-order visit the app records for upload; returns its column_id. */
    private String pendingVisit() {
        String columnId = Maths.getUniqueNumber();
        new ExceptionModel(resolver, home).insertException(columnId);
        return columnId;
    }

    /** A photo recorded by ImageModel, its file written or not; returns its name. */
    private String photo(String name, boolean written) throws IOException {
        File file = new File(home.getFilesDir(), name);
        if (written) try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        new ImageModel(resolver).saveImage(file.getAbsolutePath());
        return name;
    }

    private static View page(Activity history, int position) {
        ViewPager pager = history.findViewById(R.id.syncLogViewPager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    /** The page's list, laid out so its rows exist. */
    private static RecyclerView list(Activity history, int position) {
        RecyclerView list = page(history, position).findViewById(R.id.recyclearView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private String value(String table, String key, String keyValue, String column) {
        try (Cursor c = resolver.query(DataContract.getURI(table), new String[]{column}, key + "=?", new String[]{keyValue}, null)) {
            assertTrue(table + " has no row " + keyValue, c.moveToFirst());
            return c.getString(0);
        }
    }

    private int count(String table) {
        try (Cursor c = resolver.query(DataContract.getURI(table), null, null, null, null)) {
            return c.getCount();
        }
    }

    private String countText() {
        return ((TextView) home.findViewById(R.id.txtNotSyncCount)).getText().toString();
    }
}

package com.bratedex.polar.moderntrade.primary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.DistributorActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncAdapter;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.listener.SyncPostExecuteListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * What the primary-sales tests do as the user and the device would: rows of a list, screens kept
 * for a later resume, the DB house tap, the upload button, the requested sync.
 */
final class Screens {

    private static final String AUTHORITY = "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter";

    private Screens() {
    }

    /** The list's row at position, after a layout pass. */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view.getLayoutManager().findViewByPosition(position);
    }

    /** The list's row whose text view id shows text. */
    static View row(Activity activity, int list, int id, String text) {
        for (int i = 0; row(activity, list, i) != null; i++)
            if (text.contentEquals(((TextView) row(activity, list, i).findViewById(id)).getText())) return row(activity, list, i);
        throw new AssertionError("no row showing " + text);
    }

    /** Starts the activity the given one (or the app, for null) started last and keeps its controller, to pause and resume it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) throws ClassNotFoundException {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        TestHost.idle();
        return screen;
    }

    /** Coming back to a screen another one covered. */
    static void back(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        TestHost.idle();
    }

    /**
     * The system's part of a sync the app requested with SyncUtils.TriggerRefresh(service): runs
     * the app's sync adapter with that request (Robolectric records that syncs were requested but
     * keeps only the last one's extras).
     */
    static void runRequestedSync(String service) {
        Account account = GenericAccountService.GetAccount();
        assertTrue("no sync was requested", ShadowContentResolver.getStatus(account, AUTHORITY) != null);
        Bundle extras = new Bundle();
        extras.putString("service", service);
        new SyncAdapter(RuntimeEnvironment.getApplication(), true, (SyncPostExecuteListener) null)
                .onPerformSync(account, extras, AUTHORITY, null, new SyncResult());
        TestHost.idle();
    }

    /** Rows of the app's table. */
    static int count(String table) {
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(DataContract.getURI(table), null, null, null, null)) {
            return rows.getCount();
        }
    }

    /**
     * The TM taps the DB house in the distributor list: its SKUs, prices and invoice promotions
     * come down, then the order screen opens. Returns the distributor list.
     */
    static Activity openDbHouse(String name) {
        Activity houses = TestHost.launch(DistributorActivity.class);
        row(houses, R.id.recyclerView, R.id.nameTv, name).performClick();
        TestHost.idleUntil("the DB house's SKUs", () -> shadowOf(houses).peekNextStartedActivity() != null);
        return houses;
    }

    /** The home toolbar's upload button. */
    static void upload(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.btn_upload);
        TestHost.idle();
    }

}

package com.bratedex.polar.moderntrade.primary;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.SyncResult;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncAdapter;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.listener.SyncPostExecuteListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

/** What the primary-sales tests do on screen: rows of a list, screens kept for a later resume, the upload button. */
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
        RecyclerView view = activity.findViewById(list);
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

    /** Coming back to a screen: pause, resume. */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
        TestHost.idle();
    }

    /**
     * The system's part of a sync the app requested (SyncUtils.TriggerRefresh): runs the app's
     * sync adapter with the extras of the last request, if there was one.
     */
    static void runRequestedSync() {
        Account account = GenericAccountService.GetAccount();
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, AUTHORITY);
        if (requested == null) return;
        new SyncAdapter(RuntimeEnvironment.getApplication(), true, (SyncPostExecuteListener) null)
                .onPerformSync(account, requested.syncExtras, AUTHORITY, null, new SyncResult());
        TestHost.idle();
    }

    /** The home toolbar's upload button. */
    static void upload(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.btn_upload);
        TestHost.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

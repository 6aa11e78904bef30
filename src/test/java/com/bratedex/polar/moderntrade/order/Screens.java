package com.bratedex.polar.moderntrade.order;

import static com.bratedex.polar.moderntrade.TestHost.layout;
import static com.bratedex.polar.moderntrade.TestHost.shows;
import static com.bratedex.polar.moderntrade.TestHost.text;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.moderntrade.TodayRoute.OutletTabContainerActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a user sees and taps on the order screens, and the rows the app stored. */
final class Screens {

    private Screens() {
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** Home menu "Order": opens the party, taps the outlet and opens the outlet's tab screen. */
    static ActivityController<OutletTabContainerActivity> openOutlet(MainActivity home, String party, String outlet) {
        Activity parties = TestHost.openMenu(home, 1);
        View partyRow = row(parties.findViewById(R.id.rv_party_names), party);
        partyRow.findViewById(R.id.ll_party).performClick();
        TestHost.idle();
        row(partyRow.findViewById(R.id.rv_outlet_list), outlet).performClick();
        TestHost.idleUntil("the outlet screen", () -> shadowOf(parties).peekNextStartedActivity() != null);
        ActivityController<OutletTabContainerActivity> tabs = Robolectric.buildActivity(OutletTabContainerActivity.class,
                shadowOf(parties).getNextStartedActivity()).setup();
        TestHost.idle();
        return tabs;
    }

    /** Taps a tab of the outlet screen and returns the tab's view. */
    static View tab(Activity outlet, int position) {
        ((TabLayout) outlet.findViewById(R.id.tablayout)).getTabAt(position).select();
        TestHost.idle();
        ViewPager pager = outlet.findViewById(R.id.pager);
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        assertNotNull("tab " + position, view);
        return view;
    }

    /** The local rows of a table that match the selection. */
    static List<Map<String, String>> rows(String table, String selection, String... args) {
        List<Map<String, String>> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(DataContract.getURI(table), null, selection, args, null)) {
            while (c.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) row.put(c.getColumnName(i), c.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }
}

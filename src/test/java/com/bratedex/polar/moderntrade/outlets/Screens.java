package com.bratedex.polar.moderntrade.outlets;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TestHost;

/** What the outlet tests do on screens: lay a list out, read a text, tap the home Sync item. */
final class Screens {

    private Screens() {
    }

    /** Lays a RecyclerView out on a phone-sized area so its rows exist, as a screen draw would. */
    static RecyclerView laidOut(RecyclerView list) {
        TestHost.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps Sync on the role-19 home grid: images, then rows go up, then data comes down. */
    static void sync(MainActivity home) {
        GridView grid = home.findViewById(R.id.simpleGridView);
        grid.performItemClick(grid.getAdapter().getView(10, null, grid), 10, 10);
    }
}

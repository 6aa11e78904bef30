package com.bratedex.polar.moderntrade.outlets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.TestHost;

/** Lays a RecyclerView out on a phone-sized area so its rows exist, as a screen draw would. */
final class Rows {

    private Rows() {
    }

    static RecyclerView laidOut(RecyclerView list) {
        TestHost.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}

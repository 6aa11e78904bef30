package com.bratedex.polar.moderntrade.Outlet.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratedex.polar.moderntrade.utils.TaggedSpinnerAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each OutletChannel by its name, tagged on the row as TaggedSpinnerAdapter does.
 */
public class CustomSpinnerForChannel extends TaggedSpinnerAdapter<OutletChannel> {

    public CustomSpinnerForChannel(@NonNull Context context, int resource, @NonNull List<OutletChannel> objects) {
        // Rows always inflate custom_spinner_list_item.
        super(context, objects);
    }

    @Override
    protected String label(OutletChannel item) {
        return item.getChannel_name();
    }
}

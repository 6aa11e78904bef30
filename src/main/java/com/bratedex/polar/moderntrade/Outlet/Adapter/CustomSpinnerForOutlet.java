package com.bratedex.polar.moderntrade.Outlet.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratedex.polar.moderntrade.utils.TaggedSpinnerAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each OutletCategory by its name, tagged on the row as TaggedSpinnerAdapter does.
 */
public class CustomSpinnerForOutlet extends TaggedSpinnerAdapter<OutletCategory> {

    public CustomSpinnerForOutlet(@NonNull Context context, int resource, @NonNull List<OutletCategory> objects) {
        // Rows always inflate custom_spinner_list_item.
        super(context, objects);
    }

    @Override
    protected String label(OutletCategory item) {
        return item.getCategoryName();
    }
}

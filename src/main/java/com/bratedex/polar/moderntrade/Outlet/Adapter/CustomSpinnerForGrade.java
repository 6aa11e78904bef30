package com.bratedex.polar.moderntrade.Outlet.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratedex.polar.moderntrade.utils.TaggedSpinnerAdapter;

import java.util.List;

/**
 * Spinner adapter that shows each OutletGrade (fridge type) by its name, tagged on the row as TaggedSpinnerAdapter does.
 */
public class CustomSpinnerForGrade extends TaggedSpinnerAdapter<OutletGrade> {

    public CustomSpinnerForGrade(@NonNull Context context, @NonNull List<OutletGrade> objects) {
        // Rows always inflate custom_spinner_list_item.
        super(context, objects);
    }

    @Override
    protected String label(OutletGrade item) {
        return item.getGradeName();
    }
}

package com.bratedex.polar.moderntrade.adapter;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;

import java.util.List;

/**
 * Spinner of table names for the sync log. Each row is the given layout, whose root must be a
 * TextView, showing one name; the selected item is the name itself.
 */
public class CustomTableNamesSpinnerAdapter extends ArrayAdapter<String> {

    public CustomTableNamesSpinnerAdapter(@NonNull SyncDataLogActivity activity, int resource, @NonNull List<String> tableNames) {
        super(activity, resource, tableNames);
    }
}

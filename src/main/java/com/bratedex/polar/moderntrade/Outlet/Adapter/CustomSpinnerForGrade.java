package com.bratedex.polar.moderntrade.Outlet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;

import java.util.List;

/**
 * Spinner adapter that shows each OutletGrade (fridge type) by its name.
 * The whole object is stored as the tag of the row's sptextView, so a listener can read it back
 * from the selected view.
 */
public class CustomSpinnerForGrade extends ArrayAdapter<OutletGrade> {

    public CustomSpinnerForGrade(@NonNull Context context, @NonNull List<OutletGrade> objects) {
        // Rows always inflate custom_spinner_list_item.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        OutletGrade item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(item.getGradeName());
        tv.setTag(item);
        return convertView;
    }
}

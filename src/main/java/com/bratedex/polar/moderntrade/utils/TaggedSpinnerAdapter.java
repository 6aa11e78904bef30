package com.bratedex.polar.moderntrade.utils;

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
 * Spinner rows of custom_spinner_list_item showing each item's label. The whole item is stored as
 * the tag of the row's sptextView, so a listener can read it back from the selected view.
 */
public abstract class TaggedSpinnerAdapter<T> extends ArrayAdapter<T> {

    public TaggedSpinnerAdapter(@NonNull Context context, @NonNull List<T> objects) {
        super(context, 0, objects);
    }

    protected abstract String label(T item);

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(label(item));
        tv.setTag(item);
        return convertView;
    }
}

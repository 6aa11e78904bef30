package com.bratedex.polar.moderntrade.Delivery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;

import java.util.List;

/**
 * Spinner adapter that shows each DeliveryItems by its name.
 * The whole object is stored as the tag of the row's sptextView, so a listener can read it back
 * from the selected view.
 */
public class CustomSpinnerAdapterDelivery extends ArrayAdapter<DeliveryItems> {

    public CustomSpinnerAdapterDelivery(@NonNull Context context, int resource, @NonNull List<DeliveryItems> objects) {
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
        DeliveryItems item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(item.getName());
        tv.setTag(item);
        return convertView;
    }
}

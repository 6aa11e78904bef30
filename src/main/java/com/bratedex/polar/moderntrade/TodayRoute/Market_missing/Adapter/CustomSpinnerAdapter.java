/*
 * Renders NoOrderReason items in a Spinner, showing each item's damage name both in the closed
 * view and in the drop-down list. getView and getDropDownView inflate the same row layout only
 * when no recycled view is passed in, then rebind its text. Each stores the item as the TextView's
 * tag, so code holding the view can read the chosen reason back.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter;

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

public class CustomSpinnerAdapter extends ArrayAdapter<NoOrderReason> {

    Context mContext;

    public CustomSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<NoOrderReason> objects) {
        super(context, 0, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem returns the list element at this position; the text is reset on every call
        // because a recycled convertView still shows the previous item's name.
        NoOrderReason noOrderReason = getItem(position);
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(noOrderReason.getDamageName());
        tv.setTag(noOrderReason);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NoOrderReason noOrderReason = getItem(position);
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_spinner_list_item, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.sptextView);
        tv.setText(noOrderReason.getDamageName());
        tv.setTag(noOrderReason);
        return convertView;
    }


}

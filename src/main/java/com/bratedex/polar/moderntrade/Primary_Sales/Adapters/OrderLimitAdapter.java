/*
 * Shows MinMax order-limit rows in a list, with range, max and min as text, and hides the max
 * label when it is exactly "0". A recycled convertView is reused when the list passes one in;
 * otherwise the row layout is inflated.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.MinMax;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class OrderLimitAdapter extends ArrayAdapter<MinMax> {

    public OrderLimitAdapter(Context context, int resource, List<MinMax> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ordar_limit_adapter_view, null);
        }
        MinMax minMaxModel = (MinMax) getItem(position);


        LinearLayout line = convertView.findViewById(R.id.line);
        TextView tvRange = convertView.findViewById(R.id.tv_rage);
        TextView tvMax = convertView.findViewById(R.id.tv_max);
        TextView tvMin = convertView.findViewById(R.id.tv_min);

        tvRange.setText(minMaxModel.getRange());
        tvMax.setText(minMaxModel.getMax());
        tvMin.setText(minMaxModel.getMin());

        // This is a string comparison, so only the exact text "0" hides the label; "0.0" stays
        // visible. The else branch is needed because a recycled view may have been hidden by an
        // earlier row.
        if (minMaxModel.getMax().equals("0")) {
            tvMax.setVisibility(View.GONE);

        } else {
            tvMax.setVisibility(View.VISIBLE);
        }


        return convertView;
    }
}

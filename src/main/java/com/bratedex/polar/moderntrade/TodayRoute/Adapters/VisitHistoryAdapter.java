/*
 * Fills one list row per route-history record: it reuses a recycled row or inflates
 * item_visit_history, then writes seven text views from the record. The date string is split on
 * "-" so its first part sits on one line and the rest on the next. Retailer counts are shown as
 * they are, carton and piece totals are rounded to whole numbers, and the order and delivered
 * amounts go through AppUtility.format.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Models.VisitHistory;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class VisitHistoryAdapter extends ArrayAdapter<VisitHistory.TbldRouteHistoryData.Datum> {
    public VisitHistoryAdapter(Context context, int resource, List<VisitHistory.TbldRouteHistoryData.Datum> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when the list has no recycled row to hand over; reusing it
        // avoids inflating a new layout for every scrolled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_visit_history, parent, false);
        }

        VisitHistory.TbldRouteHistoryData.Datum data = getItem(position);

        TextView orderDateTv = convertView.findViewById(R.id.orderDateTv);
        TextView visitedOlTv = convertView.findViewById(R.id.visitedOlTv);
        TextView notVisitedOlTv = convertView.findViewById(R.id.notVisitedOlTv);
        TextView orderCtnTv = convertView.findViewById(R.id.orderCtnTv);
        TextView orderPcsTv = convertView.findViewById(R.id.orderPcsTv);
        TextView orderValueTv = convertView.findViewById(R.id.orderValueTv);
        TextView deliveredValueTv = convertView.findViewById(R.id.deliveredValueTv);

        // The date must have at least three "-" separated parts. For example, "05-06-2023" shows
        // "05" on the first line and "06-2023" on the second.
        if (data.getDate() != null) {
            String date = "", month = "";
            String[] splitDate = data.getDate().split("-");
            date = splitDate[0];
            month = splitDate[1] + "-" + splitDate[2];

            orderDateTv.setText(date + "\n" + month);
        } else {
            orderDateTv.setText("");
        }

        visitedOlTv.setText("" + data.getVisitedRetailer());
        notVisitedOlTv.setText("" + data.getNotVisitedRetailer());
        // The total is turned into a string and parsed, so both numeric and numeric-string values
        // are accepted; Math.round then gives the nearest whole number, so 2.5 shows as 3 and 2.4
        // as 2.
        orderCtnTv.setText("" + Math.round(Double.parseDouble(String.valueOf(data.getTotalOrderCtn()))));
        orderPcsTv.setText("" + Math.round(Double.parseDouble(String.valueOf(data.getTotalOrderPcs()))));
        orderValueTv.setText("" + AppUtility.format(data.getOrderAmount()));
        deliveredValueTv.setText("" + AppUtility.format(data.getDeliveredAmount()));

        return convertView;
    }
}

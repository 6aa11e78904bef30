/*
 * Renders sales history lines in a ListView, one row per SalesHistory with the SKU name, ordered
 * and delivered carton and piece counts, and the delivered value. Rows reuse convertView when one
 * is given. Lines with SKU type "2" are drawn in green on a light background, while other lines
 * use the default colours.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Models.SalesHistory;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class SalesOrderListAdapter extends ArrayAdapter<SalesHistory> {
    /**
     * The resource id is handed to ArrayAdapter, but getView inflates its own layout, so the value
     * given does not pick the row layout.
     */
    public SalesOrderListAdapter(Context context, int resource, List<SalesHistory> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled view is reused, and a new one is inflated only when none is supplied.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.sales_order_history_view,parent,false);
        }

        // getItem returns the element at this position of the list given to the constructor.
        SalesHistory item = getItem(position);
        // The view lookups run on every call, since no holder is cached on the row.
        TextView sku_name = convertView.findViewById(R.id.tv_sku_name);
        TextView ordered_ctn = convertView.findViewById(R.id.orderedCtn);
        TextView ordered_pcs = convertView.findViewById(R.id.orderedPcs);
        TextView delivered_ctn = convertView.findViewById(R.id.deliveredCtn);
        TextView delivered_pcs = convertView.findViewById(R.id.deliveredPcs);
        TextView delivered_amount = convertView.findViewById(R.id.tv_delivered_amount);
        LinearLayout item_ll = convertView.findViewById(R.id.ll_item);

        // Both branches set every colour, because a reused row still carries the colours of the
        // item it showed before.
        if(item.getSkuTypeId().equals("2")) {
            sku_name.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            ordered_ctn.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            ordered_pcs.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            delivered_ctn.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            delivered_pcs.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            delivered_amount.setTextColor(getContext().getResources().getColor(R.color.dark_green));
            item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.light_hreen));
        } else {
            sku_name.setTextColor(getContext().getResources().getColor(R.color.light_black));
            ordered_ctn.setTextColor(getContext().getResources().getColor(R.color.light_black));
            ordered_pcs.setTextColor(getContext().getResources().getColor(R.color.light_black));
            delivered_ctn.setTextColor(getContext().getResources().getColor(R.color.light_black));
            delivered_pcs.setTextColor(getContext().getResources().getColor(R.color.light_black));
            delivered_amount.setTextColor(getContext().getResources().getColor(R.color.light_black));
            item_ll.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        // Null fields fall back to defaults so the parsing below does not fail: an empty name, "0"
        // counts and a "0.0" value.
        String skuName = (item.getSkuName() == null ? "" : item.getSkuName());
        String orderedCtn = (item.getOrderedCtn() == null ? "0" : item.getOrderedCtn());
        String orderedPcs = (item.getOrderedPcs() == null ? "0" : item.getOrderedPcs());
        String deliveredCtn = (item.getDeliveredCtn() == null ? "0" : item.getDeliveredCtn());
        String deliveredPcs = (item.getDeliveredPcs() == null ? "0" : item.getDeliveredPcs());
        String deliveredValue = (item.getTotalDeliveredValue() == null ? "0.0" : item.getTotalDeliveredValue());

        sku_name.setText("" + skuName);
        // Counts are parsed as doubles and truncated to ints, so "12.0" shows 12 and "3.7" shows
        // 3; non-numeric text would throw.
        ordered_ctn.setText("" + (int) Double.parseDouble(orderedCtn));
        ordered_pcs.setText("" + (int) Double.parseDouble(orderedPcs));
        delivered_ctn.setText("" + (int) Double.parseDouble(deliveredCtn));
        delivered_pcs.setText("" + (int) Double.parseDouble(deliveredPcs));
        // The delivered value is parsed and passed through AppUtility.format for display.
        delivered_amount.setText("" + AppUtility.format(Double.parseDouble(deliveredValue)));

        return convertView;
    }
}

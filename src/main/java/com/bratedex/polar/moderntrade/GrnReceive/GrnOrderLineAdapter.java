/*
 * Lists GrnOrderLine rows in a RecyclerView and, on each bind, reports a default ctn of the line's
 * rounded orderCtn and a pcs of "0" to an optional GrnListener. Holders are inflated from
 * item_grn_order_line with views looked up once in ViewHolder, and the list is kept by reference.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class GrnOrderLineAdapter extends RecyclerView.Adapter<GrnOrderLineAdapter.ViewHolder> {
    private final Context context;
    private final List<GrnOrderLine> grnOrderLineList;
    /**
     * May be null; binding then only fills the views and reports nothing.
     */
    private final GrnListener listener;

    public GrnOrderLineAdapter(Context context, GrnListener listener, List<GrnOrderLine> grnOrderLineList) {
        this.context = context;
        this.grnOrderLineList = grnOrderLineList;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout file for each item in the RecyclerView
        View view = LayoutInflater.from(context).inflate(R.layout.item_grn_order_line, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Retrieve the order line at the specified position
        GrnOrderLine line = grnOrderLineList.get(position);
        holder.skuIdTv.setText(""+line.getSkuId());
        holder.skuNameTv.setText(""+line.getSkuName());
        holder.orderCtnTv.setText(""+line.getOrderCtn());
        holder.orderPcsTv.setText(""+line.getOrderPcs());
        // orderAmount must parse as a double, or binding throws NumberFormatException.
        holder.orderAmountTv.setText(""+AppUtility.format(Double.parseDouble(line.getOrderAmount())));

        // Set the default values for delivered CTN and PCS when the binder is initialized
        if (listener !=null) {
            // Parse the order CTN and round it off to the nearest integer value
            double orderCtnDouble = Double.parseDouble(line.getOrderCtn());
            // Math.round makes "2.4" give "2" and "2.5" give "3", and pcs is always "0". The call
            // repeats whenever a row is bound again, such as on scrolling, and follows binding
            // order rather than list order.
            listener.onChangeResult(String.valueOf(Math.round(orderCtnDouble)), "0");
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list size at call time.
        return grnOrderLineList.size();
    }

    /**
     * Each id must exist in item_grn_order_line, or its field stays null and setText fails on
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView skuIdTv;
        public TextView skuNameTv;
        public TextView orderCtnTv;
        public TextView orderPcsTv;
        public TextView orderAmountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            skuIdTv = itemView.findViewById(R.id.skuIdTv);
            skuNameTv = itemView.findViewById(R.id.skuNameTv);
            orderCtnTv = itemView.findViewById(R.id.orderCtnTv);
            orderPcsTv = itemView.findViewById(R.id.orderPcsTv);
            orderAmountTv = itemView.findViewById(R.id.orderAmountTv);
        }
    }
}

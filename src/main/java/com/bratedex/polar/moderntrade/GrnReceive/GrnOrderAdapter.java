/*
 * Shows Order rows in a RecyclerView and opens OrderDetailsActivity for the tapped row.
 * onCreateViewHolder inflates item_order1, ViewHolder looks up its views once, and
 * onBindViewHolder copies one Order into them and attaches a click listener that packs the same
 * values into intent extras. DeliveredOrderFragment and GrnCompleteFragment build it from the
 * GrnViewModel lists for "5" and "10", and only rows whose status is "10" show GRN date, GRN
 * number and PO number.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Order.Order;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class GrnOrderAdapter extends RecyclerView.Adapter<GrnOrderAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so row count and contents follow this list, and edits to it
     * show only after the adapter is notified.
     */
    private final List<Order> grnOrderList;

    public GrnOrderAdapter(Context context, List<Order> grnOrderList) {
        this.context = context;
        this.grnOrderList = grnOrderList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout file for each item in the RecyclerView
        View view = LayoutInflater.from(context).inflate(R.layout.item_order1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Order order = grnOrderList.get(position);
        // Prefixing with "" turns each getter result into text, so a null field becomes the string
        // "null" instead of throwing; the click listener captures these locals.
        String columnId = "" + order.getColumnId();
        String dbHouseName = "" + order.getDbHouse();
        String dbId = "" + order.getDbId();
        String partyName = "" + order.getPartyName();
        String outletName = "" + order.getOutletName();
        String orderDate = "" + order.getOrderDate();
        String deliveryDate = "" + order.getDeliveryDate();
        String orderId = "" + order.getOrderId();
        String soNo = "" + order.getSoId();
        String orderAmount = "" + order.getOrderAmount();
        String challanNo = "" + order.getChallanNo();
        String discountValue = "" + order.getDiscountValue();
        String paymentId = "" + order.getPaymentTypeId();
        String orderStatus = "" + order.getOrderStatus();
        String poNo = "" + order.getPoNo();

        // Show the GRN section only for GRN-complete orders
        if(orderStatus.equals("10")){
            holder.grnDateRow.setVisibility(View.VISIBLE);
            holder.grnNumberRow.setVisibility(View.VISIBLE);
            holder.poNoRow.setVisibility(View.VISIBLE);
            // Set GRN details
            holder.grnDateTv.setText(""+order.getGrnDate());
            holder.grnNumberTv.setText(""+order.getGrnNumber());
            holder.poNoTv.setText(""+poNo);
        }else{
            // Hiding must be explicit, because a recycled holder last bound to a "10" order would
            // otherwise keep its GRN rows visible.
            holder.grnDateRow.setVisibility(View.GONE);
            holder.grnNumberRow.setVisibility(View.GONE);
            holder.poNoRow.setVisibility(View.GONE);
        }

        holder.tvDBName.setText(""+dbHouseName);
        holder.partyNameTv.setText(""+partyName);
        holder.outletNameTv.setText(""+outletName);
        // The order id view shows soNo; orderId is passed only as the ORDER_ID extra.
        holder.orderIdTv.setText(""+soNo);
        holder.orderDateTv.setText(""+orderDate);
        holder.deliveryDateTv.setText(""+deliveryDate);
        // orderAmount must be numeric text: "1250.5" parses and is formatted by AppUtility.format,
        // while "null" or any non-number makes Double.parseDouble throw NumberFormatException.
        holder.orderAmountTv.setText(""+AppUtility.format(Double.parseDouble(orderAmount)));
        holder.tvChallanNo.setText(""+challanNo);

        // Make layout clickable
        holder.itemView.setOnClickListener(v -> {
            try {
                // The lambda holds the values read at bind time, so a tap sends what the row
                // showed; rebinding a recycled holder replaces this listener.
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // Pass the data to the OrderDetailsActivity by adding them as extras to the intent
                intent.putExtra("COLUMN_ID", (columnId));
                intent.putExtra("ORDER_ID", (orderId));
                intent.putExtra("SO_ID", (soNo));
                intent.putExtra("ORDER_DATE", (orderDate));
                intent.putExtra("DB_NAME", (dbHouseName));
                intent.putExtra("ORDER_AMOUNT", (orderAmount));
                intent.putExtra("DISCOUNT_VALUE", (discountValue));
                intent.putExtra("PARTY_NAME", (partyName));
                intent.putExtra("OUTLET_NAME", (outletName));
                intent.putExtra("CHALLAN_NO", (challanNo));

                intent.putExtra("PAYMENT_TYPE_ID", (paymentId));
                intent.putExtra("ORDER_STATUS", (orderStatus));
                intent.putExtra("PO_NO", (poNo));

                // These three read the Order again at click time instead of using bind-time
                // locals, so they reflect the object's state when tapped.
                intent.putExtra("GRN_DATE", ""+order.getGrnDate());
                intent.putExtra("GRN_NUMBER", ""+order.getGrnNumber());
                intent.putExtra("DELIVERY_DATE", ""+order.getDeliveryDate());

                // Open the order details screen
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure while building the intent or starting the activity, such as no
                // matching activity, is rethrown unchecked from the click handler.
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return grnOrderList.size();
    }

    /**
     * Caches the row's views so binding does no lookups; each id must exist in item_order1, or its
     * field is null and setText fails on bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView partyNameTv;
        public TextView outletNameTv;
        public TextView orderIdTv;
        public TextView orderDateTv;
        public TextView deliveryDateTv;
        public TextView orderAmountTv;
        public TextView tvDBName;
        public TextView tvChallanNo;

        // GRN related items
        public TableRow grnDateRow, grnNumberRow, poNoRow;
        public TextView grnDateTv, grnNumberTv, poNoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            partyNameTv = itemView.findViewById(R.id.partyNameTv);
            outletNameTv = itemView.findViewById(R.id.outletNameTv);
            orderIdTv = itemView.findViewById(R.id.orderIdTv);
            orderDateTv = itemView.findViewById(R.id.orderDateTv);
            deliveryDateTv = itemView.findViewById(R.id.deliveryDateTv);
            orderAmountTv = itemView.findViewById(R.id.orderAmountTv);
            tvDBName = itemView.findViewById(R.id.tvDB);
            tvChallanNo = itemView.findViewById(R.id.tv_challan_no);

            // Initialize GRN Section
            grnDateRow = itemView.findViewById(R.id.grnDateRow);
            grnNumberRow = itemView.findViewById(R.id.grnNumberRow);
            poNoRow = itemView.findViewById(R.id.poNoRow);
            grnDateTv = itemView.findViewById(R.id.grnDateTv);
            grnNumberTv = itemView.findViewById(R.id.grnNumberTv);
            poNoTv = itemView.findViewById(R.id.poNoTv);
        }
    }
}

/*
 * Shows the lines of one order in a RecyclerView, one row per OrderItem with SKU name, cartons,
 * pieces and formatted amount. Tapping a row's edit icon opens UpdateDeleteOptionsActivity,
 * carrying that line's values as intent extras.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Order.UpdateDeleteOptionsActivity;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class OrderedItemsAdapter extends RecyclerView.Adapter<OrderedItemsAdapter.ViewHolder> {

    private final List<OrderItem> orderItems;
    private final Context context;
    private UserSessionManager sessionManager;

    /**
     * The list is held by reference, so changes to it appear after the adapter is notified.
     */
    public OrderedItemsAdapter(Context context, List<OrderItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
        sessionManager = new UserSessionManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ordered1, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        OrderItem orderItem = orderItems.get(position);
        viewHolder.skuNameTv.setText("" + orderItem.getSkuName());
        // Null quantities display as 0.0, and text such as "2" displays as "2.0" because it goes
        // through a double; non-numeric text throws.
        double orderedCse = orderItem.getOrderedCtn() == null ? 0 : Double.parseDouble(orderItem.getOrderedCtn());
        viewHolder.ctnTv.setText("" + orderedCse);
        double orderedPcs = orderItem.getOrderedPcs() == null ? 0 : Double.parseDouble(orderItem.getOrderedPcs());
        viewHolder.pcsTv.setText("" + orderedPcs);
        double price = orderItem.getOrderAmount() == null ? 0.0 : Double.parseDouble(orderItem.getOrderAmount());
        viewHolder.priceTv.setText("" + AppUtility.format(price));

        // The lambda captures this bind's position and item, so the extras describe the row as it
        // was bound.
        viewHolder.editIv.setOnClickListener(v -> {
            Intent intent = new Intent(context, UpdateDeleteOptionsActivity.class);
            // NEW_TASK lets startActivity work when the given context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The adapter position, not a database id, goes in as "_id"; "skuPrice" carries the
            // line amount while "unit" carries the unit price.
            intent.putExtra("_id", position);
            intent.putExtra("discountAmount", "0");
            intent.putExtra("skuName", orderItem.getSkuName());
            intent.putExtra("skuCSE", orderItem.getOrderedCtn());
            intent.putExtra("skuPCS", orderItem.getOrderedPcs());
            intent.putExtra("skuPrice", orderItem.getOrderAmount());
            intent.putExtra("caseNo", "0");
            intent.putExtra("pcsNo", "0");
            intent.putExtra("unit", orderItem.getUnitPrice());
            intent.putExtra("skuID", orderItem.getSkuId());
            context.startActivity(intent);
        });

    }

    /**
     * Inflates layout_order into a bottom sheet dialog, shows it, and looks up its carton, piece
     * and amount fields.
     */
    private void openOrderLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();

        EditText ctnEt = view.findViewById(R.id.ctnEt);
        EditText pcsEt = view.findViewById(R.id.pcsEt);
        EditText amountEt = view.findViewById(R.id.amountEt);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return orderItems == null ? 0 : orderItems.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView skuNameTv, freeQtyTv, ctnTv, pcsTv, priceTv;
        private LinearLayout llTableHeaderLl;
        public ImageView editIv;

        public ViewHolder(View view) {
            super(view);
            skuNameTv = view.findViewById(R.id.skuNameTv);
            ctnTv = view.findViewById(R.id.ctnTv);
            pcsTv = view.findViewById(R.id.pcsTv);
            priceTv = view.findViewById(R.id.priceTv);
            llTableHeaderLl = view.findViewById(R.id.tableHeaderLl);
            editIv = view.findViewById(R.id.editIv);
        }
    }
}

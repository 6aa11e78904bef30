/*
 * Shows pending SKUs in a RecyclerView, one row per PendingSku with its name, pending carton and
 * piece counts and formatted total price. The list passed to the constructor is held by reference
 * and read at bind time, so changes to it appear only after the caller notifies the adapter.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PendingSku;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.gson.Gson;

import java.util.List;

public class PendingSkuAdapter extends RecyclerView.Adapter<PendingSkuAdapter.ViewHolder> {

    private final Context context;
    private final List<PendingSku> pendingSkuList;
    private final SkuModelOrder skuModel;

    public PendingSkuAdapter(Context context, List<PendingSku> pendingSkuList) {
        this.context = context;
        this.pendingSkuList = pendingSkuList;
        skuModel = new SkuModelOrder();
    }

    @NonNull
    @Override
    public PendingSkuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_pending_sku, parent, false);

        return new PendingSkuAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull PendingSkuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        PendingSku pendingSku = pendingSkuList.get(position);

        Log.d("TAG", "Pcs: " + (new Gson().toJson(pendingSkuList)));

        holder.skuNameTv.setText("" + pendingSku.getSkuName());

        // Pending counts arrive as text and must hold whole numbers: "5" binds as 5, while text
        // such as "5.0" or null makes Integer.valueOf throw and the row fails to bind.
        int ctn =  Integer.valueOf(pendingSku.getPendingCtn());
        int pcs =  Integer.valueOf(pendingSku.getPendingPcs());
        // The total price is parsed as a double, so "120.5" works, and is then passed through
        // AppUtility.format for display.
        double totalPrice =  Double.parseDouble(pendingSku.getTotalPrice());

        holder.ctnTv.setText(ctn + "");
        holder.pcsTv.setText(pcs + "");
        holder.priceTv.setText("" + AppUtility.format(totalPrice) );
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds no rows instead of failing.
        return pendingSkuList == null ? 0 : pendingSkuList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView skuNameTv;
        public TextView pcsTv;
        public TextView ctnTv;
        public TextView priceTv;

        /**
         * Looks up the four text views once per holder so that binding only sets text on cached
         * views.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            skuNameTv = itemView.findViewById(R.id.skuNameTv);
            ctnTv = itemView.findViewById(R.id.ctnTv);
            pcsTv = itemView.findViewById(R.id.pcsTv);
            priceTv = itemView.findViewById(R.id.priceTv);
        }
    }
}

/*
 * Displays promotions in a RecyclerView, one row per entry showing only its name; the offer type
 * is written to the log on each bind.
 */
package com.bratedex.polar.moderntrade.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {
    private Context mContext;
    private ArrayList<TbldPromotion> dataList;

    public PromotionAdapter(Context mContext, ArrayList<TbldPromotion> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }



    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root view's layout parameters from item_promotion are
        // not applied and RecyclerView supplies defaults.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_promotion, null);
        return new PromotionAdapter.PromotionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {

        TbldPromotion data = dataList.get(position);

        Log.e("promotionOffer",data.getPromoOfferType());

        holder.tvPromotion.setText( data.getPromoName());

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return dataList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {

        TextView tvPromotion;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPromotion = itemView.findViewById(R.id.tv_promotion);
        }
    }
}

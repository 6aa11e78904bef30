/*
 * Shows SKU categories as a scrolling list of names, and a tap on a row starts SkuActivity with
 * that row's category id. onCreateViewHolder inflates the row layout, and each holder sets its
 * click listener once at that point. onBindViewHolder then only writes the name for the current
 * position. Both binding and tapping index the same list the caller passed in.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuActivity;
import com.bratedex.polar.moderntrade.TodayRoute.Order.model.SkuCategory;

import java.util.ArrayList;

public class SkuCategoryAdapter extends RecyclerView.Adapter<SkuCategoryAdapter.CategoryViewHolder> {

    private final Context mContext;
    /**
     * The constructor keeps the caller's list by reference, so the row count and contents follow
     * later changes to it, as long as the adapter is notified of them.
     */
    private final ArrayList<SkuCategory> dataList;

    public SkuCategoryAdapter(Context mContext, ArrayList<SkuCategory> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sku_category, parent,
                        false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        SkuCategory category = dataList.get(position);
        holder.tvCategoryName.setText(category.getCategoryName().toString());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryName;

        public CategoryViewHolder(View itemView) {

            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_sku_category_name);

            // The listener is attached once per holder, not on every bind, so it reads the
            // holder's position at tap time; a recycled holder therefore opens the category it
            // currently shows.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the item is being removed or is not yet laid out,
                // and returning early avoids calling dataList.get(-1).
                if (position == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, SkuActivity.class);
                // Starting an activity from a Context that is not an Activity requires this flag,
                // and mContext is only typed as Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The receiving screen gets the category id, not the display name, under the
                // "BrandCat" key.
                intent.putExtra("BrandCat",dataList.get(position).getSkuCategoryId());
                mContext.startActivity(intent);
            });

        }
    }
}

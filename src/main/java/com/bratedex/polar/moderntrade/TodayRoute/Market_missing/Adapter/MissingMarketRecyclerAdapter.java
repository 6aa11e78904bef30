/*
 * Shows the market-missing entries held as PrefData, where each value is a dash-separated string
 * of fields. Binding splits the value and fills name, quantity and price from fields 0, 1 and 11.
 * The edit icon's click splits the current value again and passes fields 0 to 8 to
 * MissingMarketPOPUP, with the row position as _id. Those extra keys match the ones
 * UpdateActivityMMS reads to rebuild and save an entry.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MissingMarketPOPUP;

import java.util.List;

public class MissingMarketRecyclerAdapter extends RecyclerView.Adapter<MissingMarketRecyclerAdapter.ViewHolder> {

    private final Context mCTx;
    private final List<PrefData> mPrefDataList;
    private static final String TAG = "MissingMarketRecyclerAd";
    private String ids;
    /**
     * parts and parts2 are shared by all rows, and parts2 is refilled on each click, so neither
     * keeps a particular row's data afterwards.
     */
    private String[] parts;
    private String[] parts2;

    public MissingMarketRecyclerAdapter(Context mCTx, List<PrefData> mPrefDataList) {
        this.mCTx = mCTx;
        this.mPrefDataList = mPrefDataList;
    }

    @Override
    public MissingMarketRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCTx).inflate(R.layout.item_market_return, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MissingMarketRecyclerAdapter.ViewHolder holder, final int position) {
        PrefData prefData1 = mPrefDataList.get(position);

        String Value = prefData1.getValue();

        Log.d(TAG, "PrefData: " + prefData1);
        ids = prefData1.key;

        // Reset to visible on every bind because holders are recycled; otherwise a row hidden by
        // the catch below would keep the icon hidden for the next entry bound into it.
        holder.editIv.setVisibility(View.VISIBLE);
        try {
            // A null value also ends up in the catch, since split is called inside the try.
            parts = Value.split("-");

            // Reading parts[11] here makes any value with fewer than twelve fields throw before
            // either branch runs, including values whose first field is "true", so those rows also
            // lose the edit icon.
            Log.d(TAG, "onBindViewHolder: " + parts[11]);

            String StoreNamess = parts[0];
            // When the first field is "true", the row's text views are cleared.
            if (StoreNamess.equals("true")) {
                Log.e("Error1", "onBindViewHolder: ");
                holder.skuNameTv.setText("");
                holder.quantityTv.setText("");
                holder.priceTv.setText("");
            } else {
                Log.e("Error2", "onBindViewHolder: ");
                holder.skuNameTv.setText(parts[0]);
                holder.quantityTv.setText(parts[1]);
                holder.priceTv.setText(parts[11]);
            }
        } catch (Exception e) {
            Log.e("Error", "onBindViewHolder: ");
            // entries that cannot be parsed are not editable
            holder.editIv.setVisibility(View.GONE);
        }


        holder.editIv.setOnClickListener(view -> {
            // Reads the list at click time rather than the bound parts; the value needs at least
            // nine fields, and this lambda has no try around the indexing.
            parts2 = mPrefDataList.get(position).getValue().split("-");

            Intent intent = new Intent(mCTx, MissingMarketPOPUP.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_id", position);
            intent.putExtra("skuName", parts2[0]);
            intent.putExtra("skuCSE", parts2[1]);
            intent.putExtra("skuPCS", parts2[2]);
            intent.putExtra("exception", parts2[3]);
            intent.putExtra("image", parts2[4]);
            intent.putExtra("totalAmount", parts2[5]);
            intent.putExtra("sku_id", parts2[6]);
            intent.putExtra("BatchNo", parts2[7]);
            intent.putExtra("ExpireDate", parts2[8]);
            mCTx.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mPrefDataList != null ? mPrefDataList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView skuNameTv, quantityTv, priceTv;
        public ImageView editIv;

        public ViewHolder(View itemView) {
            super(itemView);
            skuNameTv = itemView.findViewById(R.id.skuNameTv);
            quantityTv = itemView.findViewById(R.id.quantityTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            editIv = itemView.findViewById(R.id.editIv);
        }

    }

}

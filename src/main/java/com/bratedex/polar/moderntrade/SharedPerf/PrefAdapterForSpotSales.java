/*
 * Binds PrefData entries holding '-'-separated spot-sales records to list_item_spot rows. Field 0
 * is the name, 1 and 2 are the case and piece counts, 3 is the price, 9 is the free pieces, 11 is
 * a "Yes" marker and 12 is a serial number. onBindViewHolder fills the text views, then picks
 * green or default styling and the edit icon state from the record's length and field 11. The edit
 * icon opens UpdateDeleteOptionsActivity with the record's fields and list position.
 */
package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.UpdateDeleteOptionsActivity;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class PrefAdapterForSpotSales extends RecyclerView.Adapter<PrefAdapterForSpotSales.ViewHolder> {

    private static final String TAG = "PrefAdapterForSpotSales";
    private final Context mContext;
    private final List<PrefData> mPrefDataList;

    public PrefAdapterForSpotSales(Context context, List<PrefData> prefDataList) {
        this.mContext = context;
        mPrefDataList = prefDataList;
    }

    @Override
    public PrefAdapterForSpotSales.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrefAdapterForSpotSales.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.list_item_spot, parent, false));
    }

    /**
     * Scratch fields shared across binds; parts is read again after the try block for styling, so
     * its value outlives the text-filling step.
     */
    private String ids;
    private String[] parts;
    private String[] parts2;
    private PrefData temp_current;

    @Override
    public void onBindViewHolder(PrefAdapterForSpotSales.ViewHolder holder, final int position) {

        PrefData current = mPrefDataList.get(position);

        String value = current.getValue();
        ids = current.key;

        Log.e(TAG, "Key: " + current.key);
        Log.e(TAG, "Value: " + value);
        try {
            parts = value.split("-");
            if (parts[0].equals("true")) {
                Log.e("Error1", "onBindViewHolder: ");
                holder.Case.setText("");
                holder.pcsTv.setText("");
                holder.tvFreePcs.setText("");
                holder.Price.setText("");
                holder.Name.setText("");
            } else {
                Log.e("Error2", "onBindViewHolder: ");
                // Counts are shown as stored, empty included; only the price maps an empty value
                // to 0 before parsing and goes through AppUtility.format.
                holder.Case.setText(parts[1]);
                holder.pcsTv.setText(parts[2]);
                // Index 9 is read before the price and name, so a record with 4 to 9 fields fails
                // here after Case and pcsTv were updated, leaving Price and Name with the holder's
                // earlier text.
                holder.tvFreePcs.setText(parts[9]);
                double productPrice = Double.parseDouble(parts[3].equals("") ? "0" : parts[3]);
                holder.Price.setText("" + AppUtility.format(productPrice));
                holder.Name.setText(parts[0]);
            }
        } catch (Exception e) {
            Log.e("Error", "onBindViewHolder: ");
            holder.editIv.setVisibility(View.GONE);
        }

        // This runs after the try, so its visibility choice overrides the GONE set on failure. The
        // length check keeps rows with fewer than 12 fields on the default styling, and rows with
        // fewer than 13 fields get no edit icon. Both branches
        // set every colour and the icon state, so a recycled row never keeps the previous row's
        // look.
        if (parts != null && parts.length > 11 && parts[11].equals("Yes")){
            // INVISIBLE, unlike GONE, keeps the icon's space in the row. pcsTv's colour is set in
            // neither branch, so it keeps its layout colour.
            holder.editIv.setVisibility(View.INVISIBLE);
            holder.Name.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            holder.Price.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            holder.tvFreePcs.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            holder.Case.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            holder.llItemRow.setBackgroundColor(mContext.getResources().getColor(R.color.light_hreen));
        }else {
            // For example, "Tea-1-2-30-0-0-pc-7-0-1-x-No-5" has 13 fields and gets the icon, but
            // without its last field the icon is GONE. Trailing empty fields are removed by split,
            // so they do not count toward the length.
            holder.editIv.setVisibility(parts != null && parts.length > 12 ? View.VISIBLE : View.GONE);
            holder.Name.setTextColor(mContext.getResources().getColor(R.color.light_black));
            holder.Price.setTextColor(mContext.getResources().getColor(R.color.light_black));
            holder.tvFreePcs.setTextColor(mContext.getResources().getColor(R.color.light_black));
            holder.Case.setTextColor(mContext.getResources().getColor(R.color.light_black));
            holder.llItemRow.setBackgroundColor(mContext.getResources().getColor(R.color.white));

         }

        // When clicked, the listener re-splits the entry at the captured position and reads up to
        // index 12, so the record needs 13 fields. NEW_TASK is required when mContext is not an
        // Activity.
        holder.editIv.setOnClickListener(v -> {
            temp_current = mPrefDataList.get(position);
            String value1 = temp_current.getValue();
            parts2 = value1.split("-");

            Intent intent = new Intent(mContext, UpdateDeleteOptionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("_id", position);
            intent.putExtra("skuName", parts2[0]);
            intent.putExtra("skuCSE", parts2[1]);
            intent.putExtra("skuPCS", parts2[2]);
            intent.putExtra("skuPrice", parts2[3]);
            intent.putExtra("caseNo", parts2[4]);
            intent.putExtra("pcsNo", parts2[5]);
            intent.putExtra("unit", parts2[6]);
            intent.putExtra("skuID", parts2[7]);
            intent.putExtra("sl_no", parts2[12]);
            intent.putExtra("discountAmount", parts2[8]);

            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (mPrefDataList != null)
            return mPrefDataList.size();
        return 0;
    }

    /**
     * Holds the row's views; llItemRow is the container whose background switches between light
     * green and white.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView Name, Case, pcsTv, tvFreePcs, Price;
        public ImageView editIv;
        public LinearLayout llItemRow;

        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            llItemRow = itemView.findViewById(R.id.ll_item);
            Name = itemView.findViewById(R.id.skuNameTv);
            Case = itemView.findViewById(R.id.quantityTv);
            pcsTv = itemView.findViewById(R.id.pcsTv);
            tvFreePcs = itemView.findViewById(R.id.tv_free_qty);
            Price = itemView.findViewById(R.id.priceTv);
            editIv = itemView.findViewById(R.id.editIv);

        }
    }

}

/*
 * Binds PrefData entries to SKU rows, where each value is a '-'-separated record: field 0 is the
 * name, 1 and 2 are the case and piece counts, 3 is the price, and later fields are passed on for
 * editing. onBindViewHolder splits the record and either fills the row or hides it. It then wires
 * the edit icon to open UpdateDeleteOptionsActivity with the record's fields and list position.
 */
package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.UpdateDeleteOptionsActivity;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class PrefAdapter extends RecyclerView.Adapter<PrefAdapter.ViewHolder> {

    private static final String TAG = "PrefAdapter";
    private final Context context;
    private final List<PrefData> mPrefDataList;

    public PrefAdapter(Context context, List<PrefData> prefDataList) {
        this.context = context;
        mPrefDataList = prefDataList;
    }

    @Override
    public PrefAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrefAdapter.ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.list_item_pref, parent, false));
    }

    /**
     * Scratch arrays shared across binds and clicks; each holds only the most recent split.
     */
    private String[] parts;
    private String[] parts2;
    @Override
    public void onBindViewHolder(PrefAdapter.ViewHolder holder, final int position) {

        PrefData current = mPrefDataList.get(position);
        String value = current.getValue();

        Log.e(TAG, "Key: "+current.key );
        Log.e(TAG, "Value: "+value);
        // Reset on every bind because a recycled holder may have been collapsed to 0x0 or had its
        // edit icon hidden for an earlier row.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(holder.rowParams);
        holder.editIv.setVisibility(View.VISIBLE);
        try {
            // When the first field is "true", the row's text views are cleared.
            parts = value.split("-");
            if (parts[0].equals("true")) {
                Log.e("Error1", "onBindViewHolder: ");
                holder.quantityTv.setText("");
                holder.pcsTv.setText("");
                holder.priceTv.setText("");
                holder.skuNameTv.setText("");
            }
            else {
                Log.e("Error2", "onBindViewHolder: ");
                // An empty count shows as "0". Because split drops only trailing empties,
                // "Soap-2--45" gives pcs "" here, which shows as "0", and price 45 below.
                holder.quantityTv.setText(parts[1].equals("")? "0":parts[1]);
                holder.pcsTv.setText(parts[2].equals("")? "0":parts[2]);
                // An empty price parses as 0 before formatting; a non-numeric one throws
                // NumberFormatException into the catch.
                double productPrice = Double.parseDouble(!parts[3].equals("")? parts[3]:"0");
                holder.priceTv.setText("" + AppUtility.format(productPrice));
                holder.skuNameTv.setText(parts[0]);

                // A blank name hides the row and also sets 0x0 layout params so it takes no space;
                // the reset at the top of the method undoes both.
                if (parts[0].isEmpty()){
                    holder.itemView.setVisibility(View.GONE);
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
                }
             }
        } catch (Exception e) {
            Log.e("Error", "onBindViewHolder: ");
            holder.editIv.setVisibility(View.GONE);
        }
        // When clicked, the listener re-reads the entry at the captured position and needs at
        // least 13 fields because it reads index 12. FLAG_ACTIVITY_NEW_TASK lets the start work
        // when context is not an Activity.
        holder.editIv.setOnClickListener(v -> {
            PrefData current1 = mPrefDataList.get(position);
            String value1 = current1.getValue();
            parts2 = value1.split("-");

            Intent intent = new Intent(context, UpdateDeleteOptionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_id", position);
            intent.putExtra("discountAmount", parts2[8]);
            intent.putExtra("skuName", parts2[0]);
            intent.putExtra("skuCSE", parts2[1]);
            intent.putExtra("skuPCS", parts2[2]);
            intent.putExtra("skuPrice", parts2[3]);
            intent.putExtra("caseNo", parts2[4]);
            intent.putExtra("pcsNo", parts2[5]);
            intent.putExtra("unit", parts2[6]);
            intent.putExtra("skuID", parts2[7]);
            intent.putExtra("sl_no", parts2[12]);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (mPrefDataList != null)
            return mPrefDataList.size();
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView skuNameTv, quantityTv, pcsTv, priceTv, tvFree;
        public ImageView editIv;
        public TableRow tblRow;
        final ViewGroup.LayoutParams rowParams;

        public ViewHolder(View itemView) {
            super(itemView);

            skuNameTv = itemView.findViewById(R.id.skuNameTv);
            quantityTv = itemView.findViewById(R.id.quantityTv);
            pcsTv = itemView.findViewById(R.id.pcsTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            tvFree = itemView.findViewById(R.id.freeQtyTv);
            editIv = itemView.findViewById(R.id.editIv);
            tblRow = itemView.findViewById(R.id.tableRow);
            // Captured from the freshly inflated view, whose params were generated from the
            // parent, so binds can restore them after collapsing a row.
            rowParams = itemView.getLayoutParams();

        }
    }

}

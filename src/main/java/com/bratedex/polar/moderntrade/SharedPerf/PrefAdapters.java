/*
 * Binds PrefData entries to list_item_pref rows and shows five '-'-separated fields as stored:
 * name, case, pieces, price, and field 4 in the freeQtyTv view. Each bind makes the edit icon
 * visible again, fills the row, and hides the icon on any failure. It then sets a click listener
 * that sends fields 0 to 7 and the list position to UP_DELs. The inflater is created once from the
 * constructor's context and reused for every row.
 */
package com.bratedex.polar.moderntrade.SharedPerf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MarketInsight.UP_DELs;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class PrefAdapters extends RecyclerView.Adapter<PrefAdapters.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<PrefData> mPrefDataList;
    Context mCTx;


    public PrefAdapters(Context ctx, List<PrefData> prefDataList) {
        this.mCTx = ctx;
        this.mLayoutInflater = LayoutInflater.from(ctx);
        mPrefDataList = prefDataList;
    }

    @Override
    public PrefAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pref, parent, false);
        return new PrefAdapters.ViewHolder(itemView);
    }

    /**
     * Fields rewritten on every bind or click; they carry values only within a single call.
     */
    PrefData current;
    PrefData temp_current;
    String ids;

    @Override
    public void onBindViewHolder(PrefAdapters.ViewHolder holder, final int position) {
        if (holder instanceof PrefAdapters.ViewHolder) {

            current = mPrefDataList.get(position);

            String value = current.getValue();

            ids = current.key;

            Log.e("Key", "onBindViewHolder: " + current.key);
            Log.e("Value", "onBindViewHolder: " + value);

            // Reset first so a holder recycled from a failed row shows its icon again.
            holder.imag.setVisibility(View.VISIBLE);
            try {

                parts = value.split("-");

                // When the first field is "true", the row's text views are cleared.
                if (parts[0].equals("true")) {
                    Log.e("Error1", "onBindViewHolder: ");
                    holder.Case.setText("");
                    holder.Pcs.setText("");
                    holder.Price.setText("");
                    holder.Name.setText("");
                    holder.SP.setText("");
                } else {
                    Log.e("Error2", "onBindViewHolder: ");
                    // Nothing is formatted or defaulted here: an empty field shows blank, and the
                    // price appears exactly as stored, such as "12.5".
                    holder.Case.setText(parts[1]);
                    holder.Pcs.setText(parts[2]);
                    holder.Price.setText(parts[3]);
                    holder.Name.setText(parts[0]);
                    holder.SP.setText(parts[4]);
                }
            } catch (Exception e) {
                Log.e("Error", "onBindViewHolder: ");
                holder.imag.setVisibility(View.GONE);
            }
            // Needs at least 8 fields because it reads index 7. It re-reads the entry at the
            // captured position when clicked, and NEW_TASK allows starting from a non-Activity
            // context.
            holder.imag.setOnClickListener(view -> {
                temp_current = mPrefDataList.get(position);
                String value1 = temp_current.getValue();
                parts2 = value1.split("-");

                Intent intent = new Intent(mCTx, UP_DELs.class);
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

                Log.e("sssssssss", "onClick: " + temp_current.key + parts2[0] + parts2[1] + parts2[2]);

                mCTx.startActivity(intent);
            });
        }
    }

    /**
     * Scratch arrays for the latest split in bind and click.
     */
    String[] parts;
    String[] parts2;

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mPrefDataList != null)
            return mPrefDataList.size();
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Name, Case, Pcs, Price, SP;
        ImageView imag;

        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            Name = itemView.findViewById(R.id.skuNameTv);
            Case = itemView.findViewById(R.id.quantityTv);
            Pcs = itemView.findViewById(R.id.pcsTv);
            Price = itemView.findViewById(R.id.priceTv);
            SP = itemView.findViewById(R.id.freeQtyTv);
            imag = itemView.findViewById(R.id.editIv);

        }
    }

}

/*
 * Shows outlets in a RecyclerView, one row per OutletDetails entry, and opens the outlet details
 * screen when a row is tapped. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its name TextView once. onBindViewHolder fills that view from the entry at the given
 * position and adds a click listener that starts OutletDetailsActivity with that outlet's code.
 * The adapter keeps the same list object it was given, so getItemCount follows that list's size.
 */
package com.bratedex.polar.moderntrade.Outlet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Outlet.Model.OutletDetails;
import com.bratedex.polar.moderntrade.Outlet.OutletDetailsActivity;
import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class OutletListAdapter extends RecyclerView.Adapter<OutletListAdapter.ViewHolder> {
    private final Context context;
    private final List<OutletDetails> outletList;

    public OutletListAdapter(Context context, List<OutletDetails> outletList) {
        this.context = context;
        this.outletList = outletList;
    }

    @Override
    public OutletListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while leaving the actual attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.outletitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutletListAdapter.ViewHolder holder, int position) {
        // Declared final so the click lambda below captures the entry bound at this position.
        final OutletDetails outletDetails = outletList.get(position);

        holder.outletNameTv.setText("" + outletDetails.getOutletName());

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, OutletDetailsActivity.class);
            // The extra key is "outletName" but its value is the outlet code, so the receiving
            // activity must read this key to get the code.
            intent.putExtra("outletName", outletDetails.getOutletCode());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return outletList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView outletNameTv;

        public ViewHolder(View itemView) {
            super(itemView);

            outletNameTv = itemView.findViewById(R.id.outletNameTv);

        }
    }

}

/*
 * Binds a list of Outlet objects to RecyclerView rows showing name and address, narrows them by a
 * case-insensitive name search, and opens a details dialog when a row is tapped. All three list
 * fields start as the same list given to the constructor. The filter always searches outletList
 * and publishes its result into filteredOutletList, which getItemCount and onBindViewHolder read.
 * Each tap also looks up a grade name for the outlet code through the app's content provider, on
 * the calling thread.
 */
package com.bratedex.polar.moderntrade.NoOrderOutlet;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Outlet.Model.Outlet;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class NoOrderOutletAdapter extends RecyclerView.Adapter<NoOrderOutletAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final List<Outlet> noOrderOutletList;
    private final List<Outlet> outletList;
    private List<Outlet> filteredOutletList;

    /**
     * No copy is made, so an empty query later restores exactly this list object.
     */
    public NoOrderOutletAdapter(Context context, List<Outlet> noOrderOutletList) {
        this.context = context;
        this.noOrderOutletList = noOrderOutletList;
        this.outletList = noOrderOutletList;
        this.filteredOutletList = noOrderOutletList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_no_order_outlet, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, not the original, so a row's position changes after
        // each search.
        final Outlet noOrderOutlet = filteredOutletList.get(position);
        // Prepending "" turns a null name or address into the text "null" instead of passing null
        // to setText.
        holder.outletNameTv.setText("" + noOrderOutlet.getName());
        holder.outletAddressTv.setText("" + noOrderOutlet.getAddress());

        holder.itemView.setOnClickListener(view -> viewOutletDetails(noOrderOutlet));

    }

    private void viewOutletDetails(Outlet noOrderOutlet) {
        // Inflated without a parent because the dialog supplies its own container; the builder
        // uses the adapter's context, which the activity passes in as itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_outlet_details, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        TextView outletNameTv = view.findViewById(R.id.outletNameTv);
        TextView outletCodeTv = view.findViewById(R.id.outletCodeTv);
        TextView outletOwnerTv = view.findViewById(R.id.outletOwnerTv);
        TextView ownerMobileTv = view.findViewById(R.id.ownerMobileTv);
        TextView outletAddressTv = view.findViewById(R.id.outletAddressTv);
        TextView tvFridge = view.findViewById(R.id.tv_fridge);

        outletNameTv.setText("" + noOrderOutlet.getName());
        outletCodeTv.setText("" + noOrderOutlet.getCode());
        outletOwnerTv.setText("" + noOrderOutlet.getOwner_name());
        ownerMobileTv.setText("" + noOrderOutlet.getOwnerMobile());
        outletAddressTv.setText("" + noOrderOutlet.getAddress());
        // Each tap runs a content provider query; an outlet with no matching today-route row shows
        // an empty fridge field.
        tvFridge.setText(""+getFridgeName(noOrderOutlet.getCode()));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so the RecyclerView shows no rows instead of failing.
        return filteredOutletList != null ? filteredOutletList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // getFilter builds a new Filter on every call, and the activity calls it for each
        // keystroke. Matching uses getOutletName with both sides lowercased, so the query "mar"
        // keeps an outlet named "Market Road".
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Outlet> resultList;
                // An empty query returns the original list object itself, so clearing the search
                // shows every outlet again.
                if (charString.isEmpty()) {
                    resultList = outletList;
                } else {
                    List<Outlet> filteredList = new ArrayList<>();
                    for (Outlet row : outletList) {

                        // name match condition
                        if (row.getOutletName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only ever stores a List<Outlet>;
                // notifyDataSetChanged redraws every row because no per-item difference is
                // computed.
                filteredOutletList = (List<Outlet>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns grade_name from today-route rows whose outlet_code equals it. No match gives "".
     */
    private String getFridgeName(String outletCode) {
        String data = "";
        // String.valueOf turns a null code into the literal "null", which is then used as the
        // match value.
        String[] selectionArgs = {String.valueOf(outletCode)};
        String[] projection = {"grade_name"};
        String selection = "outlet_code=?";
        Cursor gradeCursor =context.getContentResolver().query(DataContract.TodayRouteEntry.CONTENT_URI, projection, selection, selectionArgs, null, null);
        Log.d("TAG", "cursor: "+noOrderOutletList.size());
        // When several rows match, each pass overwrites data, so the grade name of the last row in
        // cursor order is the one returned.
        if (gradeCursor.moveToFirst()) {
            do {
                data = gradeCursor.getString(0);
            } while (gradeCursor.moveToNext());
        }
        gradeCursor.close();
        return data;
    }


    /**
     * Caches the two row TextViews so that findViewById runs once per row view rather than on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView outletNameTv, outletAddressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            outletNameTv = itemView.findViewById(R.id.outletNameTv);
            outletAddressTv = itemView.findViewById(R.id.outletAddressTv);
        }
    }
}

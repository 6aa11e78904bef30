/*
 * Shows outlets as tappable names in a RecyclerView and narrows them by a typed query through the
 * Filterable contract. The full list and the displayed list start as the same reference. The
 * filter builds a result from the full list and swaps it into the displayed field, and then the
 * adapter redraws. Binding and the item count read only the displayed list. A tap sends the row's
 * name and id to the listener registered through setItemListener.
 */
package com.bratedex.polar.moderntrade.Report.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;
import java.util.List;

public class MDROutletAdapter extends RecyclerView.Adapter<MDROutletAdapter.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered source; each filter pass starts from here, so an earlier query never
     * shrinks the results of a later one.
     */
    private final List<DeliveryItems> outletList;
    private final Context mCtx;

    /**
     * Click callback; it stays null until setItemListener is called, and taps are ignored while it
     * is null.
     */
    getSelectedData getSelectedData;
    private List<DeliveryItems> filteredDataList;
    public MDROutletAdapter(Context mCtx, List<DeliveryItems> objects) {
        this.mCtx = mCtx;
        this.outletList = objects;
        this.filteredDataList = objects;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the name: for the query "mart"
                // both sides are lowercased, so a row named "Super Mart" is kept.
                String charString = charSequence.toString();
                List<DeliveryItems> resultList;
                if (charString.isEmpty()) {
                    // An empty query restores the whole source list itself rather than a copy.
                    resultList = outletList;
                } else {
                    ArrayList<DeliveryItems> filteredList = new ArrayList<>();
                    for (DeliveryItems row : outletList) {
                        if ((row.getName().toLowerCase().contains(charString.toLowerCase())) ) {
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
                // Filter runs performFiltering off the main thread and this method on it, so the
                // displayed list is replaced only here, followed by a full redraw.
                filteredDataList = (ArrayList<DeliveryItems>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.outlet_spinner_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DeliveryItems selectedDealer = filteredDataList.get(position);

        holder.tvOutletName.setText(selectedDealer.getName());
        holder.tvOutletName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSelectedData != null){
                    // Name and id come from the item captured when the row was bound, so a tap
                    // reports the item shown in that row.
                    getSelectedData.itemClick(selectedDealer.getName(), selectedDealer.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOutletName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOutletName = (TextView) itemView.findViewById(R.id.sptextView);

        }
    }

    public void setItemListener(getSelectedData getSelectedData){
        this.getSelectedData = getSelectedData;
    }
    public interface getSelectedData{
        public void itemClick(String targetLabelName, String targetLabelId);
    }
}

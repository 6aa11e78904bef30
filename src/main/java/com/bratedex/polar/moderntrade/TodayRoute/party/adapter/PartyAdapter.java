/*
 * Shows parties as expandable rows, each holding a nested RecyclerView for that party's outlets.
 * Each Party's visibilityStatus records whether its row is expanded: 0 means collapsed and any
 * other value means expanded. Filling the nested list is handed to the SelectedParty callback,
 * which bind and tap both call without a null check, so setSelectedParty must be called before any
 * row binds. The filter replaces filteredDataList, which is what the rows show, and leaves
 * partyName as the full source list.
 */
package com.bratedex.polar.moderntrade.TodayRoute.party.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.party.model.Party;

import java.util.ArrayList;
import java.util.List;

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.ViewHolder> implements Filterable {

    SelectedParty selectedParty;
    List<Party> partyName;
    Context mContext;
    Activity mActivity;
    OutletAdapter outletAdapter;
    private List<Party> filteredDataList;

    public PartyAdapter(Context mContext, Activity mActivity, List<Party> partyName) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.partyName = partyName;
        // Both fields start as the same list; filtering later points filteredDataList at a new
        // list, or back at partyName.
        this.filteredDataList = partyName;
    }

    @NonNull
    @Override
    public PartyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.party_view, parent, false);
        return new PartyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartyAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        Party party = filteredDataList.get(position);
        holder.tvPartyName.setText(party.getPartyName());
        // A collapsed row shows arrow_down and hides its nested list; an expanded row shows
        // arrow_up and a visible list.
        holder.ibIcon.setBackgroundResource(party.getVisibilityStatus() == 0 ? R.drawable.arrow_down : R.drawable.arrow_up);
        holder.rvOutletList.setVisibility(party.getVisibilityStatus() == 0 ? View.GONE : View.VISIBLE);
        // A recycled row's list still holds the outlets of the party it showed before.
        if (party.getVisibilityStatus() != 0)
            selectedParty.onPartyClick(position, party.getPartyId(), holder.rvOutletList);
        holder.llParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the toggle on every tap, so collapsing also rebuilds
                // the outlet adapter, although the list is then hidden.
                selectedParty.onPartyClick(position, party.getPartyId(), holder.rvOutletList);
                // Only 0 counts as collapsed and turns to 1; any other status turns back to 0.
                if (party.getVisibilityStatus() == 0) {
                    party.setVisibilityStatus(1);
                    holder.ibIcon.setBackgroundResource(R.drawable.arrow_up);
                    holder.rvOutletList.setVisibility(View.VISIBLE);
                } else {
                    holder.ibIcon.setBackgroundResource(R.drawable.arrow_down);
                    party.setVisibilityStatus(0);
                    holder.rvOutletList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPartyName;
        RelativeLayout llParty;
        RecyclerView rvOutletList;
        ImageButton ibIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPartyName = itemView.findViewById(R.id.tv_party_name);
            llParty = itemView.findViewById(R.id.ll_party);
            rvOutletList = itemView.findViewById(R.id.rv_outlet_list);
            ibIcon = itemView.findViewById(R.id.ib_icon);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on the party name; for example,
                // the query "ra" keeps "Ram Stores" and "Bharat" but drops "Om Traders".
                String charString = constraint.toString();
                List<Party> resultList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list object itself rather than a copy.
                    resultList = partyName;
                } else {
                    List<Party> filteredList = new ArrayList<>();
                    for (Party row : partyName) {
                        if (row.getPartyName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // performFiltering runs on a worker thread and this runs on the UI thread. The
                // cast holds because the activity passes an ArrayList and the filtered branch also
                // builds one.
                filteredDataList = (ArrayList<Party>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public void setSelectedParty(SelectedParty selectedParty) {
        this.selectedParty = selectedParty;
    }

    public interface SelectedParty {
        /**
         * position is the row's index in filteredDataList at bind time, and rvOutletList is the
         * row's nested list for the callback to fill.
         */
        void onPartyClick(int position, int partyId, RecyclerView rvOutletList);
    }
}

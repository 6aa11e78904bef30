/*
 * Shows the entries held by MarketMissingShared in a RecyclerView and offers a floating button
 * that opens MarketMIssing_Brands_Activity. onCreateView inflates the layout, loads the entries as
 * PrefData key/value pairs, logs each pair and binds them through MissingMarketRecyclerAdapter.
 * onResume repeats the load and builds a fresh adapter, so entries added in the opened activity
 * appear when the user comes back.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMIssing_Brands_Activity;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissingShared;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class MarketReturnFragment extends Fragment {
    private MissingMarketRecyclerAdapter mPrefAdapter;
    private MarketMissingShared MMS;
    private RecyclerView recyclerViewPrefValues;
    private List<PrefData> mPrefDataList;
    private List<PrefData> MissingList;
    private Context mContext = getActivity();

    public MarketReturnFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market__return, container, false);

        MMS=new MarketMissingShared(getActivity());
        MissingList = MMS.getAllValues(requireActivity());
        // Logs each key and value at error level; the loop only reads the list and does not change
        // it.
        for(int i=0;i<MissingList.size();i++){
            PrefData element = MissingList.get(i);
            Log.e("MISSSINGLIST", "onCreateView: "+element.key+"--"+element.value );

        }
        recyclerViewPrefValues = (RecyclerView)view.findViewById(R.id.recycler_view_pref_values);
        mPrefAdapter = new MissingMarketRecyclerAdapter(getActivity(), MissingList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        FloatingActionButton addNewCategoryFab = (FloatingActionButton)view.findViewById(R.id.fabBtn);
        // The button only launches the activity; the list is refreshed in onResume when this
        // fragment becomes visible again.
        addNewCategoryFab.setOnClickListener(view1 -> {
            Intent intent= new Intent(getActivity(), MarketMIssing_Brands_Activity.class);
            startActivity(intent);
        });
        return  view;

    }



    @Override
    public void onResume() {
        // recyclerViewPrefValues is assigned in onCreateView, which the fragment lifecycle runs
        // before onResume, so it is set by the time it is used here. A new adapter replaces the
        // old one instead of notifying it of changes.
        super.onResume();
        MMS=new MarketMissingShared(getActivity());
        MissingList = MMS.getAllValues(getActivity());
        mPrefAdapter = new MissingMarketRecyclerAdapter(getActivity(), MissingList);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

    }
}

/*
 * Lists the SKUs still pending for the retailer stored in the user session, or shows a no-data
 * message when there are none.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Tab_Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.PendingSkuAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Models.PendingSku;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class PendingFragment extends Fragment {
    private static final String TAG = "PendingFragment";

    private RecyclerView pendingSkuRv;
    private TextView noDataFoundTv;
    private UserSessionManager session;
    private SkuModelOrder skuModel;
    private List<PendingSku> pendingSkuList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        // The views, the session and the SKU model must be ready before the pending list is loaded
        // and bound, so these calls run in this order.
        initViews(view);
        initVariables();
        pendingSkuList = skuModel.getPendingSkuList(session.getRetailerId());
        populateRecyclerView();

        return view;
    }

    private void initVariables() {
        session = new UserSessionManager(requireActivity());
        skuModel = new SkuModelOrder(requireActivity());
    }

    private void populateRecyclerView() {
        // A null or empty list only reveals the message; the RecyclerView then gets no adapter and
        // stays blank.
        if (pendingSkuList == null || pendingSkuList.size() == 0) {
            noDataFoundTv.setVisibility(View.VISIBLE);
        } else {
            // The list is fetched once per view creation, so changes to pending SKUs appear only
            // when the view is rebuilt.
            PendingSkuAdapter adapter = new PendingSkuAdapter(requireActivity(), pendingSkuList);
            pendingSkuRv.setAdapter(adapter);
        }
    }

    private void initViews(View view) {
        pendingSkuRv = view.findViewById(R.id.pendingSkuRv);
        noDataFoundTv = view.findViewById(R.id.noDataFoundTv);
    }
}

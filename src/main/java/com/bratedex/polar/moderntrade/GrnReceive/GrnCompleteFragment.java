package com.bratedex.polar.moderntrade.GrnReceive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

/**
 * Tab for orders with status "10", the only status for which the adapter shows GRN date, GRN
 * number and PO number.
 */
public class GrnCompleteFragment extends Fragment {
    private RecyclerView recyclerView;
    private GrnViewModel viewModel;
    public GrnCompleteFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grn_complete, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(GrnViewModel.class);
        return view;
    }

    private void populateRecyclerView() {
        // Create a new adapter and pass it the list of items
        GrnOrderAdapter adapter = new GrnOrderAdapter(requireContext(),viewModel.getGrnCompleteList("10"));
        // Call the setAdapter() method on the RecyclerView object to set the adapter
        recyclerView.setAdapter(adapter);
        // Call the notifyDataSetChanged() method on the adapter to notify the adapter that the data has changed
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume(){
        super.onResume();
        // onResume always runs after onCreateView has set recyclerView and viewModel. Reloading on
        // every resume lets newly received GRNs appear.
        populateRecyclerView();
    }
}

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
 * Tab for orders fetched with status "5". The adapter hides the GRN rows for them because it shows
 * those rows only for status "10".
 */
public class DeliveredOrderFragment extends Fragment {
    private RecyclerView recyclerView;
    private GrnViewModel viewModel;
    public DeliveredOrderFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivered_order, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Initialize the ViewModel
        viewModel = new ViewModelProvider(this).get(GrnViewModel.class);
        return view;
    }

    private void populateRecyclerView() {
        // Create a new adapter and pass it the list of items
        GrnOrderAdapter adapter = new GrnOrderAdapter(requireContext(),viewModel.getGrnOrderList("5"));
        // Call the setAdapter() method on the RecyclerView object to set the adapter
        recyclerView.setAdapter(adapter);
        // Call the notifyDataSetChanged() method on the adapter to notify the adapter that the data has changed
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume(){
        super.onResume();
        // The list is rebuilt here rather than in onCreateView, so it reloads each time the tab
        // comes back, for example after returning from order details.
        populateRecyclerView();
    }
}

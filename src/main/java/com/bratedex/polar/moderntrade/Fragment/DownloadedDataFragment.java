/*
 * Shows downloaded records in a RecyclerView, with a spinner of table names above it. The table
 * names arrive through the constructor and are also kept in the argument bundle, so onCreate can
 * read them back when the fragment manager recreates the fragment through the empty constructor.
 * onCreateView first loads rows for every listed table from the activity-scoped
 * SyncDataLogViewModel, then fills the spinner. Each spinner selection swaps the list for that
 * single table's rows.
 */
package com.bratedex.polar.moderntrade.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Activity.SyncDataLogActivity;
import com.bratedex.polar.moderntrade.Models.DownloadedDataList;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.ViewModel.SyncDataLogViewModel;
import com.bratedex.polar.moderntrade.adapter.CustomTableNamesSpinnerAdapter;
import com.bratedex.polar.moderntrade.adapter.DownloadedDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadedDataFragment extends Fragment {

    private SyncDataLogActivity syncDataLogActivity;
    private SyncDataLogViewModel syncDataLogViewModel;
    private RecyclerView recyclerView;
    private DownloadedDataAdapter adapter;
    private List<DownloadedDataList> downDataList;
    private Spinner spinner;
    private List<String> downTableNames;
    private String aTableName;


    /**
     * Stores the names under the "tableNames" key that onCreate reads. onCreate then replaces both
     * fields set here with values from the host activity and the bundle.
     */
    public DownloadedDataFragment(SyncDataLogActivity syncDataLogActivity, List<String> downTableNames) {
        this.syncDataLogActivity = syncDataLogActivity;
        this.downTableNames = downTableNames;
        Bundle args = new Bundle();
        // putStringArrayList takes an ArrayList, so the names are copied into one whatever List
        // type the caller passed.
        args.putStringArrayList("tableNames", new ArrayList<>(downTableNames));
        setArguments(args);
    }

    /**
     * The fragment manager recreates the fragment with this constructor and the arguments above.
     */
    public DownloadedDataFragment() {
    }

    public static DownloadedDataFragment newInstance(SyncDataLogActivity syncDataLogActivity, List<String> tableNames) {
        return new DownloadedDataFragment(syncDataLogActivity, tableNames);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SyncDataLogActivity or this cast throws ClassCastException. The host
        // also serves as the context and the view model owner below.
        syncDataLogActivity = (SyncDataLogActivity) requireActivity();
        // requireArguments throws IllegalStateException if no bundle was set, so the fragment has
        // to be built through the two-argument constructor or newInstance first.
        downTableNames = requireArguments().getStringArrayList("tableNames");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_downloaded_data, container, false);
        init(view);
        // init has to run before this line, because it assigns the view model and the RecyclerView
        // used here and in setupRecyclerView.
        downDataList = syncDataLogViewModel.getDownloadedData(downTableNames, syncDataLogActivity);
        setupRecyclerView(downDataList);
        setupSpinner(downTableNames);


        // A Spinner also reports its starting selection once it is laid out, so the first table's
        // rows soon replace the all-tables list loaded above.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long l) {

                // The selected item is turned into text with String.valueOf, so a null item would
                // become the string "null".
                aTableName = String.valueOf(spinner.getSelectedItem());
                setupRecyclerView(syncDataLogViewModel.getSingleTableData(aTableName, syncDataLogActivity));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        return view;
    }

    private void setupSpinner(List<String> downTableNames) {

        CustomTableNamesSpinnerAdapter adp = new CustomTableNamesSpinnerAdapter(syncDataLogActivity, R.layout.spinner_dropdown_item, downTableNames);
        spinner.setAdapter(adp);

    }

    /**
     * Each call builds a new adapter and layout manager for the given list, so switching tables
     * replaces the whole list rather than merging rows.
     */
    private void setupRecyclerView(List<DownloadedDataList> downDataList) {
        adapter = new DownloadedDataAdapter(syncDataLogActivity, downDataList, syncDataLogActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(syncDataLogActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void init(View view) {
        // Scoped to the activity, so every fragment hosted by the same SyncDataLogActivity shares
        // one view model instance.
        syncDataLogViewModel =
                ViewModelProviders.of(syncDataLogActivity).get(SyncDataLogViewModel.class);

        recyclerView = view.findViewById(R.id.recyclearView);
        // Placeholder only; onCreateView overwrites it with the view model's result right after
        // init.
        downDataList = new ArrayList<>();
        spinner = view.findViewById(R.id.spDownTables);
    }

}

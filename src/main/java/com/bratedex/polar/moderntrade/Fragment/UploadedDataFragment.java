/*
 * Shows upload sync status records for a list of table names in a RecyclerView, with a spinner
 * that narrows the list to one table. The names are saved in the argument bundle under
 * "tableNames", so onCreate can restore them when the fragment is rebuilt through the empty
 * constructor. onCreateView binds the views and the activity-scoped SyncDataLogViewModel in init,
 * loads status rows for all names, then fills the spinner. getSyncStatusData serves both the full
 * list and the one-table case.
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
import com.bratedex.polar.moderntrade.Models.SyncedDataList;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.ViewModel.SyncDataLogViewModel;
import com.bratedex.polar.moderntrade.adapter.CustomTableNamesSpinnerAdapter;
import com.bratedex.polar.moderntrade.adapter.SyncHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadedDataFragment extends Fragment {

    private SyncDataLogActivity syncDataLogActivity;
    private SyncDataLogViewModel syncDataLogViewModel;
    private RecyclerView recyclerView;
    private SyncHistoryAdapter adapter;
    private Spinner spinner;
    private List<SyncedDataList> arrayList;
    private List<String> upTableNames;
    private String aTableName;


    /**
     * Keeps the caller's names and copies them into an ArrayList in the bundle. onCreate later
     * takes both fields from the host activity and that bundle instead.
     */
    public UploadedDataFragment(SyncDataLogActivity syncDataLogActivity, List<String> upTableNames) {
        this.syncDataLogActivity = syncDataLogActivity;
        this.upTableNames = upTableNames;
        Bundle args = new Bundle();
        args.putStringArrayList("tableNames", new ArrayList<>(upTableNames));
        setArguments(args);
    }

    /**
     * The fragment manager recreates the fragment with this constructor and the arguments above.
     */
    public UploadedDataFragment() {
    }

    public static UploadedDataFragment newInstance(SyncDataLogActivity syncDataLogActivity, List<String> tableNames) {
        return new UploadedDataFragment(syncDataLogActivity, tableNames);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException unless the host is a SyncDataLogActivity.
        syncDataLogActivity = (SyncDataLogActivity) requireActivity();
        // Throws IllegalStateException when no arguments were set, which is why the constructor
        // above always sets them.
        upTableNames = requireArguments().getStringArrayList("tableNames");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_uploaded_data, container, false);
        init(view);

        // Needs init to have set syncDataLogViewModel first.
        arrayList = syncDataLogViewModel.getSyncStatusData(upTableNames, syncDataLogActivity);

        setupRecyclerView(arrayList);

        setupSpinner(upTableNames);


        // The spinner reports its starting selection as well, so the first table's rows soon
        // replace the all-tables list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long l) {

                aTableName = String.valueOf(spinner.getSelectedItem());
                // getSyncStatusData takes a list of names, so the single choice is wrapped in a
                // one-element list and only that table is queried.
                ArrayList<String> al = new ArrayList<>();
                al.add(aTableName);
                setupRecyclerView(syncDataLogViewModel.getSyncStatusData(al, syncDataLogActivity));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        return view;
    }

    private void setupSpinner(List<String> upTableNames) {

        // Uses the support library's simple dropdown row layout, unlike the downloaded-data
        // screen, which uses its own row layout.
        CustomTableNamesSpinnerAdapter adp = new CustomTableNamesSpinnerAdapter(syncDataLogActivity, R.layout.support_simple_spinner_dropdown_item, upTableNames);
        spinner.setAdapter(adp);
    }

    /**
     * A fresh adapter and layout manager are made on every call, and the previous list is dropped.
     */
    private void setupRecyclerView(List<SyncedDataList> arrayList) {
        adapter = new SyncHistoryAdapter(syncDataLogActivity, arrayList, syncDataLogActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(syncDataLogActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void init(View view) {
        // The view model comes from the activity, so this fragment and any sibling fragment of the
        // same activity see one instance.
        syncDataLogViewModel =
                ViewModelProviders.of(syncDataLogActivity).get(SyncDataLogViewModel.class);
        recyclerView = view.findViewById(R.id.recyclearView);
        // Placeholder, replaced by the result of getSyncStatusData in onCreateView.
        arrayList = new ArrayList<>();
        spinner = view.findViewById(R.id.spUpTables);


    }
}

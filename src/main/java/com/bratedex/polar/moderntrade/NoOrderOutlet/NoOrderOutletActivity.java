/*
 * Shows a searchable list of outlets, choosing between the no-order list and the PDF list based on
 * the intent extra isPdf. onCreate reads that extra and creates the view model first, then finds
 * the views, then wires the listeners, and only then builds the adapter. The search listener reads
 * the adapter field only when the user types, by which point the adapter is already set. Each list
 * loader builds a new adapter and attaches it to the RecyclerView, and every search change or
 * submit is passed to that adapter's filter.
 */
package com.bratedex.polar.moderntrade.NoOrderOutlet;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Outlet.ViewModel.OutletViewModel;
import com.bratedex.polar.moderntrade.R;

public class NoOrderOutletActivity extends AppCompatActivity {
    private Activity activity;
    private SearchManager searchManager;
    private ImageView backBtn;
    private RecyclerView outletListRv;
    private SearchView searchView;
    private OutletViewModel viewModel;
    private NoOrderOutletAdapter adapter;
    private String isPdf;
    private TextView tvMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_order_outlet);
        initVariables();
        initViews();
        initListener();

        // Only the exact lowercase string "yes" selects the PDF list; any other value, including
        // "Yes", shows the no-order list.
        if (isPdf.equals("yes")){
            getPdfOutletList();
        }else {
            getNoOrderOutletList();
        }

    }

    private void initListener() {
        backBtn.setOnClickListener(view -> onBackPressed());

        // Both callbacks run the same filter and return false, so the SearchView still carries out
        // its default handling on submit. Any exception, such as filtering while adapter is still
        // null, is only logged.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                try {
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
        });
    }

    private void initVariables() {
        activity = this;
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // getExtras() is null when the intent carries no extras, so whoever starts this screen
        // must always put an isPdf string.
        isPdf = getIntent().getExtras().getString("isPdf");
        viewModel = new ViewModelProvider(this).get(OutletViewModel.class);

    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        outletListRv = findViewById(R.id.outletListRv);
        tvMenu = findViewById(R.id.titleTv);


        searchView = findViewById(R.id.sv_outlet_search);
        // Attaches this activity's searchable configuration from the system SearchManager, and
        // Integer.MAX_VALUE lets the search box take all the width its parent allows.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Uses the same "yes" test as onCreate, so the title always matches the list that is
        // loaded.
        if (isPdf.equals("yes")){
            tvMenu.setText("PDF Outlet");
        }else {
            tvMenu.setText("No Order Outlet List");
        }

    }

    /**
     * Each call replaces the adapter with a new one built around whatever list the view model
     * returns, so any earlier search filter is dropped.
     */
    public void getNoOrderOutletList(){
        adapter = new NoOrderOutletAdapter(activity, viewModel.getNoOrderOutletList());
        outletListRv.setAdapter(adapter);
    }

    public void getPdfOutletList(){
        adapter = new NoOrderOutletAdapter(activity, viewModel.getPdfOutletList());
        outletListRv.setAdapter(adapter);
    }
}

/*
 * Lists orders that the view model returns for status code "4", one row each through
 * InvoiceOrderAdapter. While this screen is open, a "FromInvoice" preference is set, and back
 * removes it. The adapter is rebuilt on every resume, so the list reflects changes made on screens
 * opened from it, such as a cancelled invoice.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.InvoiceOrderAdapter;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;

public class InvoiceListActivity extends AppCompatActivity {

    private ImageView backBtn;
    private Context mContext;
    private RecyclerView recyclerView;
    private OrderViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        initVariables();

        initListeners();
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> this.onBackPressed());
    }

    private void initVariables() {
        mContext = getApplicationContext();
        backBtn = findViewById(R.id.backBtn);
        recyclerView = findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        // Set once, when the activity is created, and removed in onBackPressed, so it marks this
        // list as open.
        LpscPreference.saveString(mContext, "FromInvoice", "start");
    }

    private void populateRecyclerView() {
        // The adapter receives this activity twice, presumably as both a context and a second
        // parameter whose role is not shown. Each call builds a fresh adapter from a new query
        // rather than updating the old one.
        InvoiceOrderAdapter adapter = new InvoiceOrderAdapter(this, this, viewModel.getOrderList("4"));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateRecyclerView();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LpscPreference.removeString(mContext, "FromInvoice");
    }
}

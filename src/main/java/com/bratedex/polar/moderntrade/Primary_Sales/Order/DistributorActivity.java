/*
 * Screen that lists distributors in a RecyclerView. It reads a PAYMENT extra from its launching
 * intent and passes that flag to DistributorAdapter. The adapter uses the flag to decide whether a
 * row tap opens payment or ordering.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

public class DistributorActivity extends AppCompatActivity {

    private OrderViewModel viewModel;

    private RecyclerView recyclerView;
    private ImageView backBtn;
    private Activity mActivity;
    /**
     * This default is overwritten whenever an intent is present, so it does not survive a missing
     * extra.
     */
    private String isPaymentPage = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor);
        // The order matters: the back listener needs backBtn from initViews, and
        // populateRecyclerView needs viewModel and recyclerView from initVariables.
        initViews();
        initVariables();
        initListeners();

        populateRecyclerView();
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
    }

    private void initVariables() {
        mActivity = this;
        recyclerView = findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent; the adapter compares with
            // "YES".equals, so null then behaves like "NO".
            isPaymentPage = getIntent().getStringExtra("PAYMENT");
        }
    }

    private void populateRecyclerView() {
        DistributorAdapter adapter = new DistributorAdapter(this, viewModel.getDistributorList(), mActivity, isPaymentPage);
        recyclerView.setAdapter(adapter);
    }
}

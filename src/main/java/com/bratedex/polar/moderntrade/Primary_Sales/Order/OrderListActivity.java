/*
 * Lists the orders that have one status and hands them to OrderAdapter, which opens the detail
 * screen when a row is tapped. The isGoods extra picks the screen title and the status filter. The
 * list is rebuilt on every resume so it reflects decisions made on the detail screen.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

public class OrderListActivity extends AppCompatActivity {
    private ImageView backBtn;
    Activity mActivity;
    private RecyclerView recyclerView;
    private TextView tvLogo;

    private OrderViewModel viewModel;
    String isGoodsOrApproval = "", status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initVariables();
        initListeners();
        populateRecyclerView();
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    private void initVariables() {
        backBtn = findViewById(R.id.backBtn);
        mActivity = this;
        recyclerView = findViewById(R.id.recyclerView);
        tvLogo = findViewById(R.id.titleTv);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        // The isGoods extra must be supplied. Only the exact value yes selects Goods Receive with
        // status 4; any other value selects Order Approval with status 1.
        isGoodsOrApproval  = getIntent().getExtras().getString("isGoods");
        if (isGoodsOrApproval.equals("yes")){
            tvLogo.setText("Goods Receive");
            status = "4";
        }else {
            tvLogo.setText("Order Approval");
            status = "1";
        }
    }

    private void populateRecyclerView() {
        // A new adapter is built from a fresh query on each call; this activity is passed both as
        // the context and as the activity that owns the progress dialog.
        OrderAdapter mAdapter = new OrderAdapter(
                this,
                viewModel.getOrderList(status),
                mActivity);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already populated the list, so the first showing queries twice; on later
        // returns the list is queried again.
        populateRecyclerView();
    }
}

/*
 * Shows the header, totals and line items of one order passed in through intent extras, and lets
 * the user submit an approval decision for it. onCreate calls its helpers in a fixed order. Views
 * must be found before initVariables hides the action label and renames the approve button, and
 * the view model must exist before items are loaded by columnId. A decision is stored through
 * OrderViewModel, the screen closes, and an upload sync and then a download sync are requested.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.Order;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.utils.AppUtility;

public class OrderDetailsActivity extends AppCompatActivity {
    private ImageView backBtn;
    private RecyclerView recyclerView;
    private TextView dateTv, orderIdTv, dbNameTv, amountTv, statusTv, tvTotalBill, tvAction, tvFreeQty, tvTotalDiscount, tvNetAmount;
    private Button approveBtn, rejectBtn;
    private OrderViewModel viewModel;
    private String orderId, orderDate, dbName, status, columnId;
    /**
     * These defaults are overwritten by the intent extras; an absent extra gives null.
     */
    private String orderAmount = "0.0",discount = "0.0";
    private Context mContext;
    private UserSessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initViews();
        initVariables();
        populateRecyclerView();
        initListeners();
    }

    private void populateRecyclerView() {
        if (getIntent() != null) {
            columnId = getIntent().getStringExtra("COLUMN_ID");
            orderId = getIntent().getStringExtra("ORDER_ID");
            orderDate = getIntent().getStringExtra("ORDER_DATE");
            dbName = getIntent().getStringExtra("DB_NAME");
            orderAmount = getIntent().getStringExtra("ORDER_AMOUNT");
            status = getIntent().getStringExtra("STATUS");
            discount = getIntent().getStringExtra("DISCOUNT");

            dateTv.setText(orderDate + "");
            orderIdTv.setText(orderId + "");
            dbNameTv.setText(dbName + "");
            // The amount is parsed outside the try block, so non-numeric amount text throws here.
            // Only the net amount calculation below is guarded.
            amountTv.setText(AppUtility.format( Double.parseDouble(orderAmount)) + "");
            statusTv.setText(status + "");
            // The total bill shows the raw amount string, while the header amount above is
            // formatted.
            tvTotalBill.setText(orderAmount);
            tvTotalDiscount.setText(discount);
            try {
                // A discount of the text null counts as zero. For example, amount 1500.0 with
                // discount 100 gives 1400.0, and with discount null gives 1500.0. A parse failure
                // only logs and leaves the net amount text unchanged.
                double net = Double.parseDouble(orderAmount) - Double.parseDouble(discount.equals("null")?"0.0":discount);
                tvNetAmount.setText(net+"");
            }catch (Exception e){
                Log.e("Error", "Error");
            }

            // Items are looked up by the row's column id, not by the order id shown in the header.
            OrderedItemsAdapter mAdapter = new OrderedItemsAdapter(getApplicationContext(),
                    viewModel.getOrderItemList(columnId));
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());
        // Role 8 sends status 2 on approve and 6 on reject. Other roles send 5 on approve, and
        // their reject button gets no listener.
        if (sessionManager.getRoleCode() == 8){
            approveBtn.setOnClickListener(view -> insertApprovalStatus("2"));
            rejectBtn.setOnClickListener(view -> insertApprovalStatus("6"));
        }
        else{ // Flag to approve order
            approveBtn.setOnClickListener(view -> insertApprovalStatus("5"));
        }
    }

    private void insertApprovalStatus(String status) {
        viewModel.submitApprovalStatus(columnId, status);
        // Whatever decision was sent, the order's stored status is set to 2.
        viewModel.updateStatus(columnId,"2");
        Toast.makeText(this, getString(R.string.e_approval_status_submit), Toast.LENGTH_SHORT).show();
        finish();
        // Upload is requested before download, so the decision is queued for sending before fresh
        // data is pulled.
        SyncUtils.TriggerRefresh("up");
        SyncUtils.TriggerRefresh("down");
    }

    private void initVariables() {
        mContext = getApplicationContext();
        recyclerView = findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        sessionManager = new UserSessionManager(mContext);
        // The action label is always hidden, and only role 8 gets the Approve label.
        tvAction.setVisibility(View.GONE);
        if (sessionManager.getRoleCode() == 8)
            approveBtn.setText("Approve");
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        dateTv = findViewById(R.id.dateTv);
        orderIdTv = findViewById(R.id.orderIdTv);
        dbNameTv = findViewById(R.id.dbNameTv);
        amountTv = findViewById(R.id.amountTv);
        statusTv = findViewById(R.id.statusTv);
        tvTotalBill = findViewById(R.id.tvTotalBill);
        recyclerView = findViewById(R.id.recyclerView);
        approveBtn = findViewById(R.id.nextBtn);
        rejectBtn = findViewById(R.id.rejectBtn);
        tvFreeQty = findViewById(R.id.tv_free_qty);
        tvTotalDiscount = findViewById(R.id.tvTotalDiscount);
        tvNetAmount = findViewById(R.id.tv_net_amount);
        tvAction = findViewById(R.id.tv_action);
    }
}

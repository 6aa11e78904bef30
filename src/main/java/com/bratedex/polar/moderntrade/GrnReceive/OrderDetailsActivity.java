/*
 * Shows one order's header and line items for goods-received-note handling, taking every order
 * field from the launching intent. onCreate binds views first, then creates the view models, then
 * reads the intent, so the text views exist before getIntentData fills them; listeners are wired
 * last. The line list is rebuilt in onResume, so coming back from the receive screen reloads it
 * for the same order id and status. An order with status "10" shows its GRN date, GRN number and
 * PO number and hides the bottom bar. Any other status shows the bar, whose next button forwards
 * column id, order id, PO number and amount to GrnReceiveActivity.
 */
package com.bratedex.polar.moderntrade.GrnReceive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class OrderDetailsActivity extends AppCompatActivity implements GrnListener {
    private static final String TAG = OrderDetailsActivity.class.getSimpleName();

    private Activity activity;
    private Context mContext;
    /**
     * Order fields are copied from intent extras in getIntentData. The empty initial values of
     * grnDate, grnNumber and po_no are replaced there, and getStringExtra yields null for an
     * absent extra; grnAmount and grnImg keep their empty initial values.
     */
    private String columnId, orderId, soId, orderDate, orderAmount, dbName, partyName, outletName, challanNo, paymentTypeId,
            deliveryDate, orderStatus, grnDate = "", grnNumber = "", grnAmount = "", grnImg = "", po_no = "";

    private TextView tvDB, partyNameTv, dateTv, deliveryDateTv, orderIdTv, deliveredCtnTv, deliveredAmountTv, grnDateTv,
            grnNumberTv, poNoTv;

    private ImageView backBtn, grnImageIv;

    private RecyclerView recyclerView;

    private Button nextBtn;

    private ActivityResultLauncher<Intent> cameraLauncher;

    private MainActivityViewModel mainActivityViewModel;
    private GrnViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details3);
        initViews();
        initVariables();
        getIntentData();
        initListeners();
    }

    /**
     * Each text is built as "" plus the value, so a null extra shows as the text null instead of
     * being passed to setText as null. ORDER_STATUS must be present, because equals is called on
     * it, and ORDER_AMOUNT must parse as a number.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            columnId = getIntent().getStringExtra("COLUMN_ID");
            orderId = getIntent().getStringExtra("ORDER_ID");
            soId = getIntent().getStringExtra("SO_ID");
            orderDate = getIntent().getStringExtra("ORDER_DATE");
            dbName = getIntent().getStringExtra("DB_NAME");
            orderAmount = getIntent().getStringExtra("ORDER_AMOUNT");
            partyName = getIntent().getStringExtra("PARTY_NAME");
            outletName = getIntent().getStringExtra("OUTLET_NAME");
            challanNo = getIntent().getStringExtra("CHALLAN_NO");
            paymentTypeId = getIntent().getStringExtra("PAYMENT_TYPE_ID");
            orderStatus = getIntent().getStringExtra("ORDER_STATUS");
            po_no = getIntent().getStringExtra("PO_NO");
            grnDate = getIntent().getStringExtra("GRN_DATE");
            grnNumber = getIntent().getStringExtra("GRN_NUMBER");
            deliveryDate = getIntent().getStringExtra("DELIVERY_DATE");

            Log.d(TAG, "columnId: " + columnId);

            tvDB.setText("" + dbName);
            partyNameTv.setText("" + partyName);
            dateTv.setText("" + orderDate);
            deliveryDateTv.setText("" + deliveryDate);
            orderIdTv.setText("" + soId);
            // For example, ORDER_AMOUNT "1250" parses to 1250.0 and is passed to AppUtility.format
            // for display; a missing or non-numeric value makes Double.parseDouble throw.
            deliveredAmountTv.setText("" + AppUtility.format(Double.parseDouble(orderAmount)));

            // Status "10" means the GRN has already been received: show its details instead of the next button
            if (orderStatus.equals("10")) {
                findViewById(R.id.bottom).setVisibility(View.GONE);
                findViewById(R.id.grnDateRow).setVisibility(View.VISIBLE);
                findViewById(R.id.grnNumberRow).setVisibility(View.VISIBLE);
                findViewById(R.id.poNoRow).setVisibility(View.VISIBLE);
                grnDateTv.setText("" + grnDate);
                grnNumberTv.setText("" + grnNumber);
                poNoTv.setText("" + po_no);
            } else {
                findViewById(R.id.bottom).setVisibility(View.VISIBLE);
                findViewById(R.id.grnDateRow).setVisibility(View.GONE);
                findViewById(R.id.grnNumberRow).setVisibility(View.GONE);
                findViewById(R.id.poNoRow).setVisibility(View.GONE);
            }
        }
    }

    private void initListeners() {
        backBtn.setOnClickListener(v -> onBackPressed());
        // Every extra is prefixed with "", so the next screen always receives a string for each
        // key, the text null when the field was missing here.
        nextBtn.setOnClickListener(v -> {
            Intent intent = new Intent(OrderDetailsActivity.this, GrnReceiveActivity.class);
            intent.putExtra("COLUMN_ID", "" + columnId);
            intent.putExtra("ORDER_ID", "" + orderId);
            intent.putExtra("PO_NO", "" + po_no);
            intent.putExtra("ORDER_AMOUNT", "" + orderAmount);
            startActivity(intent);
        });
    }

    /**
     * Both view models are scoped to this activity through ViewModelProvider. mContext holds the
     * application context, which the toast in saveBtnAction uses.
     */
    private void initVariables() {
        mContext = getApplicationContext();
        activity = OrderDetailsActivity.this;

        recyclerView = findViewById(R.id.recyclerView);

        viewModel = new ViewModelProvider(OrderDetailsActivity.this).get(GrnViewModel.class);
        mainActivityViewModel = new ViewModelProvider(OrderDetailsActivity.this).get(MainActivityViewModel.class);
    }

    /**
     * Fetches the lines for this order and status from GrnViewModel, attaches a new adapter with
     * this activity as listener, then sums each line's carton count. For example, lines with "3"
     * and "5" show 8. Each getOrderCtn value must parse as an integer. With an empty list the
     * total text is left as it was.
     */
    private void populateRecyclerView() {
        List<GrnOrderLine> list = viewModel.getGrnOrderLineList(OrderDetailsActivity.this, orderId, orderStatus);
        GrnOrderLineAdapter adapter = new GrnOrderLineAdapter(OrderDetailsActivity.this, OrderDetailsActivity.this, list);
        recyclerView.setAdapter(adapter);

        if (list.size() > 0) {
            int itemCount = 0;
            for (int i = 0; i < list.size(); i++) {
                int itemTempCount = Integer.parseInt(list.get(i).getOrderCtn());
                itemCount += itemTempCount;
            }
            deliveredCtnTv.setText("" + itemCount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateRecyclerView();
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        tvDB = findViewById(R.id.tvDB);
        partyNameTv = findViewById(R.id.partyNameTv);
        dateTv = findViewById(R.id.dateTv);
        deliveryDateTv = findViewById(R.id.deliveryDateTv);
        orderIdTv = findViewById(R.id.orderIdTv);

        recyclerView = findViewById(R.id.recyclerView);

        nextBtn = findViewById(R.id.nextBtn);

        deliveredCtnTv = findViewById(R.id.deliveredCtnTv);
        deliveredAmountTv = findViewById(R.id.deliveredAmountTv);
        grnDateTv = findViewById(R.id.grnDateTv);
        grnNumberTv = findViewById(R.id.grnNumberTv);
        poNoTv = findViewById(R.id.poNoTv);
    }

    /**
     * Submits the GRN values held in the fields, then updates the order status for the same order
     * id, shows the success message and closes the screen.
     */
    private void saveBtnAction() {
        viewModel.submitGrnReceive(orderId, grnDate, grnNumber, grnAmount, po_no, grnImg);
        viewModel.updateStatus(orderId);
        Toast.makeText(mContext, getString(R.string.grn_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onChangeResult(String totalCtn, String totalAmount) {

    }
}

/*
 * Shows one invoice's header from the launching intent's extras, lists SKU entries kept in
 * preferences, and lets the user either proceed to receiving or cancel the invoice. onCreate fills
 * the header and records a baseline quantity from the view model. onResume reloads the SKU entries
 * and recomputes the total bill each time the screen returns. Next goes straight to
 * InvoiceReceiveActivity unless the view model reports a quantity change against that baseline, in
 * which case a reason must be picked first. Back clears the saved invoice id and the whole
 * PrefUtil preference store.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.InvoiceReceived;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.Reason;
import com.bratedex.polar.moderntrade.Primary_Sales.Order.OrderViewModel;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.ViewModel.MainActivityViewModel;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailsActivity extends AppCompatActivity {
    
    private static final String TAG = "InvoiceDetailsActivity";
    private TextView dateTv;
    private TextView dbNameTv;
    private TextView amountTv;
    private TextView orderIdTv;
    private ImageView backBtn;
    private Context mContext;
    private Activity mActivity;
    private RecyclerView recyclerView;
    private Button nextBtn;
    private Button btnCancel;
    private OrderViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    private TextView tvTotalBill;
    private String columnId;
    private String orderId;
    private String orderAmount;
    private String soId;
    private String orderDate;
    private String dbName;
    /**
     * Reset to zero and re-summed on every removeExistFreeSku call, so it reflects only the
     * current preference entries.
     */
    private double totalAmount = 0;
    private List<PrefData> mPrefDataList;
    private PrefAdapter mPrefAdapter;
    /**
     * Baseline quantity from getPrimaryForInvoice; Next compares the current quantity against it
     * through isOrderQuantityChanged.
     */
    private int ttlDbQty = 0;
    /**
     * "0" means no reason chosen; the reason sheet's add button refuses to continue while it stays
     * "0".
     */
    private String reasonId = "0";
    private TextView outletNameTv;
    private TextView challanNoTv;
    private String outletName;
    private String challanNo;
    private TextView partyNameTv;
    private String partyName;
    private String po_no;
    private String po_date;
    private TextView tvLogo;
    private String paymentTypeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        // Views must be bound first: initVariables writes to tvLogo and populateRecyclerView
        // writes to the header text views.
        initViews();

        initVariables();

        // Despite its name, this only fills the header and baseline; the list adapter is attached
        // in onResume, which runs after onCreate.
        populateRecyclerView();

        initListeners();
    }

    private void populateRecyclerView() {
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
            po_no = getIntent().getStringExtra("PO_NO");
            po_date = getIntent().getStringExtra("PO_DATE");
            paymentTypeId = getIntent().getStringExtra("PAYMENT_TYPE_ID");

            Log.d(TAG, "columnId: " + columnId);
            partyNameTv.setText("" + partyName);
            outletNameTv.setText("" + outletName);
            challanNoTv.setText("" + challanNo);
            dateTv.setText("" + orderDate);
            orderIdTv.setText("" + soId);
            dbNameTv.setText("" + dbName);
            // ORDER_AMOUNT must be a numeric string. If it is missing, parseDouble throws
            // NullPointerException, and if it is non-numeric it throws NumberFormatException.
            amountTv.setText("" + AppUtility.format(Double.parseDouble(orderAmount)));
            ttlDbQty = viewModel.getPrimaryForInvoice(columnId,mContext);
            // Stored under "invoicePoId" for use elsewhere; onBackPressed removes it again.
            LpscPreference.saveString(mContext, "invoicePoId", columnId);

            // Only a first value: removeExistFreeSku in onResume overwrites it with the sum of the
            // preference entries.
            tvTotalBill.setText("" + AppUtility.format(Double.parseDouble(orderAmount)));
        }
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());
        nextBtn.setOnClickListener(view -> {
            if (viewModel.isOrderQuantityChanged(ttlDbQty)) {
                openReasonLayout();
            } else {
                gotoNextActivity();
            }
        });

        btnCancel.setOnClickListener(view -> {
            showCancelOrderWarning();
        });
    }

    private void gotoNextActivity() {
        Intent intent = new Intent(this, InvoiceReceiveActivity.class);
        // ORDER_ID carries columnId, not the ORDER_ID extra this screen received, and "" + null
        // turns a missing value into the text "null".
        intent.putExtra("ORDER_ID", "" + columnId);
        intent.putExtra("REASON_ID", "" + reasonId);
        // The total goes on as the formatted text shown on screen, not as a number.
        intent.putExtra("TOTAL_BILL", "" + tvTotalBill.getText().toString());
        intent.putExtra("PAYMENT_TYPE_ID", "" +paymentTypeId);
        intent.putExtra("PO_NO", "" + po_no);
        intent.putExtra("PO_DATE", "" + po_date);
        // String concatenation sends the list's toString output, for example "[a, b]", rather than
        // the list objects themselves.
        intent.putExtra("PREF_DATA", "" + mPrefDataList);
        startActivity(intent);
    }

    private void showCancelOrderWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.polar_logo);
        builder.setMessage(getString(R.string.delivery_cancel_confirmation)).setCancelable(false)
                .setPositiveButton("YES", (dialog, id) -> {
                    // The same status code "6" is passed both to submitInvoiceCancel and to the
                    // local updateStatus.
                    viewModel.submitInvoiceCancel(columnId, "6");
                    viewModel.updateStatus(columnId, "6");

                    Toast.makeText(this, getString(R.string.invoice_cancel_submit), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(this, InvoiceListActivity.class);
                    // CLEAR_TOP finishes any activities above an existing InvoiceListActivity in
                    // the task, including this screen, so back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }).setNegativeButton("NO", (dialog, id) -> {
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void initVariables() {
        // The application context serves preferences and toasts; dialogs use mActivity because
        // AlertDialog and BottomSheetDialog need an activity context.
        mContext = getApplicationContext();
        mActivity = this;
        recyclerView = findViewById(R.id.recyclerView);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Empty placeholder until onResume replaces it with the stored entries.
        mPrefDataList = new ArrayList<>();
        tvLogo.setText("Invoice Received");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume, so edits made on a later screen show up when the user comes
        // back.
        mPrefDataList = PrefUtil.getSequencingSku(mContext);
        removeExistFreeSku();

        mPrefAdapter = new PrefAdapter(mContext, mPrefDataList);
        recyclerView.setAdapter(mPrefAdapter);
    }

    private void removeExistFreeSku() {
        // Without this reset, each resume would add the same entries again. For example, values
        // "a-b-c-120.5" and "x-y-z-79.5" give 120.5 + 79.5 = 200.0.
        totalAmount = 0;
        for (PrefData data : mPrefDataList) {
            // the fourth dash-separated field is the amount summed into the total bill
            String[] valueInfo = data.value.split("-");
            // Only sums; nothing is removed. An entry with fewer than four fields throws
            // ArrayIndexOutOfBoundsException, and a non-numeric fourth field throws
            // NumberFormatException.
            totalAmount += Double.parseDouble(valueInfo[3]);
        }

        tvTotalBill.setText("" + AppUtility.format(totalAmount));
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        dateTv = findViewById(R.id.dateTv);
        orderIdTv = findViewById(R.id.orderIdTv);
        dbNameTv = findViewById(R.id.dbNameTv);
        amountTv = findViewById(R.id.amountTv);
        recyclerView = findViewById(R.id.recyclerView);
        nextBtn = findViewById(R.id.nextBtn);
        btnCancel = findViewById(R.id.rejectBtn);
        tvTotalBill = findViewById(R.id.tvTotalBill);
        partyNameTv = findViewById(R.id.partyNameTv);
        outletNameTv = findViewById(R.id.outletNameTv);
        challanNoTv = findViewById(R.id.challanNoTv);
        tvLogo = findViewById(R.id.titleTv);

    }

    private void openReasonLayout() {
        // Inflated without a parent because the bottom sheet becomes its container when
        // setContentView is called.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.reason_layout, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.setContentView(layout);
        bottomSheetDialog.show();

        Spinner spinner = layout.findViewById(R.id.sp_reason);
        Button cancelBtn = layout.findViewById(R.id.cancelBtn);
        Button addBtn = layout.findViewById(R.id.addBtn);

        setupPaymentTypeSpinner(spinner);

        cancelBtn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        addBtn.setOnClickListener(v -> {
            // reasonId is set only by the spinner listener, so this check depends on a selection
            // having been made.
            if (reasonId.equals("0")) {
                Toast.makeText(mContext, "Please select a reason", Toast.LENGTH_SHORT).show();
            } else {
                gotoNextActivity();
            }
        });

    }

    private void setupPaymentTypeSpinner(Spinner spPaymentType) {
        // Reasons and their names come from two separate calls, and position i in the spinner
        // indexes reasons, so both lists must share order and length.
        List<Reason> reasons = viewModel.getReason();
        ArrayAdapter<String> tableDataAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_list, viewModel.getReasonNames());
        spPaymentType.setAdapter(tableDataAdapter);

        spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // If the index falls outside reasons, the exception is caught and reasonId keeps
                // its previous value.
                try {
                    reasonId = reasons.get(i).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LpscPreference.removeString(mContext, "invoicePoId");
        // Clears every key in the PrefUtil store, not just the SKU entries, so the next invoice
        // opened starts with an empty list.
        PrefUtil.getPref(mContext).edit().clear().apply();
    }
}

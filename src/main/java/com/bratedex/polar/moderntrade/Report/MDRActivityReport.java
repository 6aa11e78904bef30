/*
 * Shows one day's activity figures for a single MDR, chosen through two dependent spinners and a
 * date picker. The DB spinner is filled once from SalesStatusModel.getDB(). Each DB selection
 * reloads the MDR spinner from getMdr(dbId), and each MDR selection records mdrId. Search runs
 * only when both a date and an MDR are set. It then observes ReportViewModel.getMdrActivityData
 * and fills the text views from the first returned record, or shows the not-found view when
 * nothing comes back.
 */
package com.bratedex.polar.moderntrade.Report;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.polar.moderntrade.Delivery.Adapters.CustomSpinnerAdapterDelivery;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.Model.SalesStatusModel;
import com.bratedex.polar.moderntrade.Report.ViewModel.ReportViewModel;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class MDRActivityReport extends AppCompatActivity {
    private static final String TAG = "MDRActivityReport";
    ImageView ivBack;
    private Activity mActivity;
    private TextView tvDate, tvNoOutletOrder, tvNoOfPdf, tvNoOdf, tvOrderOdf, tvOrderPdf, tvRouteName,
            tvOrderOutletPercent, tvOrderPdfPercent, tvNotVisitOl, tvStrikeRate, tvNotFound, tvDirectSalesAmount, tvDeliveryAmount, tvOrderAmount, tvOrderOutlet;
    /**
     * "0000-00-00" marks that no date has been picked yet; the Search handler compares against
     * this exact string.
     */
    private String fetchDate = "0000-00-00";
    LinearLayout llData;

    Spinner spDb, spSr;
    Button btnSearch;
    CustomSpinnerAdapterDelivery adapterForDB, adapterForMDR;
    List<DeliveryItems> dbList, mdrList;

    SalesStatusModel salesStatusModel;

    /**
     * "0" means no selection; mdrId must differ from "0" before a search is allowed.
     */
    String mdrId = "0", dbId = "0", outletId = "0", report;


    ReportViewModel reportViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdrreport);
        // The order matters: initVariable sets an adapter on spDb, so the views must be bound
        // first, and initListener reads dbList and salesStatusModel, which initVariable creates.
        initView();
        initVariable();
        initListener();
    }

    private void initVariable() {
        mActivity = MDRActivityReport.this;
        salesStatusModel = new SalesStatusModel(getContentResolver());
        dbList = new ArrayList<>();
        mdrList = new ArrayList<>();
        // The DB list is read once per activity creation and is never refreshed afterwards.
        dbList.addAll(salesStatusModel.getDB());
        reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        adapterForDB= new CustomSpinnerAdapterDelivery(mActivity, android.R.layout.simple_list_item_1, dbList);
        spDb.setAdapter(adapterForDB);

    }

    private void initListener() {

        tvDate.setOnClickListener(view -> {
        // The callback parameter shadows the field of the same name, so this.fetchDate is needed
        // to store the picked date for the Search check.
        SSCalendar.pickDate(mActivity, fetchDate -> {
            tvDate.setText("" + fetchDate);
            this.fetchDate= fetchDate;
        });
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });
        spDb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is emptied before refilling so MDRs from the previously selected DB do
                // not pile up in the second spinner.
                if (mdrList.size() > 0) {
                    mdrList.clear();
                }
                // Clearing mdrId blocks a search with an MDR that belonged to the old DB until the
                // MDR spinner reports a new selection.
                mdrId = "0";
                dbId  = dbList.get(position).getId();
                mdrList.addAll(salesStatusModel.getMdr(dbId));
                // A fresh adapter is built for every DB selection and is bound to the same mdrList
                // instance that the MDR listener indexes into.
                adapterForMDR = new CustomSpinnerAdapterDelivery(mActivity, android.R.layout.simple_list_item_1, mdrList);
                spSr.setAdapter(adapterForMDR);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                outletId = "0";
                mdrId  = mdrList.get(position).getId();
                Log.e("mdr", mdrId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSearch.setOnClickListener(view -> {
            // Both values must be past their sentinels; otherwise only a toast is shown and
            // nothing is loaded.
            if(!fetchDate.equals("0000-00-00") && !mdrId.equals("0")){
                try {
                    loadMdrActivityData(fetchDate, mdrId);
                } catch (Exception e) {
                    // Any exception thrown while starting the load is logged under TAG and the
                    // screen keeps its current state.
                    Log.e(TAG, "Error");
                }
            }else {
                Toast.makeText(mActivity, "Please select date and mdr.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        tvDate = findViewById(R.id.tv_date);
        spDb = findViewById(R.id.sp_db);
        spSr = findViewById(R.id.sp_sr);
        tvStrikeRate = findViewById(R.id.tv_strike_rate);
        btnSearch = findViewById(R.id.btn_search);
        tvNoOutletOrder = findViewById(R.id.tv_no_outlet_order);
        tvNoOfPdf = findViewById(R.id.tv_no_pdf);
        tvOrderOdf = findViewById(R.id.tv_order_odf);
        tvOrderOutlet = findViewById(R.id.tv_order_outlet);
        tvOrderPdf = findViewById(R.id.tv_order_pdf);
        tvOrderOutletPercent = findViewById(R.id.tv_order_outlet_percent);
        tvOrderPdfPercent = findViewById(R.id.tv_order_pdf_percent);
        tvNoOdf = findViewById(R.id.tv_no_odf);
        tvNotVisitOl = findViewById(R.id.tv_not_visit_ol);
        tvOrderAmount = findViewById(R.id.tv_order_amount);
        tvDeliveryAmount = findViewById(R.id.tv_delivery_amount);
        tvDirectSalesAmount = findViewById(R.id.tv_direct_sales_amount);
        tvRouteName = findViewById(R.id.tv_route_name);
        tvNotFound = findViewById(R.id.tv_not_found);
        llData = findViewById(R.id.ll_data);
        ivBack   = findViewById(R.id.backBtn);

    }



    private void loadMdrActivityData(String selectedDate, String mdrId) {
        // The result area is hidden and "not found" is shown before the data arrives, so figures
        // from an earlier search are not left on screen.
        llData.setVisibility(View.GONE);
        tvNotFound.setVisibility(View.VISIBLE);
        // The activity is an AppCompatActivity, so the cast to LifecycleOwner holds, and the
        // observer follows the activity's lifecycle.
        reportViewModel.getMdrActivityData(selectedDate, mdrId, mActivity).observe((LifecycleOwner) mActivity, mdrActivityData -> {
            if (mdrActivityData.size() > 0) {
                llData.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);

                double outletOrderPercent = 0, pdfOrderPercent = 0;
                // The percentage is computed only when both counts are present and the total is
                // non-zero, so division by zero cannot occur; otherwise it stays 0. For example,
                // 12 order outlets out of 40 gives 12/40*100 = 30.0.
                if (mdrActivityData.get(0).getTotalOrderOutlet()!= null && mdrActivityData.get(0).getTotalOutlet() != null && mdrActivityData.get(0).getTotalOutlet() != 0) {

                    double numOfOrderOutlet = Double.parseDouble(mdrActivityData.get(0).getTotalOrderOutlet().toString());
                    double totalOutlet = Double.parseDouble(mdrActivityData.get(0).getTotalOutlet().toString());
                    outletOrderPercent = (numOfOrderOutlet/totalOutlet) * 100;
                }
                // The same guard applies to PDFs: 3 ordered out of 6 gives 50.0, and a null or
                // zero total leaves 0.
                if (mdrActivityData.get(0).getTotalOrderPdf() != null && mdrActivityData.get(0).getTotalPdf() != null && mdrActivityData.get(0).getTotalPdf() != 0) {

                    double numOfOrderPdf = Double.parseDouble(mdrActivityData.get(0).getTotalOrderPdf().toString());
                    double totalPdf = Double.parseDouble(mdrActivityData.get(0).getTotalPdf().toString());
                    pdfOrderPercent = (numOfOrderPdf/totalPdf) * 100;
                }

                tvNoOutletOrder.setText(""+mdrActivityData.get(0).getTotalOutlet());
                tvOrderOutlet.setText(""+mdrActivityData.get(0).getTotalOrderOutlet());
                tvOrderOutletPercent.setText(""+ AppUtility.format(outletOrderPercent));
                tvNoOdf.setText(""+mdrActivityData.get(0).getTotalOdf());
                tvOrderOdf.setText(""+mdrActivityData.get(0).getTotalOrderOdf());
                tvOrderAmount.setText(""+mdrActivityData.get(0).getTotalOrderAmount());
                tvDirectSalesAmount.setText(""+mdrActivityData.get(0).getTotalDirectSalesAmount());
                tvNoOfPdf.setText(""+mdrActivityData.get(0).getTotalPdf());
                tvOrderPdf.setText(""+mdrActivityData.get(0).getTotalOrderPdf());
                tvOrderPdfPercent.setText(""+ AppUtility.format(pdfOrderPercent));
                tvNotVisitOl.setText(""+mdrActivityData.get(0).getTotalNonVisit());
                // The strike rate shows the same outlet order percentage as tvOrderOutletPercent;
                // it is not computed separately.
                tvStrikeRate.setText(""+ AppUtility.format(outletOrderPercent));
                tvDeliveryAmount.setText(""+mdrActivityData.get(0).getTotalDeliveredAmount());
                tvRouteName.setText(""+mdrActivityData.get(0).getRouteName());
            }else {
                // An empty result restores the not-found state that was set before observing.
                llData.setVisibility(View.GONE);
                tvNotFound.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Shows one of three MDR reports, chosen by the "report" intent extra: a sales-status summary, a
 * schedule-call dashboard or an outlet-wise sales list. A distributor spinner filled from
 * SalesStatusModel drives an MDR spinner. The MDR choice refills a shared outlet list that the
 * outlet-picker dialog displays and filters. The search button checks that an MDR or outlet id
 * other than "0" is set, then observes the matching ReportViewModel LiveData and writes its values
 * into the section for that report. onCreate must bind views, then load lists and the report type,
 * then attach listeners, because each step reads fields set by the one before.
 */
package com.bratedex.polar.moderntrade.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.Adapters.CustomSpinnerAdapterDelivery;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryItems;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.Adapters.MDROutletAdapter;
import com.bratedex.polar.moderntrade.Report.Model.SalesStatusModel;
import com.bratedex.polar.moderntrade.Report.ViewModel.ReportViewModel;
import com.bratedex.polar.moderntrade.adapter.OutletWiseSalesReportAdapter;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class SalesStatusReport extends AppCompatActivity {

    Spinner spDb, spSr;
    Button btnSearch;
    RecyclerView rvPdfReport;
    LinearLayout llOutletWiseReport, llScheduleCallReport,llSalesReport,llOutlet;
    TextView tvTarget, tvAchieve, tvAchievePercent, tvRemain, tvStrikeRate, tvLpcSales;
    TextView tvMenuName, tvNotOrder, tvScheduleCall, tvOrderMemo, tvNotVisitedOl, tvOrderValue, tvStrike, tvLpc;
    SalesStatusModel salesStatusModel;
    /**
     * These lists are cleared and refilled in place rather than replaced. outletList is the same
     * instance later handed to the dialog adapter, so refilling it is what changes the outlets the
     * dialog offers.
     */
    List<DeliveryItems> dbList, mdrList, outletList;
    CustomSpinnerAdapterDelivery adapterForDB, adapterForMDR;
    OutletWiseSalesReportAdapter pdfAdapter;
    /**
     * An outletId of "0" means no outlet has been picked in the dialog. The search button refuses
     * the outlet report while it holds that value.
     */
    String report, dbId, mdrId, outletId="0";
    /**
     * mContext holds the application context and is used for toasts and adapters. mActivity is
     * cast to LifecycleOwner when observing ViewModel data.
     */
    Context mContext;
    Activity mActivity;
    ReportViewModel reportViewModel;
    ImageView ivBack;
    EditText etOutletDropDown;
    TextView tvNotFound;

    private SearchManager searchManager;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_status_report);
        // initListener reads report and the lists, and initVariable reads the spinners, so this
        // order cannot be changed.
        initView();
        initVariable();
        initListener();
    }

    private void initListener() {

        // Each known report value hides the sections the other two reports use. Any other value
        // leaves every section as the layout declares it.
        if(report.equals("sales_report")){
            tvMenuName.setText("MDR Sales Status Report");
            llScheduleCallReport.setVisibility(View.GONE);
            llOutletWiseReport.setVisibility(View.GONE);
            llOutlet.setVisibility(View.GONE);
        }else if(report.equals("dashboard_report")){
            tvMenuName.setText("MDR Dashboard Report");
            llSalesReport.setVisibility(View.GONE);
            llOutletWiseReport.setVisibility(View.GONE);
            llOutlet.setVisibility(View.GONE);
        }else if(report.equals("outlet_report")){
            tvMenuName.setText("MDR Outlet Wise Sales Report");
            llSalesReport.setVisibility(View.GONE);
            llScheduleCallReport.setVisibility(View.GONE);
            llOutlet.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener((v)->{
            onBackPressed();
        });

        spDb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is emptied before the new distributor's MDRs are added, so MDRs from an
                // earlier distributor do not pile up.
                if (mdrList.size() > 0) {
                    mdrList.clear();
                }
                dbId = dbList.get(position).getId();
                mdrList.addAll(salesStatusModel.getMdr(dbId));

                // A new adapter is built on every distributor change so the MDR spinner shows only
                // the MDRs just loaded for dbId.
                adapterForMDR = new CustomSpinnerAdapterDelivery(SalesStatusReport.this, android.R.layout.simple_list_item_1, mdrList);

                spSr.setAdapter(adapterForMDR);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (outletList.size() > 0) {
                    outletList.clear();
                }
                // The outlet choice is reset whenever the MDR changes, so an outlet picked under
                // the previous MDR cannot be searched with the new one.
                etOutletDropDown.setText("Select Outlet");
                outletId = "0";
                mdrId = mdrList.get(position).getId();
                Log.e("mdr", mdrId);
                // Refilling outletList here changes what the next outlet dialog lists, because
                // that dialog's adapter wraps this same list.
                outletList.addAll(salesStatusModel.getOutletList(dbId,mdrId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etOutletDropDown.setOnClickListener((v)->{
            viewDropDown();
        });


        btnSearch.setOnClickListener((v) -> {
            if (report.equals("sales_report")) {
                // An MDR id of "0" is treated as no MDR chosen, so the section is hidden and
                // nothing is requested.
                if(mdrId.equals("0")){
                    Toast.makeText(mContext, "Please select MDR", Toast.LENGTH_SHORT).show();
                    llSalesReport.setVisibility(View.GONE);
                }else {
                    // The section is shown before the data arrives, unlike the dashboard branch,
                    // which waits for the first emission.
                    llSalesReport.setVisibility(View.VISIBLE);
                    reportViewModel.getSalesStatusData(mdrId, mActivity).observe((LifecycleOwner) mActivity, (status) -> {
                        // The target is shown as received. The other fields are parsed to double
                        // and passed through AppUtility.format, so "1250.5" becomes 1250.5 before
                        // formatting. A null field blanks its TextView instead.
                        tvTarget.setText(status.getInitialTarget());
                        if (status.getAchivement() != null) {
                            tvAchieve.setText("" + AppUtility.format(Double.parseDouble(status.getAchivement())));
                        } else {
                            tvAchieve.setText("");
                        }
                        if (status.getAchivPer() != null) {
                            tvAchievePercent.setText("" + AppUtility.format(Double.parseDouble(status.getAchivPer())));
                        } else {
                            tvAchievePercent.setText("");
                        }

                        if (status.getStickeRate() != null) {
                            tvStrikeRate.setText("" + AppUtility.format(Double.parseDouble(status.getStickeRate())));
                        } else {
                            tvStrikeRate.setText("");
                        }

                        if (status.getLpc() != null) {
                            tvLpcSales.setText("" + AppUtility.format(Double.parseDouble(status.getLpc())));
                        } else {
                            tvLpcSales.setText("");
                        }
                        if (status.getRemaining() != null) {
                            tvRemain.setText("" + AppUtility.format(Double.parseDouble(status.getRemaining())));
                        } else {
                            tvRemain.setText("");
                        }


                    });
                }
            } else if (report.equals("dashboard_report")) {
                if(mdrId.equals("0")){
                    Toast.makeText(mContext, "Please select MDR", Toast.LENGTH_SHORT).show();
                    llScheduleCallReport.setVisibility(View.GONE);
                }else {
                    // The schedule-call section is made visible only when the LiveData emits, so
                    // it stays hidden until data comes back.
                    reportViewModel.getScheduleDashboardData(mdrId, mActivity).observe((LifecycleOwner) mActivity, (dashboard) -> {
                        llScheduleCallReport.setVisibility(View.VISIBLE);
                        Log.e("check_data", dashboard.toString());
                        // The four call counts are shown as received strings. Only order amount,
                        // strike rate and average LPC are parsed and formatted, and each is
                        // blanked when null.
                        tvNotOrder.setText(dashboard.getNotOrdered());
                        tvScheduleCall.setText(dashboard.getTotalScheduleCall());
                        tvOrderMemo.setText(dashboard.getTotalProductiveCall());
                        tvNotVisitedOl.setText(dashboard.getNotVisited());
                        if (dashboard.getTotalOrderAmount() != null) {
                            tvOrderValue.setText("" + AppUtility.format(Double.parseDouble(dashboard.getTotalOrderAmount())));
                        } else {
                            tvOrderValue.setText("");
                        }
                        if (dashboard.getStrickeRate() != null) {
                            tvStrike.setText("" + AppUtility.format(Double.parseDouble(dashboard.getStrickeRate())));
                        } else {
                            tvStrike.setText("");
                        }

                        if (dashboard.getAvgLpc() != null) {
                            tvLpc.setText("" + AppUtility.format(Double.parseDouble(dashboard.getAvgLpc())));
                        } else {
                            tvLpc.setText("");
                        }

                    });
                }
            } else if (report.equals("outlet_report")) {
                // outletId only leaves "0" through the dialog's item listener, and it is reset on
                // every MDR change.
                if(outletId.equals("0")){
                    Toast.makeText(mContext, "Please select an outlet.", Toast.LENGTH_SHORT).show();
                    llOutletWiseReport.setVisibility(View.GONE);
                    tvNotFound.setVisibility(View.VISIBLE);
                }
                else{
                // Inside this lambda the parameter named report is the returned list and hides the
                // report field.
                reportViewModel.getOutletWiseSalesReport(outletId, mActivity).observe((LifecycleOwner) mActivity, (report) -> {
                    // An empty list hides the table and shows the not-found message. The adapter
                    // is still replaced, so rows from an earlier search disappear.
                    if(report.size()>0){
                        llOutletWiseReport.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }else{
                        llOutletWiseReport.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    }
                    pdfAdapter = new OutletWiseSalesReportAdapter(mContext, report);
                    rvPdfReport.setAdapter(pdfAdapter);
                });
                }
            }
        });
    }

    private void initVariable() {
        mActivity = this;
        mContext = getApplicationContext();
        // SalesStatusModel reads distributors, MDRs and outlets through the content resolver, and
        // every spinner and dialog list is filled from it.
        salesStatusModel = new SalesStatusModel(getContentResolver());
        dbList = new ArrayList<>();
        mdrList = new ArrayList<>();
        outletList = new ArrayList<>();
        // The starting intent must carry extras holding a "report" string, because initListener
        // compares it without any null check.
        report = getIntent().getExtras().getString("report");
        reportViewModel = new ViewModelProvider(SalesStatusReport.this).get(ReportViewModel.class);
        Log.e("report", report);
        // Distributors load once here. MDRs and outlets load only later, from the spinner
        // listeners.
        dbList.addAll(salesStatusModel.getDB());
        adapterForDB = new CustomSpinnerAdapterDelivery(SalesStatusReport.this, android.R.layout.simple_list_item_1, dbList);

        spDb.setAdapter(adapterForDB);
    }

    private void initView() {
        spDb = findViewById(R.id.sp_db);
        spSr = findViewById(R.id.sp_sr);
        btnSearch = findViewById(R.id.btn_search);
        rvPdfReport = findViewById(R.id.rv_pdf_sales_report);

        llSalesReport = findViewById(R.id.ll_sales_report);
        llScheduleCallReport = findViewById(R.id.ll_schedule_call);
        llOutletWiseReport = findViewById(R.id.ll_outlet_wise_report);
        llOutlet = findViewById(R.id.ll_outlet);

        tvNotOrder = findViewById(R.id.tv_not_order);
        tvScheduleCall = findViewById(R.id.tv_schedule_call);
        tvOrderMemo = findViewById(R.id.tv_order_memo);
        tvNotVisitedOl = findViewById(R.id.tv_visit_ol);
        tvOrderValue = findViewById(R.id.tv_order_value);
        tvStrike = findViewById(R.id.tv_strike);
        tvLpc = findViewById(R.id.tv_lpc);

        tvMenuName = findViewById(R.id.tv_menu_name);

        tvTarget = findViewById(R.id.targetTv);
        tvAchieve = findViewById(R.id.tv_achieve);
        tvAchievePercent = findViewById(R.id.tv_achieve_per);
        tvRemain = findViewById(R.id.tv_remain);
        tvStrikeRate = findViewById(R.id.tv_strike_rate);
        tvLpcSales = findViewById(R.id.tv_lpc_sales);

        etOutletDropDown = findViewById(R.id.et_outlet);

        ivBack = findViewById(R.id.backBtn);

        tvNotFound = findViewById(R.id.tv_not_found);

    }

    private void viewDropDown(){
        View alertGas_layout1;
        LayoutInflater mInflater1 = LayoutInflater.from(SalesStatusReport.this);
        alertGas_layout1 = mInflater1.inflate(R.layout.layout_outlet, null);

        RecyclerView lvMR = (RecyclerView) alertGas_layout1.findViewById(R.id.lv_outlet_list);
        // This converts 1000 dp to pixels for the list's height and width, so a density of 2.0
        // gives 2000 px on each side.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        int pixels = (int) (scale * 1000.0f);

        lvMR.getLayoutParams().height = pixels;
        lvMR.getLayoutParams().width = pixels;

        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) alertGas_layout1.findViewById(R.id.outlet_search_tm);

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);


        // The adapter wraps the shared outletList, which holds the outlets loaded for the current
        // distributor and MDR.
        MDROutletAdapter mdrOutletAdapter = new MDROutletAdapter(mContext,outletList);
        lvMR.setAdapter(mdrOutletAdapter);

        final AlertDialog.Builder alertGasBuilder1 = new AlertDialog.Builder(
                SalesStatusReport.this);
        alertGasBuilder1.setView(alertGas_layout1);
        final Dialog enterReadingDilog = alertGasBuilder1.create();
        enterReadingDilog.show();

        // Picking an outlet writes its name into the dropdown field and its id into outletId for
        // the search button, then closes the dialog.
        mdrOutletAdapter.setItemListener((value, id) -> {
            etOutletDropDown.setText(value);
            outletId=id;
            enterReadingDilog.dismiss();
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The adapter's filter runs on both submit and every text change. Exceptions are
                // only logged, so the dialog stays usable.
                try {
                    mdrOutletAdapter.getFilter().filter(query);

                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());

                }
                // Returning false leaves the SearchView to do its own default handling of the
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Search action
                try {
                    mdrOutletAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
        });



    }

}

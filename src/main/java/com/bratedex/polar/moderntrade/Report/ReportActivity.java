/*
 * Serves as a menu screen of report cards, each opening a separate report activity. The role code
 * from UserSessionManager decides which group of cards is visible, so a user sees either the
 * management-report group or the order-report group, never both. Three cards open the same
 * SalesStatusReport screen and differ only in the report extra they pass.
 */
package com.bratedex.polar.moderntrade.Report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class ReportActivity extends AppCompatActivity {

    private Context mContext;
    private Activity activity;
    private UserSessionManager sessionManager;
    private ImageView backBtn;
    private CardView skuOrderReportCv, outletOrderReportCv, pdfSalesReportCv;
    private CardView cvTmReport, cvSalesReport, cvDashboardReport, cvOutletWiseReport, cvMdrActivity;
    private CardView lastOutletOrderReportCv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // initVariables must run before initViews because initViews reads sessionManager to choose
        // the visible cards. Swapping the two calls would dereference a null session manager.
        initVariables();
        initViews();
        initListeners();
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        skuOrderReportCv = findViewById(R.id.skuOrderReportCv);
        outletOrderReportCv = findViewById(R.id.outletOrderReportCv);
        lastOutletOrderReportCv = findViewById(R.id.cv_last_day_order_report);
        pdfSalesReportCv = findViewById(R.id.pdfSalesReportCv);
        cvTmReport = findViewById(R.id.cv_tm_report);
        cvSalesReport = findViewById(R.id.cv_sales_status);
        cvDashboardReport = findViewById(R.id.cv_dashboard_report);
        cvOutletWiseReport = findViewById(R.id.cv_outlet_wise_report);
        cvMdrActivity = findViewById(R.id.cv_mdr_activity);

        // Role code 8 sees the management reports instead of the order reports
        if (sessionManager.getRoleCode() == 8) {
            cvMdrActivity.setVisibility(View.VISIBLE);
            cvTmReport.setVisibility(View.VISIBLE);
            cvSalesReport.setVisibility(View.VISIBLE);
            cvDashboardReport.setVisibility(View.VISIBLE);
            cvOutletWiseReport.setVisibility(View.VISIBLE);
            skuOrderReportCv.setVisibility(View.GONE);
            outletOrderReportCv.setVisibility(View.GONE);
            lastOutletOrderReportCv.setVisibility(View.GONE);
            pdfSalesReportCv.setVisibility(View.GONE);
        } else {
            cvMdrActivity.setVisibility(View.GONE);
            cvTmReport.setVisibility(View.GONE);
            cvSalesReport.setVisibility(View.GONE);
            cvDashboardReport.setVisibility(View.GONE);
            cvOutletWiseReport.setVisibility(View.GONE);
            skuOrderReportCv.setVisibility(View.VISIBLE);
            outletOrderReportCv.setVisibility(View.VISIBLE);
            lastOutletOrderReportCv.setVisibility(View.VISIBLE);
            pdfSalesReportCv.setVisibility(View.VISIBLE);
        }
    }

    private void initVariables() {
        activity = ReportActivity.this;
        mContext = getApplicationContext();
        // Built from the application context rather than the activity. This is the only use of
        // mContext in the class.
        sessionManager = new UserSessionManager(mContext);
    }

    /**
     * Listeners are attached to every card whatever the role, but a card set to GONE cannot be
     * clicked, so only the visible group can navigate.
     */
    private void initListeners() {
        cvMdrActivity.setOnClickListener(view -> {
            startActivity(new Intent(activity, MDRActivityReport.class));
        });

        backBtn.setOnClickListener(view -> onBackPressed());

        skuOrderReportCv.setOnClickListener(view -> {
            startActivity(new Intent(activity, SkuWiseOrderActivity.class));
        });

        outletOrderReportCv.setOnClickListener(view -> {
            // this and activity refer to the same ReportActivity instance inside these lambdas, so
            // mixing the two across the listeners changes nothing.
            startActivity(new Intent(this, OutLetWiseSkuActivity.class));
        });

        lastOutletOrderReportCv.setOnClickListener(view -> {
            startActivity(new Intent(this, LastDayOutletWiseActivity.class));
        });

        pdfSalesReportCv.setOnClickListener(view -> {
            startActivity(new Intent(activity, PdfSalesReportActivity.class));
        });

        cvTmReport.setOnClickListener(view -> {
            startActivity(new Intent(activity, LoginLogoutReportActivity.class));
        });

        cvSalesReport.setOnClickListener(view -> {
            Intent intent = new Intent(this, SalesStatusReport.class);
            // The value of the report extra is the only difference between the intents of these
            // three cards: sales_report here, then dashboard_report and outlet_report in the next
            // two listeners.
            intent.putExtra("report", "sales_report");
            startActivity(intent);
        });

        cvDashboardReport.setOnClickListener(view -> {
            Intent intent = new Intent(this, SalesStatusReport.class);
            intent.putExtra("report", "dashboard_report");
            startActivity(intent);
        });

        cvOutletWiseReport.setOnClickListener(view -> {
            Intent intent = new Intent(this, SalesStatusReport.class);
            intent.putExtra("report", "outlet_report");
            startActivity(intent);
        });
    }
}

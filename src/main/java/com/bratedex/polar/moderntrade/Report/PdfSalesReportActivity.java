/*
 * Lets the user pick a start and end date, then fetches a sales report for the signed-in employee
 * over that range and lists it. onCreate binds the views, then builds the session, progress dialog
 * and list, then attaches click listeners. The two date labels fill startDate and endDate through
 * SSCalendar callbacks. The search button checks both labels before getPdfSalesReport issues an
 * asynchronous Retrofit call. Its callback replaces reportList with the response data and switches
 * between the RecyclerView and the no-data text.
 */
package com.bratedex.polar.moderntrade.Report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.Report.Adapters.PdfSalesReportAdapter;
import com.bratedex.polar.moderntrade.Report.Model.PdfSalesReport;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.network.ApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfSalesReportActivity extends AppCompatActivity {

    private Activity activity;
    private static final String TAG = "PdfSalesReportActivity";
    private ContentResolver resolver;
    private UserSessionManager session;
    private List<PdfSalesReport.Datum> reportList;
    private TextView startDateTv, endDateTv;
    /**
     * These hold the strings returned by the date pickers and are sent unchanged to the API. Each
     * stays null until its picker has delivered a date.
     */
    private String startDate, endDate;
    private Button searchBtn;
    /**
     * Shown when the request starts and dismissed in both onResponse and onFailure, so every
     * outcome of the call clears it.
     */
    private ProgressDialog dialog;
    private RecyclerView pdfOutletListRv;
    private TextView noDataFoundTv;
    private SimpleDateFormat simpleDateFormat;
    private Calendar myCalendar;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_sales_report);
        // The listeners added last read these view fields, and the ones set in initVariables, only
        // when a click fires, so all three steps must run before any interaction.
        initViews();
        initVariables();
        initListeners();
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        startDateTv = findViewById(R.id.startDateTv);
        endDateTv = findViewById(R.id.endDateTv);
        searchBtn = findViewById(R.id.searchBtn);
        pdfOutletListRv = findViewById(R.id.pdfOutletListRv);
        noDataFoundTv = findViewById(R.id.noDataFoundTv);
    }

    private void initVariables() {
        activity = PdfSalesReportActivity.this;
        reportList = new ArrayList<>();
        resolver = getContentResolver();
        session = new UserSessionManager(activity);
        myCalendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dialog = new ProgressDialog(activity);
        dialog.setTitle(getString(R.string.searching));
        dialog.setMessage(getString(R.string.wait_for_data));
    }

    private void initListeners() {
        backBtn.setOnClickListener(view -> onBackPressed());

        startDateTv.setOnClickListener(view -> {
          // The callback writes both the label and the field. searchBtnAction checks the label
          // text, while the request sends the startDate field.
          SSCalendar.pickDate(activity, new SSCalendar.DateCallback() {
              @Override
              public void setDate(String date) {
                  startDateTv.setText("" + date);
                  startDate = date;
              }
          });
        });

        endDateTv.setOnClickListener(view -> {
            SSCalendar.pickDate(activity, new SSCalendar.DateCallback() {
                @Override
                public void setDate(String date) {
                    endDateTv.setText("" + date);
                    endDate = date;
                }
            });
        });

        searchBtn.setOnClickListener(view -> searchBtnAction());
    }

    private void searchBtnAction() {
        // Validation compares the label text with the literal placeholder YYYY-MM-DD rather than
        // testing startDate for null. It passes once a picker callback has replaced the label.
        if (startDateTv.getText().toString().equals("YYYY-MM-DD")) {
            showSnack(getString(R.string.select_start_date));
        } else if (endDateTv.getText().toString().equals("YYYY-MM-DD")) {
            showSnack(getString(R.string.select_end_date));
        } else {
            getPdfSalesReport();
        }
    }

    private void showSnack(String msg) {
        Snackbar.make(findViewById(android.R.id.content), "" + msg, Snackbar.LENGTH_LONG).show();
    }

    public void getPdfSalesReport() {
        dialog.show();
        // The employee id is turned into a String with String.valueOf and the db id is passed as
        // is. On Android, Retrofit's enqueue runs the request off the main thread and delivers the
        // callbacks back on it, so the views can be changed directly inside them.
        ApiClient.getApiClient().getPdfSalesReport(String.valueOf(session.getEmpId()), session.getDbId(), startDate, endDate)
                .enqueue(new Callback<PdfSalesReport>() {
                    @Override
                    public void onResponse(@NonNull Call<PdfSalesReport> call, @NonNull Response<PdfSalesReport> response) {
                        try {
                            dialog.dismiss();
                            // An unsuccessful HTTP status only dismisses the dialog. The list and
                            // the no-data text keep whatever visibility they had before.
                            if (response.isSuccessful()) {
                                if (reportList != null && reportList.size() > 0) reportList.clear();
                                // A null body throws here. The catch below logs it and shows the
                                // no-data text.
                                reportList = response.body().getData();
                                // A list whose first entry has a null outlet name is treated as
                                // empty. For example, data of a single item with no outlet name
                                // shows the no-data text.
                                if (reportList != null && reportList.size() > 0 && reportList.get(0).getOutletName() != null) {
                                    // A new adapter is built for each successful search rather
                                    // than refilling the previous one.
                                    PdfSalesReportAdapter adapter = new PdfSalesReportAdapter(activity, reportList);
                                    pdfOutletListRv.setAdapter(adapter);
                                    noDataFoundTv.setVisibility(View.GONE);
                                    pdfOutletListRv.setVisibility(View.VISIBLE);
                                } else {
                                    pdfOutletListRv.setVisibility(View.GONE);
                                    noDataFoundTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onResponse: " + e.getLocalizedMessage());
                            pdfOutletListRv.setVisibility(View.GONE);
                            noDataFoundTv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PdfSalesReport> call, @NonNull Throwable t) {
                        // Network or conversion failures only log and dismiss the dialog, so any
                        // earlier results stay on screen.
                        Log.e(TAG, "onFailure: " + t.getLocalizedMessage());
                        dialog.dismiss();
                    }
                });
    }
}

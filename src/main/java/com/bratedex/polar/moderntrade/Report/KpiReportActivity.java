/*
 * Shows a KPI layout with a tappable date field that opens a DatePickerDialog; each confirmed pick
 * is formatted as yyyy-MM-dd, written into the field and passed to kpi. The KPI views are looked
 * up in onCreate, and the back icon calls actionForBackPress for the default back handling.
 */
package com.bratedex.polar.moderntrade.Report;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class KpiReportActivity extends AppCompatActivity {
    TextView schedule, memo, tlsd, lpsc, target_cs, sales_cs, strick_rate, achievement, drop_size, txtCreditStartDate;
    /**
     * Holds the last picked date as yyyy-MM-dd text; each date pick overwrites it.
     */
    String credit_start_date = "yyyy-MM-dd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_report);
        schedule = findViewById(R.id.sc_call);
        memo = findViewById(R.id.memo);
        tlsd = findViewById(R.id.tlsd);
        lpsc = findViewById(R.id.lpsc);
        target_cs = findViewById(R.id.target_cs);
        sales_cs = findViewById(R.id.sales_cs);
        strick_rate = findViewById(R.id.sr);
        achievement = findViewById(R.id.achive);
        drop_size = findViewById(R.id.drop);

        ImageView btnBackPressed = findViewById(R.id.backBtn);
        btnBackPressed.setOnClickListener(v -> actionForBackPress());
        txtCreditStartDate = findViewById(R.id.installationDateEt);
        // Shared by the listener and the click handler, so each new dialog opens on the last
        // picked date, or on the current day before any pick.
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            // DatePickerDialog reports months from 0, matching Calendar.MONTH, so monthOfYear 2
            // with dayOfMonth 5 formats as a yyyy-03-05 string.
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "yyyy-MM-dd";
            // Locale.US keeps the formatted digits ASCII whatever the device locale is.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            credit_start_date = sdf.format(myCalendar.getTime());
            txtCreditStartDate.setText(credit_start_date);
            Log.e("aaasss", "onDateSet: " + credit_start_date);
            kpi(credit_start_date);
        };
        txtCreditStartDate.setOnClickListener(v -> new DatePickerDialog(KpiReportActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());


    }


    private void kpi(String credit_start_date) {

        getContentResolver();
    }

    public void actionForBackPress() {
        super.onBackPressed();
    }
}

/*
 * Shows a reports menu whose one active entry opens GodReportActivity, with a back icon that
 * finishes this screen. onCreate sets the layout first so that initView can find the back icon and
 * report label before initListener attaches click handlers to them.
 */
package com.bratedex.polar.moderntrade.Report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;

public class GodReportsActivity extends AppCompatActivity {
    ImageView back;
    TextView tvGodReport;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_reports);
        initVariable();
        initView();
        initListener();
        initFunctionality();
    }
    private void initVariable() {
        mContext = getApplicationContext();

    }
    private void initView() {
        back = findViewById(R.id.backBtn);
        tvGodReport = findViewById(R.id.tv_god_report);

    }

    private void initListener() {
        back.setOnClickListener(v -> finish());
        tvGodReport.setOnClickListener(v -> startActivity(new Intent(mContext, GodReportActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // System Back sends the task to the background rather than closing this screen; only the
        // back icon finishes it.
        super.moveTaskToBack(false);
    }

    private void initFunctionality() {
    }
}

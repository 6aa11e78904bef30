package com.bratedex.polar.moderntrade.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.polar.moderntrade.Fragment.DownloadedDataFragment;
import com.bratedex.polar.moderntrade.Fragment.UploadedDataFragment;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.ViewPagerAdapter;
import com.bratedex.polar.moderntrade.ViewModel.SyncDataLogViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Sync log: one tab lists the rows of the role's upload tables with their sync status, the other
 * the rows of its download tables. It owns the SyncDataLogViewModel both tabs share.
 */
public class SyncDataLogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data_log);

        SyncDataLogViewModel viewModel = ViewModelProviders.of(this).get(SyncDataLogViewModel.class);

        ViewPager viewPager = findViewById(R.id.syncLogViewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(UploadedDataFragment.newInstance(this, viewModel.getSqliteUpTableNames(this)), "Uploaded");
        adapter.addFragment(DownloadedDataFragment.newInstance(this, viewModel.getSqliteDownTableNames(this)), "Downloaded");
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.syncLogTabs)).setupWithViewPager(viewPager);

        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }
}

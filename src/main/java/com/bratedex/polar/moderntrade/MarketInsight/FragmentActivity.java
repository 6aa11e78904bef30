package com.bratedex.polar.moderntrade.MarketInsight;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.MarketInsight.Fragments.StockPOP;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapters;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;

/**
 * Market insight entries of the outlet chosen on MarketInsightActivity: lists the saved entries
 * (each row's edit icon opens UP_DELs) and adds new ones through StockPOP. The list is reloaded on
 * every return to this screen.
 */
public class FragmentActivity extends AppCompatActivity {

    private RecyclerView insightRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_insight_entries);

        insightRv = findViewById(R.id.insightRv);
        insightRv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.addInsightBtn).setOnClickListener(v -> startActivity(new Intent(this, StockPOP.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        insightRv.setAdapter(new PrefAdapters(this, PrefUtil.getAllValues(this)));
    }
}

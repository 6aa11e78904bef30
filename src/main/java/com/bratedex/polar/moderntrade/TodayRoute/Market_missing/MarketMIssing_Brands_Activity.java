/*
 * Screen with a back button and a RecyclerView bound to MarketReturnListAdapter. The SingleSku
 * list handed to the adapter is created empty and nothing in this class adds to it.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MarketReturnListAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class MarketMIssing_Brands_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<SingleSku> routetList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_missing__brands_);

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(v -> onBackPressed());
        recyclerView = (RecyclerView) findViewById(R.id.routeListLv);

        routetList = new ArrayList<SingleSku>();

        // Logs the list size, which is always 0 here because the list was just created.
        Log.e("ss", "onCreate: " + routetList.size());
        MarketReturnListAdapter adapter = new MarketReturnListAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);




    }
}

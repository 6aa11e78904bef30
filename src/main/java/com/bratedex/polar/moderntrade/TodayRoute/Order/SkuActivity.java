/*
 * Shows a list screen for the brand category passed in the "BrandCat" extra. The adapter is bound
 * to singleSkuList, which onCreate creates empty. The back image closes the screen, while the
 * system back button moves the whole task to the background.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.SkuListAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class SkuActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<SingleSku> singleSkuList;
    private String brandCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);

        ImageView back = (ImageView) findViewById(R.id.backBtn);
        back.setOnClickListener(view -> finish());

        recyclerView = (RecyclerView) findViewById(R.id.routeListLv);
        singleSkuList = new ArrayList<>();

        // getStringExtra returns null when the extra is absent.
        brandCategory=getIntent().getStringExtra("BrandCat");

        getContentResolver();

        Log.e("ss", "onCreate: "+singleSkuList.size() );

        // The adapter takes the same list instance, so later changes to singleSkuList show up once
        // the adapter is notified.
        SkuListAdapter adapter = new SkuListAdapter(getApplicationContext(), singleSkuList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // move the task to the background instead of closing the screen
        super.moveTaskToBack(false);
    }
}

/*
 * Shows the 'GOD' container SKUs of one brand, whose id arrives as the "brandCode" extra. The rows
 * are read once from the SKU content provider in onCreate into routetList and shown through
 * GodAdapter. onResume gives the same list a new adapter so the rows bind again.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.GodAdapter;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.ArrayList;
import java.util.List;

public class GodListsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<SKU> routetList;
    String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_lists);

        recyclerView = findViewById(R.id.routeListLv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        routetList = new ArrayList<>();

        ImageView iv_back=findViewById(R.id.backBtn);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with "brandCode" set.
        check=getIntent().getExtras().getString("brandCode");

        skuListDetails();

    }


    public void skuListDetails() {

        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{
                "sku_name",
                "sku_default_price",
                "column_id",
                "sku_id",
                "image",
        };
        // The selection matches parent_id to the brand code and keeps only the 'GOD' container
        // type; the index reads below follow the projection's column order.
        Cursor c1 = cr.query(DataContract.SkuEntry.CONTENT_URI, projection, "parent_id=? AND sku_container_type_code ='GOD'", new String[]{String.valueOf(check)}, null);

        if (c1.moveToFirst()) {
            do {
                String name = c1.getString(0);
                String tr = c1.getString(1);
                String id = c1.getString(2);
                String chbckPalate = c1.getString(3);
                String image = c1.getString(4);



                Log.e("skuBRand", "onCreate: " + name + tr);

                // sku_id fills two constructor slots, and the last two arguments are fixed "0"
                // strings.
                routetList.add(new SKU(name, tr, id, chbckPalate,chbckPalate,image,"0","0"));
            } while (c1.moveToNext());
        }
        c1.close();
        Log.e("ss", "onCreate: " + routetList.size());
        GodAdapter adapter = new GodAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * onResume also runs right after onCreate, so on first start the adapter is set twice. Later
     * resumes rebuild it over the unchanged list without querying again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        GodAdapter adapter = new GodAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }
    /**
     * Back moves the task to the background instead of finishing; with false this only works when
     * this activity is the task's root.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}

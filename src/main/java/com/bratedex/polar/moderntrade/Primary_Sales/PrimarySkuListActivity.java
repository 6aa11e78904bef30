/*
 * Lists the SKUs of one brand that have stock at the current depot. The brand comes from the
 * brandCode extra, and the depot comes from LpscPreference rather than the Intent, so it relies on
 * PrimaryActivity having saved dpoId. skuListDetails queries once in onCreate, fills routetList
 * and sets a SkuAdapter. onResume then sets a fresh adapter over the same list without querying
 * again.
 */
package com.bratedex.polar.moderntrade.Primary_Sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.SkuAdapter;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.ArrayList;
import java.util.List;

public class PrimarySkuListActivity extends AppCompatActivity {

    DBHandler mOpenHelper;
    List<SKU> routetList;
    RecyclerView recyclerView;
    String check, dpoId;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sku_list);
        mContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.routeListLv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        routetList = new ArrayList<>();

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Needs an extras bundle, since with none getExtras returns null and this line throws. A
        // bundle without brandCode gives null, which the query receives as "null".
        check = getIntent().getExtras().getString("brandCode");
        dpoId = LpscPreference.getString(mContext,"dpoId","");
        skuListDetails();

    }

    public void skuListDetails() {
        mOpenHelper = new DBHandler(this.getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Keeps SKUs whose parent_id is the brand, with units_avaliable above zero in the depot
        // and a mapping row for that depot and SKU; sku_palate comes from the mapping. The WHERE
        // tests on tdd drop rows the LEFT JOIN left unmatched.
        Cursor cursor = db.rawQuery("" +
                "SELECT DISTINCT ts.sku_name, ts.sku_default_price, ts.column_id, ts.sku_id, tsmd.sku_palate, ts.image FROM tbl_sku AS ts " +
                " LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id " +
                " INNER JOIN tbld_sku_mapping_data AS tsmd ON tdd.id = tsmd.depot_id AND tsmd.sku_id=tdd.sku_id WHERE tdd.id = ? AND ts.parent_id = ? AND tdd.units_avaliable>0 ",
                new String[]{String.valueOf(dpoId), String.valueOf(check)});

        // With no match routetList stays empty and the adapter shows no rows.
        if (cursor.moveToFirst()) {

            do {
                String sku_name = cursor.getString(0);
                String sku_price = cursor.getString(1);
                String sku_cid = cursor.getString(2);
                String sku_id = cursor.getString(3);
                String sku_palate = cursor.getString(4);
                String image = cursor.getString(5);

                Log.e("skuBRand", "onCreate: " + sku_name + sku_price);
                routetList.add(new SKU(sku_name, sku_price, sku_cid, sku_id, sku_id, sku_palate, image));

            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.e("sku_list", "onCreate: " + routetList.size());
        SkuAdapter adapter = new SkuAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start this replaces the adapter set
        // in skuListDetails. Later resumes rebuild the rows from the objects already in
        // routetList.
        SkuAdapter adapter = new SkuAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, unlike the on-screen back
        // button.
        super.moveTaskToBack(false);
    }
}

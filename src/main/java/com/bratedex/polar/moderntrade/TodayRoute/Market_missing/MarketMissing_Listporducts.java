/*
 * Lists the SKUs of one parent category. onCreate reads the "id" extra, queries the SKU content
 * provider for rows whose parent_id equals it, builds SKU objects and binds them to
 * MarketMissingListAdapter. onResume binds a new adapter over the same list, so the rows are
 * redrawn when the user comes back from another screen.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MarketMissingListAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.ArrayList;
import java.util.List;

public class MarketMissing_Listporducts extends AppCompatActivity {

    RecyclerView recyclerView;
    List<SKU> routetList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_missing__listporducts);
        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(v -> onBackPressed());

        routetList = new ArrayList<SKU>();
        recyclerView = (RecyclerView) findViewById(R.id.routeListLv);
        getList();


    }

    private void getList() {
        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{"sku_name", "sku_default_price", "column_id", "sku_id", "image"};
        Bundle b = getIntent().getExtras();
        // The activity must be started with extras holding "id"; getExtras() returning null would
        // fail on this line.
        String get_cat = b.getString("id");
        // The id is concatenated without quotes, so an id of "7" gives "parent_id=7", which
        // compares as a number.
        String selection  = "parent_id="+get_cat;
        Cursor cursor = cr.query(DataContract.SkuEntry.CONTENT_URI, projection, selection,null,null);
        if (cursor.moveToFirst()){
            do {
                // Column indexes follow the projection order: 0 is sku_name, 1 is the default
                // price, 2 is column_id, 3 is sku_id and 4 is image.
                String itemSkuSkuName = cursor.getString(0);
                String itemSkuDefaultPrice = cursor.getString(1);
                String itemSkuColumnID = cursor.getString(2);
                String itemSkuSKUName = cursor.getString(3);
                String itemSkuImage = cursor.getString(4);
                Log.e("skuBRand", "onCreate: " + itemSkuSkuName + itemSkuDefaultPrice);
                // sku_id, held in itemSkuSKUName, is passed twice, and the last two arguments are
                // fixed as "0".
                routetList.add(new SKU(itemSkuSkuName, itemSkuDefaultPrice, itemSkuColumnID, itemSkuSKUName, itemSkuSKUName, itemSkuImage, "0", "0"));

            } while (cursor.moveToNext());
        }
        // The cursor is closed only after every row has been copied into routetList, which the
        // adapter uses from then on.
        cursor.close();
        Log.e("ss", "onCreate: " + routetList.size());
        MarketMissingListAdapter adapter = new MarketMissingListAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the adapter set by getList
        // is immediately replaced by this one.
        MarketMissingListAdapter adapter = new MarketMissingListAdapter(getApplicationContext(), routetList);
        recyclerView.setAdapter(adapter);
  adapter.notifyDataSetChanged();

    }

}

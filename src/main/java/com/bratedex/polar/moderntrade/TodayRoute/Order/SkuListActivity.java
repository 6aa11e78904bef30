/*
 * Shows the SKUs whose parent_id matches the "id" extra as a searchable list. onCreate reads the
 * SKU rows in sl_no order from the content provider and looks up each SKU's carton size through
 * SkuModelOrder. It then hands the list to SkusItemsAdapter. The search box filters whichever
 * adapter is current on every keystroke and on submit.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.TodayRoute.Adapters.SkusItemsAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;

import java.util.ArrayList;

public class SkuListActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private SkusItemsAdapter adapter;
    private ArrayList<SKU> skuList;
    private SearchView searchView;
    private SearchManager searchManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_list);
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) findViewById(R.id.sv_sku_search);
        // Binding this activity's searchable config lets the SearchView issue a search intent on
        // submit. The max width removes the view's default width cap so it can stretch.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Throws if the activity starts without extras. The id becomes the only selection argument
        // of the query below.
        String id = getIntent().getExtras().getString("id");

        skuList = new ArrayList<>();

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.routeListRv);
        final ContentResolver resolver = getContentResolver();
        // Columns are read back by position, so the projection order here must match the getString
        // indexes in the loop.
        final Cursor cursor = resolver.query(
                DataContract.SkuEntry.CONTENT_URI,
                new String[]{
                        "sku_name",
                        "sku_default_price",
                        "column_id",
                        "sku_id",
                        "image",
                        "sl_no"
                },
                "parent_id=?",
                new String[]{id},
                "sl_no ASC"
        );

        // An empty result leaves skuList empty, and the adapter is built with no rows.
        if (cursor.moveToFirst()) {
            do {
                String name, price, columnID, skuID, image, sl_no;
                name = cursor.getString(0);
                price = cursor.getString(1);
                columnID = cursor.getString(2);
                skuID = cursor.getString(3);
                image = cursor.getString(4);
                sl_no = cursor.getString(5);

                // The default price fills both the second and the fifth constructor arguments. The
                // rows need a carton size (the pack table's) and a stock, as the order list's do.
                String ctnSize = new SkuModelOrder().getCaseSize(this, skuID);
                // A fresh SkuModelOrder per row starts its size at "0", so a SKU with no pack row
                // gets "0" instead of the previous row's carton size.
                skuList.add(new SKU(name, price, columnID, skuID, price, image, sl_no, ctnSize, "0", "0", "", ctnSize, "0", "0", "0"));
            } while (cursor.moveToNext());
            cursor.close();

        }
        adapter = new SkusItemsAdapter(getApplicationContext(), skuList, SkuListActivity.this);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {

        // The listener reads the adapter field at each call, so once onResume swaps in a new
        // adapter, queries go to that one.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    adapter.getFilter().filter(query);
                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());
                }
                // Returning false also leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    adapter.getFilter().filter(newText);

                } catch (Exception e) {
                    Log.e("TAG", "Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the adapter built there is replaced at once.
        // skuList is not re-read, so the rows show the provider data as of onCreate.
        adapter = new SkusItemsAdapter(getApplicationContext(), skuList, SkuListActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows a list of SKU stock rows read from the local SQLite database. onCreate inflates the layout
 * and calls generateStockTable, which joins the stock table with the SKU master table and builds
 * one Sku per row. It then reorders the list by numeric serial through getSortedSkuBySlNo and
 * hands the result to a StockAdapter on the list view. The back button finishes the activity.
 */
package com.bratedex.polar.moderntrade.Stock;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Delivery.Adapters.StockAdapter;
import com.bratedex.polar.moderntrade.Models.Sku;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockActivity extends AppCompatActivity {
    private static final String TAG = "StockActivity";
    private ListView listView;
    private StockAdapter adapter;
    private List<Sku> stocksList;
    private DBHandler mOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);

        listView = (ListView) findViewById(R.id.listView);

        // The list must exist before generateStockTable runs, because that method only appends to
        // it.
        stocksList = new ArrayList<>();
        generateStockTable();

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(view -> {
            StockActivity.this.finish();
        });

    }

    public void generateStockTable() {
        mOpenHelper = new DBHandler(getApplicationContext());
        // Cursor index 0 (tcs.id) is not read below; indexes 1 to 5 feed the Sku setters in the
        // select order.
        String _query1 = "SELECT tcs.id, tcs.column_id, tsm.sku_name, tcs.units_available_pcs, tcs.units_available_ctn, tsm.sku_sl FROM TBLD_SKU_STOCK_DATA AS tcs INNER JOIN TBLD_MT_SKU_DATA AS tsm ON tcs.column_id=tsm.column_id ORDER BY tsm.sku_sl ASC";
        SQLiteDatabase database = mOpenHelper.getWritableDatabase();
        Cursor scursor = database.rawQuery(_query1, null);
        Sku sku;
        if (scursor.moveToFirst()) {
            do {
                sku = new Sku();
                sku.setSkuId(scursor.getString(1));
                sku.setSkuName(scursor.getString(2));
                // The "" + prefix turns a null pcs value into the four-character string "null"
                // rather than null.
                sku.setPcs("" + scursor.getString(3));
                sku.setCtn(scursor.getString(4));
                sku.setSkuSl(scursor.getString(5));
                stocksList.add(sku);

            } while (scursor.moveToNext());
        }
        scursor.close();
        // The adapter receives a new sorted list, not stocksList itself.
        adapter = new StockAdapter(getApplicationContext(), R.id.listView, getSortedSkuBySlNo(stocksList));
        listView.setAdapter(adapter);
    }

    /**
     * Collects every serial as an int, sorts them, then for each distinct value scans the whole
     * list and appends every Sku with that serial, so ties keep their query order. Example:
     * serials "10", "2", "10" sort to 2, 10, 10; the repeated 10 is skipped, giving the "2" Sku,
     * then both "10" Skus in their original order. Integer.parseInt throws NumberFormatException
     * on a null or non-numeric serial, and the nested scan costs n × n comparisons.
     */
    private List<Sku> getSortedSkuBySlNo(List<Sku> list) {
        List<Sku> sortedListWithSl=new ArrayList<>();
        List<Integer> tempDataList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            tempDataList.add(Integer.parseInt(list.get(i).getSkuSl()));
        }
        Collections.sort(tempDataList);
        String tempDataJson="";
        for (int j=0;j<tempDataList.size();j++){
            // Skipping a value equal to the previous one stops Skus that share a serial from being
            // added once per duplicate.
            if (j>0 && tempDataList.get(j).equals(tempDataList.get(j-1))) continue;
            for (int k=0;k<list.size();k++){
                if (Integer.parseInt(list.get(k).getSkuSl())==tempDataList.get(j)){
                    sortedListWithSl.add(list.get(k));
                }
            }
        }
        // The JSON is built only for the debug log line.
        tempDataJson=new Gson().toJson(sortedListWithSl);
        Log.d("TAG","ssss"+tempDataJson);
        return sortedListWithSl;
    }
}

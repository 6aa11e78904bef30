/*
 * Screen that lists every row of the TBLD_MT_SKU_DATA table, in ascending sku_sl order, as rows of
 * a table view. onCreate inflates the layout and wires the back button, then calls
 * generateProductList once. That method runs a single query and appends one inflated row per SKU.
 * Each row shows the SKU code, name and tp_price from the database, while the brand and sub-brand
 * cells always get the same fixed text.
 */
package com.bratedex.polar.moderntrade.Products;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;

public class ProductsActivity extends AppCompatActivity {

    private ImageView backBtn;
    private TableLayout tblSalesOrderHistory;
    private DBHandler mOpenHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        tblSalesOrderHistory = findViewById(R.id.tblSalesOrderHistory);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> onBackPressed());
        generateProductList();
    }
    private void generateProductList() {
        // A new DBHandler is created on each call, and the database it opens is used for one read
        // query.
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase(); // Actions on DB
        // The column order here fixes the cursor indexes read below: 0 is sku_code, 1 is sku_name
        // and 2 is tp_price.
        Cursor cursor = db.rawQuery("SELECT t1.sku_code, t1.sku_name, t1.tp_price FROM TBLD_MT_SKU_DATA AS t1 ORDER BY t1.sku_sl ASC", null);
        // When the table is empty, moveToFirst returns false and no rows are added, so the table
        // keeps only what the layout defines.
        if (cursor.moveToFirst()) {
            do {
                String skuCode = cursor.getString(0);
                String skuName = cursor.getString(1);
                String tpPrice = cursor.getString(2);
                // The row is inflated with no parent, so its root layout attributes are not
                // applied; the params built below give it WRAP_CONTENT in both directions instead.
                TableRow tableRow = (TableRow) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.product_table_row, null);
                TextView brands = (TextView) tableRow.findViewById(R.id.brands);
                TextView subBrands = (TextView) tableRow.findViewById(R.id.subBrands);
                TextView tvSkuCode = (TextView) tableRow.findViewById(R.id.skuCode);
                TextView tvSkuName = (TextView) tableRow.findViewById(R.id.skuName);
                TextView prices = (TextView) tableRow.findViewById(R.id.prices);
                // Brand and sub-brand always show the same fixed text; the query does not read
                // them.
                brands.setText("Polar");
                subBrands.setText("Polar");
                tvSkuCode.setText(skuCode);
                tvSkuName.setText(skuName);
                prices.setText(tpPrice);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                tblSalesOrderHistory.addView(tableRow, params);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
    }
}

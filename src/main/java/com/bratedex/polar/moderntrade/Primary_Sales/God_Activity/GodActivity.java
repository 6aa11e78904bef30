/*
 * Lists brands for the 'GOD' container flow and passes the chosen brand's id to GodListsActivity
 * as "brandCode". Brands are read once in onCreate by joining tbld_Brand with tbl_sku, kept in the
 * Brands list and shown through PrimaryBrandAdapter.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.PrimaryBrandAdapter;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class GodActivity extends AppCompatActivity {

    ListView outlet;
    List<SingleSku> Brands;
    DBHandler mOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god);

        outlet=findViewById(R.id.routeListLv);

        Brands = new ArrayList<>();
        mOpenHelper = new DBHandler(getApplicationContext());



        Brand();
        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are the SingleSku objects built in Brand, so getColumnId
                // returns the brand's column_id.
                SingleSku product = (SingleSku) outlet.getItemAtPosition(position);
                Intent intent2 = new Intent(getApplicationContext(),GodListsActivity.class);
                intent2.putExtra("brandCode",product.getColumnId());
                startActivity(intent2);
            }
        });

        ImageView iv_back=findViewById(R.id.backBtn);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Keeps only brands with element_category_id 2 that have at least one SKU of container type
     * 'GOD'. The condition on ts in WHERE drops brands with no joined SKU, and DISTINCT collapses
     * a brand matched by several SKUs into one row. Rows are appended to Brands, so each call adds
     * to whatever the list already holds.
     */
    public void Brand(){

        mOpenHelper = new DBHandler(getApplicationContext());
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        Cursor c1 = db.rawQuery(" SELECT distinct tb.column_id,tb.element_name,tb.image from tbld_Brand as tb " +
                " left join tbl_sku as ts ON tb.column_id = ts.parent_id" +
                "  where tb.element_category_id=2 AND ts.sku_container_type_code='GOD'", null);

        if (c1.moveToFirst()) {
            do {
                String id = c1.getString(0);
                String name = c1.getString(1);
                String image = c1.getString(2);
                Log.e("skuBRand", "onCreate: " + name + image);
                Brands.add(new SingleSku(id, image, name));
            } while (c1.moveToNext());
        }
        c1.close();
        PrimaryBrandAdapter adapter = new PrimaryBrandAdapter(getApplicationContext(), R.id.listView, Brands);
        outlet.setAdapter(adapter);
    }

    /**
     * Back sends the task to the background instead of finishing; with false this only takes
     * effect when this activity is the root of its task.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}

/*
 * Lists the brands stocked at one depot and opens the SKU list for a tapped brand. The depot id
 * arrives as the dpoId extra, is saved to LpscPreference and then read back. A launch without the
 * extra therefore reuses the last saved depot, or an empty id if none was saved. Brand queries the
 * local database through DBHandler, fills Brands and sets the adapter in one pass on the main
 * thread.
 */
package com.bratedex.polar.moderntrade.Primary_Sales;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.PrimaryBrandAdapter;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SingleSku;

import java.util.ArrayList;
import java.util.List;

public class PrimaryActivity extends AppCompatActivity {
    DBHandler mOpenHelper;
    List<SingleSku> Brands;
    ListView outlet;
    Context mContext;
    String dpoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary);
        mContext = getApplicationContext();

        outlet = (ListView) findViewById(R.id.routeListLv);
        Brands = new ArrayList<>();
        // The depot comes with the Intent ("dpoId") and is kept for the screens after this one,
        // which read it from LpscPreference.
        if (getIntent().hasExtra("dpoId")) LpscPreference.saveString(mContext, "dpoId", getIntent().getStringExtra("dpoId"));
        dpoId = LpscPreference.getString(mContext,"dpoId","");
        Brand();

        //Item Click
        outlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                SingleSku selected = (SingleSku) outlet.getItemAtPosition(i);

                Intent intent = new Intent(getApplicationContext(), PrimarySkuListActivity.class);
                intent.putExtra("brandCode", selected.getColumnId());
                // dpoId is passed on, but the next screen reads the depot from LpscPreference,
                // saved above.
                intent.putExtra("dpoId", dpoId);
                startActivity(intent);

            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // LIST OF BRAND LOAD WITH DATABASE
    public void Brand() {

        mOpenHelper = new DBHandler(this.getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // A brand is listed when it has at least one SKU with units_avaliable above zero in depot
        // dpoId and a mapping row for that depot and SKU. The WHERE tests on tdd drop rows the
        // LEFT JOINs left unmatched, so those joins act as inner joins. DISTINCT collapses the
        // repeats a brand gets from several such SKUs.
        Cursor cursor = db.rawQuery("" +
                " SELECT DISTINCT tb.element_name, tb.column_id, tb.image FROM tbld_Brand AS tb " +
                " LEFT JOIN tbl_sku AS ts ON tb.column_id = ts.parent_id " +
                " LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id " +
                " INNER JOIN tbld_sku_mapping_data AS tsmd ON tdd.id = tsmd.depot_id AND ts.sku_id = tsmd.sku_id WHERE tdd.id = ? AND tdd.units_avaliable>0",
                new String[]{String.valueOf(dpoId)});
        // moveToFirst is false when no brand matches, leaving Brands empty and the list blank.
        if (cursor.moveToFirst()) {

            do {
                String brand = cursor.getString(0);
                String cid = cursor.getString(1);
                String image = cursor.getString(2);
                Log.e("skuBRand", "onCreate: " + brand + image);
                // The constructor takes the brand's column_id first, then the image, then the
                // name.
                Brands.add(new SingleSku(cid, image, brand));

            } while (cursor.moveToNext());
        }
        cursor.close();
        PrimaryBrandAdapter adapter = new PrimaryBrandAdapter(getApplicationContext(), R.id.listView, Brands);
        outlet.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The system back key sends the whole task to the background instead of closing this
        // screen; the on-screen back button calls finish.
        super.moveTaskToBack(false);
    }
}

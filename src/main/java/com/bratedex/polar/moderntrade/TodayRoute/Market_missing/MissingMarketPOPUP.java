/*
 * Small popup activity for one saved market-missing entry. It sizes its window to 80% of the
 * screen width and 10% of the height, and loads every entry from MarketMissingShared. Update
 * passes this screen's own intent extras on to UpdateActivityMMS with updateType "2" and closes
 * the popup. Delete removes the entry at position "_id" from the preferences and the list, then
 * goes back. A private static helper computes great-circle distance.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;

import java.util.List;

public class MissingMarketPOPUP extends AppCompatActivity {
    private List<PrefData> MissinglIst;
    private PrefData pr;
    private MissingMarketRecyclerAdapter mPrefAdapter;
    MarketMissingShared ms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_market_popup);



        //POPup width
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // On a 1080 by 2340 pixel screen, for example, the window becomes 864 by 234 pixels.
        getWindow().setLayout((int) (width * 0.8), (int) (height * .1));



        ms = new MarketMissingShared(getApplicationContext());
        // The "_id" position must index this same getAllValues order, so the caller has to take
        // its positions from that method too.
        MissinglIst = ms.getAllValues(getApplicationContext());
        // The adapter is not attached to any view here; it only receives the removal notice below.
        mPrefAdapter = new MissingMarketRecyclerAdapter(getApplicationContext(),MissinglIst);


        //Dialog width end
        ((Button) findViewById(R.id.updateBtn)).setOnClickListener(v -> {
             String skuName  = getIntent().getExtras().getString("skuName");
            String skuCSE  = getIntent().getExtras().getString("skuCSE");
            String skuPCS  = getIntent().getExtras().getString("skuPCS");
            String image  = getIntent().getExtras().getString("image");
            String exception  = getIntent().getExtras().getString("exception");
            String totalAmount  = getIntent().getExtras().getString("totalAmount");
            String sku_id  = getIntent().getExtras().getString("sku_id");
            String BatchNo  = getIntent().getExtras().getString("BatchNo");
            String ExpireDate  = getIntent().getExtras().getString("ExpireDate");
            // Bundle.getInt returns 0 when "_id" is missing.
            int pos  = getIntent().getExtras().getInt("_id");

            Intent obj = new Intent(getApplicationContext(),UpdateActivityMMS.class);
            obj.putExtra("updateType","2");
            obj.putExtra("_id",pos);
            obj.putExtra("skuName",skuName);
            obj.putExtra("skuCSE",skuCSE);
            obj.putExtra("skuPCS",skuPCS);
            obj.putExtra("image",image);
            obj.putExtra("exception",exception);
            obj.putExtra("totalAmount",totalAmount);
            obj.putExtra("sku_id",sku_id);
            obj.putExtra("BatchNo",BatchNo);
            obj.putExtra("ExpireDate",ExpireDate);

            startActivity(obj);
            // Finishing keeps the popup off the back stack once the update screen opens.
            finish();




        });


        ((Button) findViewById(R.id.deleteBtn)).setOnClickListener(v -> {

            int pos = getIntent().getExtras().getInt("_id");
            // pos must be within the list; an out-of-range index throws here before anything is
            // removed.
            PrefData v1 = MissinglIst.get(pos);
            // removeValue writes with apply, so the file is updated in the background after this
            // call returns.
            ms.removeValue(v1.key);
            MissinglIst.remove(pos);
            mPrefAdapter.notifyItemRemoved(pos);

            onBackPressed();
        });




    }





    /// Distance in miles, kilometres for unit "K", nautical miles for unit "N"
    private static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        // Uses the spherical law of cosines: the angle between the points in degrees times 60
        // gives nautical miles, and times 1.1515 gives statute miles. One degree of latitude gives
        // about 69.09 miles, 111.19 for "K" and 60.0 for "N".
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
            dist = dist * 0.8684;
        }

        return (dist);
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}

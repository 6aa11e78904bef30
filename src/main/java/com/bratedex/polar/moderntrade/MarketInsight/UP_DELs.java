/*
 * Shows a small window offering update or delete for one saved order line. The _id extra is used
 * as a position in the list that PrefUtil reads from preferences. Update copies the SKU extras
 * unchanged to UpdateOrderActivity and closes this window. Delete removes the preference stored
 * under that entry's key and goes back.
 */
package com.bratedex.polar.moderntrade.MarketInsight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;

import java.util.List;

public class UP_DELs extends AppCompatActivity  {

    Context mContext=this;



    private List<PrefData> mPrefDataList;
    private PrefData pr;
    private PrefAdapter mPrefAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up__del);





        pr= new PrefData();
        // The list is loaded fresh when the window opens, so _id must be a valid index into it; an
        // out-of-range value throws IndexOutOfBoundsException on delete.
        mPrefDataList =  PrefUtil.getAllValues(mContext);
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);


        // Sizes the window to 80% of the screen width and 10% of its height. On a 1080 by 2340
        // display that is 864 by 234 pixels, with the casts dropping any fraction.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        getWindow().setLayout((int) (width * 0.80), (int) (height * .10));

        Button adjustBtn = (Button) findViewById(R.id.updateBtn);
        adjustBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Extras are read when the button is clicked, so this window must be started with
                // a non-null extras bundle.
                String skuName =getIntent().getExtras().getString("skuName");
                String skuCSE =getIntent().getExtras().getString("skuCSE");
                String skuPCS =getIntent().getExtras().getString("skuPCS");
                String skuPrice =getIntent().getExtras().getString("skuPrice");
                String caseNo =getIntent().getExtras().getString("caseNo");
                String pcsNo =getIntent().getExtras().getString("pcsNo");
                String unit =getIntent().getExtras().getString("unit");
                String skuID =getIntent().getExtras().getString("skuID");

                int i =getIntent().getExtras().getInt("_id");



               Intent mIntent = new Intent(getApplicationContext(),UpdateOrderActivity.class);
               mIntent.putExtra("_id", i);
               mIntent.putExtra("skuName", skuName);
               mIntent.putExtra("skuCSE", skuCSE);
               mIntent.putExtra("skuPCS", skuPCS);
               mIntent.putExtra("skuPrice", skuPrice);
               mIntent.putExtra("caseNo", caseNo);
               mIntent.putExtra("pcsNo", pcsNo);
               mIntent.putExtra("unit", unit);
               mIntent.putExtra("skuID", skuID);




               startActivity(mIntent);
               // Finishing here means back from the update screen does not return to this window.
               finish();


            }
        });

        Button delBtn = (Button) findViewById(R.id.deleteBtn);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = getIntent().getExtras().getInt("_id");


                // Remove SharedPreference.
                PrefData prefData = mPrefDataList.get(i);
                // The key comes from the entry at position i, so _id must match the order in which
                // PrefUtil.getAllValues returns entries.
                PrefUtil.removeString(mContext, prefData.key);

                // Update RecyclerView.
               mPrefDataList.remove(i);
                // Removes the same entry from the local list and adapter that was just removed
                // from preferences.
                mPrefAdapter.notifyItemRemoved(i);

                onBackPressed();

            }
        });

    }




}

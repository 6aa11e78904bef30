/*
 * A dialog-sized form where the user enters cases and loose pieces for one SKU, identified by the
 * "unique" and "skuName" extras. On add it converts the entry into a total piece count, stores it
 * in PrimarySalesShared under the SKU id, then closes. GodMainMenuActivity reads those entries
 * back.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

public class GodSkuActivity extends AppCompatActivity {

    String skuName,id,skuPrice;
    PrimarySalesShared ps;
    SkuModelOrder skuModel;
    /**
     * cases starts at 0 and changes only when a case count above zero is entered.
     */
    int getCase,getPcs,cases=0,pcs,ttlPcs;

    EditText etCase,etPcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_sku);

        ps = new PrimarySalesShared(getApplicationContext());

        id=getIntent().getExtras().getString("unique");
        skuName=getIntent().getExtras().getString("skuName");

        etPcs = findViewById(R.id.et_pcs);
        etCase = findViewById(R.id.et_case);

        skuModel = new SkuModelOrder();

        Log.e("SingleSku", "onCreate: "+id);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 90% of the screen width and 60% of its height.
        getWindow().setLayout((int) (width * .9), (int) (height* .6));

        Button addt = findViewById(R.id.orderBtn);

        addt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save when either the case or the pieces field holds a quantity
                if (!etCase.getText().toString().isEmpty() && !etCase.getText().toString().equals(false) && !etCase.getText().toString().equals("0.0") && !etCase.getText().toString().equals("0")
                        || !etPcs.getText().toString().isEmpty() && !etPcs.getText().toString().equals(false) && !etPcs.getText().toString().equals("0.0") && !etPcs.getText().toString().equals("0")) {

                    saveValueInPref();

                    finish();

                } else {

                    // When neither field holds a quantity, nothing is saved and both fields are
                    // reset to "0".
                    etCase.setText("0");
                    etPcs.setText("0");

                }

            }
        });

    }

    /**
     * An empty field counts as 0. Example: 2 cases with case size 12 plus 3 pieces give 24 + 3 =
     * 27, stored as "name-27-id" under the key id.
     */
    private void saveValueInPref() {

        if(etCase.getText().toString().isEmpty()){
            getCase = 0;
        }else {
            getCase = Integer.parseInt(etCase.getText().toString());
        }

        if(etPcs.getText().toString().isEmpty()){
            getPcs = 0;
        }else {
            getPcs = Integer.parseInt(etPcs.getText().toString());
        }

        if(getCase > 0) {
            // The case size comes back from SkuModelOrder as a string and must parse as an int.
            int csSize = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(), id));
            cases = getCase * csSize;
        }

        ttlPcs = cases + getPcs;

        // GodMainMenuActivity splits this value on '-' and reads the last two fields as pieces and
        // SKU id.
        ps.setValuewithKey(id, skuName+"-"+ttlPcs+"-"+id);
    }

    /**
     * Back sends the task to the background instead of finishing; with false this only takes
     * effect when this activity is the task's root.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}

/*
 * Edits one saved order line in a window sized to 80% of the screen width and 60% of its height.
 * Intent extras fill the case, piece, amount and SP fields. On add, the entry at position _id in
 * the preference list gives the key, and a new hyphen-joined value replaces the stored string
 * before the window goes back.
 */
package com.bratedex.polar.moderntrade.MarketInsight;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefAdapter;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class UpdateOrderActivity extends AppCompatActivity {
    private PrefAdapter mPrefAdapter;
    public PrefData pr;

    private List<PrefData> mPrefDataList;

    int F_pcs,F_case,cheking;
    String pcsss,casess,unit,skuid;
    EditText Case,Pcs,Amount,SP;

    SkuModelOrder skuModel;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order2);

        skuModel = new SkuModelOrder();
        pr= new PrefData();
        mPrefDataList =  PrefUtil.getAllValues(getApplicationContext());
        mPrefAdapter = new PrefAdapter(getApplicationContext(), mPrefDataList);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        getWindow().setLayout((int) (width * 0.80), (int) (height * .60));

        Case = (EditText)findViewById(R.id.caseID);
        Pcs = (EditText)findViewById(R.id.pcsID);
        Amount= (EditText)findViewById(R.id.amountEt);
        SP=(EditText)findViewById(R.id.SP);


        // _id must index into mPrefDataList, which is loaded above from preferences.
        cheking =getIntent().getExtras().getInt("_id");


        String skuCSE =getIntent().getExtras().getString("skuCSE");
        String skuPCS =getIntent().getExtras().getString("skuPCS");
        String skuPrice =getIntent().getExtras().getString("skuPrice");
        casess =getIntent().getExtras().getString("caseNo");
        pcsss =getIntent().getExtras().getString("pcsNo");
        skuid=getIntent().getExtras().getString("skuID");
        unit = getIntent().getExtras().getString("unit");



        Case.setText(skuCSE);
        Pcs.setText(skuPCS);
        Amount.setText(skuPrice);
        // The SP field is filled from the caseNo extra.
        SP.setText(casess);



        int i = getIntent().getExtras().getInt("_id");
        // An out-of-range _id throws here, while the screen is still being created.
        prefData_=mPrefDataList.get(i);


        Button addBtn = (Button) findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = getIntent().getExtras().getInt("_id");
                String  skuName=getIntent().getExtras().getString("skuName");
                // Save SharedPreference.
                PrefData prefData = mPrefDataList.get(i);
                // The value is joined with hyphens in this order: SKU name, case, pieces, amount
                // and SP, then three fixed 1 values. For example, Soap, 2, 6, 480 and 2 gives
                // Soap-2-6-480-2-1-1-1. A hyphen typed into a field adds another separator to the
                // value.
                String value =skuName.toString() + "-" + Case.getText().toString() +"-"+ Pcs.getText().toString() +"-"+ Amount.getText().toString() +"-"+ SP.getText().toString() +"-"+"1"+"-"+ "1"+"-"+ "1";
                pr.setValue(value);
                // Writes under the existing key, which overwrites that line's previous value; the
                // pr object set above only holds a copy in memory.
                PrefUtil.saveString(getApplicationContext(), prefData.key, value);

                onBackPressed();
            }
        });

    }
    /**
     * The entry at position _id, stored in onCreate; the click handler looks up the same entry
     * again.
     */
    public PrefData  prefData_;

}

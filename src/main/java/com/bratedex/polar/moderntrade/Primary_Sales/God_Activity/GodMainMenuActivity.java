/*
 * Summarises the current 'GOD' order kept in PrimarySalesShared and submits it. On each resume it
 * reloads all stored entries and shows them through GodOrderAdapter. It turns each entry's piece
 * count into full cases plus loose pieces for the two total labels and sums the raw pieces into
 * ttlQty. Submit rejects an order whose two totals both read "0". Otherwise it stores the order
 * with a new unique number and ttlQty through GodGrbModel, requests an upload sync, clears the
 * preferences and closes. Entries are dash-separated strings written as name-pieces-id.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.DB_Models.GodGrbModel;
import com.bratedex.polar.moderntrade.DB_Models.PrimarySalesOrderModel;
import com.bratedex.polar.moderntrade.Primary_Sales.God_Activity.God_Adapter.GodOrderAdapter;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncUtils;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class GodMainMenuActivity extends AppCompatActivity {

    Context mContext;
    Activity mActivity;
    TextView totalBill;
    RecyclerView recyclerViewPrefValues;
    PrimarySalesOrderModel sales;
    ImageView back;
    PrimarySalesShared ps;
    GodGrbModel godGrb;
    GodOrderAdapter mPrefAdapter;
    List<PrefData> orderSKu;
    /**
     * Total pieces across all entries; rebuilt in onResume and sent as the order quantity on
     * submit.
     */
    int ttlQty = 0;
    SkuModelOrder skuModel;

    TextView tvCase,tvPcs;
    /**
     * Running totals that getvaluesOfPrice fills and writes to tvCase and tvPcs.
     */
    int showCase,showPcs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_main_menu);

        totalBill = (TextView) findViewById(R.id.tvTotalBill);

        recyclerViewPrefValues = (RecyclerView) findViewById(R.id.recycler_view_pref_values);
        FloatingActionButton fabBtn=findViewById(R.id.fabBtn);
        Button submit = findViewById(R.id.submit);
        back = findViewById(R.id.backBtn);

        tvCase = findViewById(R.id.tv_ttl_case);
        tvPcs = findViewById(R.id.tv_ttl_pcs);

        // initVariable must run before the PrimarySalesShared and GodGrbModel constructors below,
        // because they take mContext and mActivity.
        initVariable();
        initFunctionality();

        ps = new PrimarySalesShared(mContext);
        godGrb = new GodGrbModel(mActivity.getContentResolver(), mContext);

        recyclerViewPrefValues.setLayoutManager(new LinearLayoutManager(mContext));
        // orderSKu has not been loaded at this point; onResume, which follows onCreate, replaces
        // this adapter with one over the stored entries.
        mPrefAdapter = new GodOrderAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,GodActivity.class);

                startActivity(intent);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares the label texts that getvaluesOfPrice wrote during the last resume.
                if (tvPcs.getText().equals("0") && tvCase.getText().equals("0")) {

                    Toast.makeText(mContext, "Please add item first!", Toast.LENGTH_SHORT).show();
                } else {

                    String getUniqueNo = Maths.getUniqueNumber();

                    String toFloat = String.valueOf(ttlQty);

                    // The quantity goes in as the integer total in text form, e.g. "31".
                    godGrb.insertGodOrder(getUniqueNo, toFloat, mContext);
                    SyncUtils.TriggerRefresh("up");
                    // Preferences are cleared only after the insert and the sync request, so the
                    // stored entries still exist during both calls.
                    ps.removeAllPreference();

                    mActivity.finish();

                }

            }
        });

    }

    private void initFunctionality() {

    }

    private void initVariable() {
        mContext = getApplicationContext();
        mActivity = this;
        skuModel = new SkuModelOrder();
    }

    /**
     * Sums, over all entries, the third dash field divided by the fourth, using doubles.
     */
    public double getTotalPcs(){

        double totalCase = 0;

        for(int i = 0 ; i < orderSKu.size();i++){
            PrefData dt = orderSKu.get(i);
            String spr = dt.getValue().toString();
            String str[] = spr.split("-");
            double casse = Double.parseDouble(str[2]);
            double tt = Double.parseDouble(str[3]);
            double res = casse / tt;
            totalCase = totalCase + res;
            Log.e("casevalue", "getvaluesOfPrice: " + totalCase + "--" + dt.key);
        }
        return totalCase;
    }

    /**
     * Each value is split on '-' into name, pieces and id. The last two fields are the piece count
     * and the SKU id used to look up the case size, so a SKU name containing '-' does not shift
     * them.
     */
    public void getvaluesOfPrice() {

        // Totals restart from zero so that repeated resumes do not add to earlier results.
        showCase = 0;
        showPcs = 0;

        for (int i = 0 ; i < orderSKu.size();i++ ){
            PrefData dt = orderSKu.get(i);
            String spr = dt.getValue().toString();
            String str[] = spr.split("-");

            String replaceString = str[str.length - 2].replace(",","");
            Double qnt = Double.parseDouble(replaceString);
            Log.e("prievalue", "getvaluesOfPrice: " + replaceString + "--" + dt.key);

            // The case size is looked up through SkuModelOrder using the last field, the SKU id,
            // and must parse as an int.
            int get_casesize = Integer.parseInt(skuModel.getCaseSize(getApplication(),str[str.length - 1]));
            int get_pcs = Integer.parseInt(str[str.length - 2]);

            // split the total pieces into full cases and remaining pieces
            if(get_casesize <= get_pcs) {
                // Example: 25 pieces with case size 12 give 25 / 12 = 2 cases and 25 % 12 = 1
                // loose piece.
                int case_value = (get_pcs / get_casesize);
                int pcs_value = get_pcs % get_casesize;
                showCase = showCase + case_value;
                showPcs = showPcs + pcs_value;
            } else {
                int case_value = 0;
                // When the case size exceeds the piece count, for example 5 pieces with size 12,
                // all 5 count as loose pieces.
                int pcs_value = get_pcs;
                showCase = showCase + case_value;
                showPcs = showPcs + pcs_value;
            }
        }
        tvCase.setText(String.valueOf(showCase));
        tvPcs.setText(String.valueOf(showPcs));

    }

    /**
     * Sums the second dash field of each entry as an int; with the name-pieces-id format this is
     * the piece count when the name contains no dash.
     */
    public int getvaluesOfcs(){

        int bill = 0;

        for (int i = 0 ; i < orderSKu.size();i++ ){
            PrefData dt = orderSKu.get(i);
            String spr = dt.getValue().toString();
            String str[] = spr.split("-");
            int qnt = Integer.parseInt(str[1]);
            bill = bill +qnt;


            Log.e("casevalue", "getvaluesOfPrice: " + bill + "--" + dt.key);
        }
        return bill;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Entries are reloaded on every resume, so items saved in GodSkuActivity appear when this
        // screen returns to the front.
        orderSKu = ps.getAllValues(mContext);
        mPrefAdapter = new GodOrderAdapter(mContext, orderSKu);
        recyclerViewPrefValues.setAdapter(mPrefAdapter);
        getvaluesOfPrice();

        ttlQty = 0;
        // Uses the second-to-last field so dashes in names do not shift it; entries "A-25-17" and
        // "B-6-9" give ttlQty 31.
        for(int i=0;i<orderSKu.size();i++){
            PrefData dt = orderSKu.get(i);
            String spr = dt.getValue();
            String str[] = spr.split("-");
            String qty = str[str.length - 2];
            ttlQty = ttlQty + Integer.parseInt(qty);
        }
    }
    /**
     * Back moves the task to the background instead of finishing; with false this only takes
     * effect when this activity is the task's root.
     */
    @Override
    public void onBackPressed() {
        super.moveTaskToBack(false);
    }
}

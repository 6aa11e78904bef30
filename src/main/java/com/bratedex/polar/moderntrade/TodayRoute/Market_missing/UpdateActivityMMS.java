/*
 * Edits the case count of one stored market-missing entry in a window 80% of the screen wide.
 * onCreate loads every stored entry, fills the case field from the extras and shows the price per
 * piece times the totalAmount extra. The add button computes pieces from case size and cases, then
 * rebuilds the entry string. It writes that string back under the existing key of the entry at the
 * _id index and closes.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Market_missing;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.Adapter.MissingMarketRecyclerAdapter;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class UpdateActivityMMS extends AppCompatActivity {

    private MarketMissingShared marketMissingShared;
    private List<PrefData> MissinglIst;
    private MissingMarketRecyclerAdapter mPrefAdapter;

    private EditText Case;
    private EditText amountEt;
    private String skuid;
    private String amount;
    private PrefData prefData;
    private String image;
    private String excep;
    private String Name;
    private String BatchNo;
    private String expdate;
    private SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mms);
        resizeThisActivity();

        skuModel = new SkuModelOrder();

        marketMissingShared = new MarketMissingShared(getApplicationContext());
        MissinglIst = marketMissingShared.getAllValues(getApplicationContext());
        mPrefAdapter = new MissingMarketRecyclerAdapter(getApplicationContext(), MissinglIst);

        Case = (EditText) findViewById(R.id.caseID);
        amountEt = (EditText) findViewById(R.id.amountEt);
        Case.setText(getIntent().getExtras().getString("skuCSE"));

        image = getIntent().getExtras().getString("image");
        excep = getIntent().getExtras().getString("exception");
        Name = getIntent().getExtras().getString("skuName");
        amount = getIntent().getExtras().getString("totalAmount");
        skuid = getIntent().getExtras().getString("sku_id");
        BatchNo = getIntent().getExtras().getString("BatchNo");
        expdate = getIntent().getExtras().getString("ExpireDate");

        // The price per piece comes from skuModel for skuid; a non-numeric price or totalAmount
        // extra throws here in onCreate, where nothing catches it.
        double piece = Double.parseDouble(skuModel.getPrice(this, skuid));
        double sku_amount = Double.parseDouble(amount);

        double price = piece;
        // totalAmount is field 5 of the entry, which the add button writes as the piece count. For
        // example, 72 pieces at 12.5 each shows 900.
        double totalAmount = sku_amount * price;

        String amount = "" + AppUtility.format(totalAmount);
        amountEt.setText(amount);

        Button addBtn = (Button) findViewById(R.id.addBtn);
        final double finalPrice = piece;
        addBtn.setOnClickListener(view -> {

            int pieces;
            // Pieces are case size times the cases typed. For example, case size 24 and 3 cases
            // give 72. An empty or non-numeric case field is flagged on the field and nothing is saved.
            try {
                pieces = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(),skuid)) * Integer.parseInt(Case.getText().toString());
            } catch (NumberFormatException e) {
                Case.setError("Enter a whole number of cases");
                return;
            }

            // _id is the adapter row position, used as an index into MissinglIst as loaded in
            // onCreate; it points at the right entry only while both lists have the same order and
            // size.
            int id = getIntent().getExtras().getInt("_id");
            getIntent().getExtras().getString("skuName");

            PrefData pref = MissinglIst.get(id);

            // Field 2 takes amountEt's text as shown or edited, while the last field takes this
            // recomputed total.
            double totalPrice = finalPrice * pieces;
            String amountText = "" + AppUtility.format(totalPrice);

            // Entry layout: name-case-amount-exception-image-pieces-skuId-batch-expiry-total
            String Casespaceamount = Name + "-" + Case.getText().toString() + "-" + amountEt.getText().toString()+"-"+excep.toString()+"-"+image.toString()+"-"+pieces+"-"+skuid+"-"+BatchNo+"-"+expdate+"-"+amountText;

            // The entry keeps its key, so key lookups such as MarketMissingListAdapter's still
            // find this SKU after the edit.
            marketMissingShared.setValuewithKey(pref.key, Casespaceamount);

            onBackPressed();
        });

    }

    /**
     * Sets the width to 80% of the display and lets the height wrap the content. For example, a
     * display 1080 pixels wide gives an 864-pixel window.
     */
    private void resizeThisActivity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}

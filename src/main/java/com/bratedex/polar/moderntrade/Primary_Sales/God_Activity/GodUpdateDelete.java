/*
 * Shows a sized-down edit window for one stored order line, prefilled with the case and piece
 * counts passed in the launching Intent. Update parses both fields and converts cases to pieces
 * with the SKU's case size. It adds the loose pieces and writes the total back to
 * PrimarySalesShared under the SKU id, then closes the window. Delete removes that key and goes
 * back. GodOrderAdapter opens this screen with the sku_id, sku_name, sku_case and sku_pcs extras,
 * which onCreate reads without checking getExtras() for null.
 */
package com.bratedex.polar.moderntrade.Primary_Sales.God_Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.List;

public class GodUpdateDelete extends AppCompatActivity {

    TextView amount;
    SkuModelOrder skuModel;
    PrimarySalesShared ps;
    private List<PrefData> mPrefDataList;
    String sku_id, sku_name, sku_price, sku_price_unit;
    TextView etCase, etPcs;
    /**
     * getCase and getPcs hold the parsed field values, cases holds the case part converted to
     * pieces, and ttlPcs holds the sum that is written to the store.
     */
    int getCase, getPcs, ttlPcs, cases = 0;
    int pcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_update_delete);

        etPcs = findViewById(R.id.et_pcs);

        etCase = findViewById(R.id.et_case);

        ps = new PrimarySalesShared(getApplicationContext());
        skuModel = new SkuModelOrder();

        mPrefDataList = ps.getAllValues(getApplicationContext());

        // The id is also the PrimarySalesShared key, for saving as well as for removing.
        sku_id = getIntent().getExtras().getString("sku_id");
        sku_name = getIntent().getExtras().getString("sku_name");
        String sku_case = getIntent().getExtras().getString("sku_case");
        String sku_pcs = getIntent().getExtras().getString("sku_pcs");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Shrinks the window to 80% of screen width and 50% of screen height, so a 1080x2340
        // screen gives an 864x1170 window.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));

        // The text is set before the watcher below is attached, so filling in these values does
        // not run onTextChanged.
        etPcs.setText(sku_pcs);
        etCase.setText(sku_case);

        Button updateButton = findViewById(R.id.UpdateBtn);
        Button deleteButton = findViewById(R.id.DeleteBtn);

        etPcs.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // An empty field parses as 0; any other non-numeric text would make parseInt
                // throw.
                int pcsonchange = Integer.parseInt(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());
                Log.e("balanew", "onTextChanged: --" + sku_id);
            }


        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save when either the case or the pcs field holds a value
                if (!etCase.getText().toString().isEmpty() && !etCase.getText().toString().equals(false) && !etCase.getText().toString().equals("0.0") && !etCase.getText().toString().equals("0") || !etPcs.getText().toString().isEmpty() && !etPcs.getText().toString().equals(false) && !etPcs.getText().toString().equals("0.0") && !etPcs.getText().toString().equals("0")) {
                    // The store is written before onBackPressed and finish end this screen.
                    saveValueInPref();
                    onBackPressed();
                    finish();
                } else {
                    // When neither field holds a usable count, both fields are reset to 0 and the
                    // window stays open.
                    etPcs.setText("0");
                    etCase.setText("0");
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the whole entry for this SKU, whatever the fields hold.
                ps.removeValue(sku_id);
                onBackPressed();
            }
        });
    }

    /**
     * Parses both fields, with empty counting as 0, turns the cases into pieces and stores the
     * total.
     */
    private void saveValueInPref() {

        if (etCase.getText().toString().isEmpty()) {
            getCase = 0;
        } else {
            getCase = Integer.parseInt(etCase.getText().toString());
        }
        if (etPcs.getText().toString().isEmpty()) {
            getPcs = 0;
        } else {
            getPcs = Integer.parseInt(etPcs.getText().toString());
        }

        // Example: 2 cases with a case size of 12 plus 5 loose pieces give cases = 24 and ttlPcs =
        // 29. The case-size lookup runs only when at least one case is entered.
        if (getCase > 0) {
            int caseSize = Integer.parseInt(skuModel.getCaseSize(getApplicationContext(), sku_id));
            cases = getCase * caseSize;
        }
        ttlPcs = cases + getPcs;

        // stored as name-totalPcs-skuId
        ps.setValuewithKey(sku_id, sku_name + "-" + ttlPcs + "-" + sku_id);
    }
}

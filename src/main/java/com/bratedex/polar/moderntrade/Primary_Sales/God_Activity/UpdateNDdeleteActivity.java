/*
 * Shows a sized-down editor for one priced order line, with the case count and the amount taken
 * from the Intent. Editing the case count recomputes the amount from the SKU's case size and unit
 * price. Update writes the name, cases, amount and unit price, joined by dashes, to
 * PrimarySalesShared under the SKU id, and Delete removes that key. Both buttons then leave
 * through onBackPressed.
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

public class UpdateNDdeleteActivity extends AppCompatActivity {

    TextView amount;
    TextView Case;
    SkuModelOrder skuModel;
    PrimarySalesShared ps;
    private List<PrefData> mPrefDataList;
    String sku_id, sku_name, sku_price, sku_price_unit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nddelete);

        amount = findViewById(R.id.amounts);
        Case = findViewById(R.id.caseP);

        ps = new PrimarySalesShared(getApplicationContext());
        skuModel = new SkuModelOrder();

        mPrefDataList = ps.getAllValues(getApplicationContext());

        sku_id = getIntent().getExtras().getString("sku_id");
        sku_name = getIntent().getExtras().getString("sku_name");
        sku_price = getIntent().getExtras().getString("sku_price");
        sku_price_unit = getIntent().getExtras().getString("sku_unit_price");
        // The launching Intent must carry these extras, because getExtras() is dereferenced
        // directly.
        String sku_case = getIntent().getExtras().getString("sku_case");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Sizes the window to 80% of screen width and 50% of screen height.
        getWindow().setLayout((int) (width * .8), (int) (height * .5));

        // Set before the watcher is attached, so the passed-in amount stays as given until the
        // case count is edited.
        amount.setText(sku_price);
        Case.setText(sku_case);

        Button updateButton = findViewById(R.id.UpdateBtn);
        Button deleteButton = findViewById(R.id.DeleteBtn);


        Case.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // amount = case size * cases * unit price
                double total = (Integer.parseInt(skuModel.getgodCaseSize(getApplicationContext(), sku_id)) *
                        Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString()) *
                        Double.parseDouble(sku_price_unit));
                Log.e("balanew", "onTextChanged: " + total + "-" + sku_price_unit + "-" + sku_id);
                amount.setText(String.valueOf(total));
            }


        });


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value has four dash-separated fields, not the three that
                // GodUpdateDelete writes, and it takes the case count and amount as they are
                // displayed.
                ps.setValuewithKey(sku_id, sku_name + "-" + Case.getText().toString() + "-" + amount.getText().toString() + "-" + sku_price_unit);
                onBackPressed();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the SKU's entry, whatever the fields currently show.
                ps.removeValue(sku_id);
                onBackPressed();
            }
        });
    }


}

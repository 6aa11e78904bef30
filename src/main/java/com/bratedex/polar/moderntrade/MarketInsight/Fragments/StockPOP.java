/*
 * Lets the user pick a brand from a spinner, fill four outlet boxes and save them as one
 * dash-joined string in preferences. The spinner listener keeps the chosen brand in a field. The
 * add button reads that field and the four boxes through saveValueInPref, stores the string under
 * a new random key and leaves the screen, so each tap adds another entry.
 */
package com.bratedex.polar.moderntrade.MarketInsight.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

import java.util.UUID;

public class StockPOP extends AppCompatActivity {
    EditText out1, out2, out3, out4, Amount, Case, Pcs;
    TextView C, P;
    Spinner sp;
    /**
     * The activity itself is the context passed to PrefUtil when saving.
     */
    private Context mContext = this;
    private PrefData pr;
    String skuName;
    String skuPrice;
    String _id;
    int F_case, F_pcs;
    String brand;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suk_po_ps);

        out1 = findViewById(R.id.outlet1);
        out2 = findViewById(R.id.outlet2);
        out3 = findViewById(R.id.outlet3);
        out4 = findViewById(R.id.outlet4);
        sp = findViewById(R.id.findsings);
        pr = new PrefData();

        Button addBtn = findViewById(R.id.addBtn);

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving runs before leaving, while the outlet boxes still hold what the user
                // typed.
                saveValueInPref();

                onBackPressed();
            }
        });

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long l) {
                // Position 0 maps to coke, 1 to Fanta and any other position to Diet Coke; the
                // value lasts until the next selection.
                if (position == 0) {
                    brand = "coke";
                } else if (position == 1) {
                    brand = "Fanta";
                } else {
                    brand = "Diet Coke";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void saveValueInPref() {

        // Each save gets its own key, so a later entry never replaces an earlier one.
        String key = UUID.randomUUID().toString();
        // The brand and the four boxes are joined with dashes, followed by a fixed 1-1-1 suffix.
        // For example, Fanta with 3, 0, empty and 5 gives Fanta-3-0--5-1-1-1. A brand that was
        // never set prints as null.
        String val = brand + "-" +
                out1.getText().toString() + "-" +
                out2.getText().toString() + "-" +
                out3.getText().toString() + "-" +
                out4.getText().toString() + "-" +
                "1-1-1";

        Log.e("skupopup", "saveValueInPref: ");
        pr.setValue(val);
        PrefUtil.saveString(mContext, key, val);
    }
}

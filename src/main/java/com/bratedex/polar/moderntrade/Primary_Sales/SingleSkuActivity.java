/*
 * Shows a popup order form for one SKU at the depot whose id is stored under "dpoId". The user
 * enters pallets or cases and sees the line amount. onCreate reads the SKU from the intent extras,
 * splits its "caseSize-palletSize" string, sums the depot stock through showDpoAmount, and
 * attaches two text watchers that keep the case count and amount in step. The order button checks
 * the case count against that stock and, if it fits, saveValueInPref stores the line in
 * PrimarySalesShared under the SKU's unique id and closes the form. skuQtySize and totalstock must
 * be set before any watcher or click uses them.
 */
package com.bratedex.polar.moderntrade.Primary_Sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Adapters.DpoAdapter;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.utils.AppUtility;

public class SingleSkuActivity extends AppCompatActivity {

    LinearLayout palateLayout, caseLayout;

    EditText tvPallet,Case,amount,CaseAmount;
    TextView tvSkuName,tvDepoName;
    SkuModelOrder skuModel;
    PrimarySalesShared ps;
    Context mContext;
    LpscPreference lpscPreference;
    /**
     * check decides which fields are editable ("1" pallet, "2" case, anything else both) and is
     * also saved as the last part of the stored value.
     */
    String isGod,skuPrice,skuName,id,
            dpoId,skuId,skuQtySize,getCaseSizePallet,
            skuPallet,check;
    /**
     * totalstock is the depot stock in pieces, summed by showDpoAmount over every matching row.
     */
    int totalstock,godLimit,getSPGodLimit;
    DpoAdapter dpoAdapter;
    String[] strSkuQtyPallet;
    com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler mOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_sku);
        mContext=getApplicationContext();
        ps = new PrimarySalesShared(mContext);

        Bundle bd=getIntent().getExtras();
        id=bd.getString("unique");
        skuName= getIntent().getExtras().getString("skuName");
        skuPrice=getIntent().getExtras().getString("pirceSku");
        skuId = getIntent().getExtras().getString("skuId");
        check = getIntent().getExtras().getString("checkCasePalate");
        dpoId= LpscPreference.getString(mContext,"dpoId","");
        Case=(EditText)findViewById(R.id.caseP);

        skuModel = new SkuModelOrder();
        amount=(EditText)findViewById(R.id.amounts);
        tvDepoName=(TextView)findViewById(R.id.tv_name);
        tvSkuName=(TextView)findViewById(R.id.tv_sku_name);
        tvPallet=(EditText)findViewById(R.id.tv_pallet);
        mOpenHelper = new com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler(mContext);

        Log.e("SingleSku", "onCreate: "+id );
        // Reset before showDpoAmount, which adds onto the current value.
        totalstock=0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 85% of the screen width and 65% of its height, so the form covers
        // only part of the screen.
        getWindow().setLayout((int) (width * 0.85), (int) (height * 0.65));
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));

        // CaseAmount and Case are bound to the same view, R.id.caseP, so that field has two names
        // and the watcher below.
        CaseAmount=(EditText)findViewById(R.id.caseP);

        // case size and pallet size come as "caseSize-palletSize"
        getCaseSizePallet  = skuModel.getgodCaseSize(getApplicationContext(),id);
        // Index 0 is pieces per case and index 1 the pallet factor; a string without '-' makes
        // reading index 1 throw ArrayIndexOutOfBoundsException.
        strSkuQtyPallet = getCaseSizePallet.split("-");
        skuQtySize = strSkuQtyPallet[0];
        skuPallet = strSkuQtyPallet[1];

        // Runs after skuQtySize is set because showDpoAmount divides by it.
        showDpoAmount(skuId);

        tvSkuName.setText(skuName);

        tvPallet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Converts pallets to cases as pallets × skuPallet, truncated to int; e.g. 2 pallets
            // with skuPallet "40" give 80. The amount set here still uses the old case text, and
            // writing Case afterwards fires the CaseAmount watcher, which recomputes the amount
            // from the new count.
            @Override
            public void onTextChanged(CharSequence arg0, int i, int i2, int i3) {


                double price,pcs,pcsSize,casePrice ;

                // An empty price is treated as 0 and shows a toast, so the amount becomes 0
                // instead of a parse error.
                if(skuPrice.isEmpty()){

                    price = Double.parseDouble("0");
                    Toast.makeText(SingleSkuActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                }
                else {
                    price = Double.parseDouble(skuPrice);
                }

                if(skuPallet.isEmpty()){
                    pcs = Double.parseDouble("0");
                }else {
                    pcs = Double.parseDouble(skuPallet);
                }

                pcsSize = Double.parseDouble(tvPallet.getText().toString().isEmpty() ?
                        "0" : tvPallet.getText().toString() );

                // Amount = pieces per case × cases × unit price; e.g. skuQtySize "12", 3 cases and
                // price "10.5" give 378.0.
                casePrice = Integer.parseInt(skuQtySize)
                        * (Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString())
                ) * price;

                Log.e("balanew", "onTextChanged: "+casePrice+"-"+skuPrice );

                amount.setText(AppUtility.format(casePrice));
                Case.setText(String.valueOf((int) (pcsSize*pcs)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        CaseAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes only the amount from the typed case count; the pallet field is not
            // changed from here.
            @Override
            public void onTextChanged(CharSequence arg0, int i, int i2, int i3) {

                double price,pcs,pcsSize,casePrice ;

                if(skuPrice.isEmpty()){

                    price = Double.parseDouble("0");
                    Toast.makeText(SingleSkuActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                }
                else {
                    price = Double.parseDouble(skuPrice);
                }

                if(skuPallet.isEmpty()){
                    pcs = Double.parseDouble("0");
                }else {
                    pcs = Double.parseDouble(skuPallet);
                }

                casePrice = Integer.parseInt(skuQtySize)
                        * (Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString())
                ) * price;

                Log.e("balanew", "onTextChanged: "+casePrice+"-"+skuPrice );

                amount.setText(AppUtility.format(casePrice));
            }

            @Override
            public void afterTextChanged(Editable editable) {



            }
        });


        Button editTextButton = (Button) findViewById(R.id.orderBtn);
        editTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The case count is read before the reset below, so an empty field counts as 0.
                int caseCount = Integer.parseInt(Case.getText().toString().isEmpty() ?
                        "0" : Case.getText().toString());
                // An empty or "0.0" amount resets both fields to "0", which makes the next check
                // skip saving and leaves the form open.
                if(amount.getText().toString().isEmpty()
                        ||  amount.getText().toString().equals(false)
                        || amount.getText().toString().equals("0.0")) {
                    amount.setText("0");
                    Case.setText("0");
                }
                // Nothing happens when either field is "0": no toast, no save, and the form stays
                // open.
                if(amount.getText().toString().equals("0") || Case.getText().toString().equals("0") ){

                }else {

                    if (CaseAmount.getText().toString().isEmpty()) {
                        CaseAmount.setText("0");
                    }

                    // Stock check in whole cases using integer division; e.g. 250 units with 12
                    // per case allow at most 20 cases, so 21 is refused.
                    if (caseCount > (totalstock / Integer.parseInt(skuQtySize))) {
                        Toast.makeText(mContext, "Stock is not available", Toast.LENGTH_SHORT).show();
                    } else {
                        saveValueInPref();
                        finish();
                    }
                }


            }
        });
        // Every call passes true, so this block only enables fields and disables none.
        if(check.equals("1")){
            EnableDisableEditText(true,tvPallet);
        }
        else if(check.equals("2")){
            EnableDisableEditText(true,Case);
        }
        else {
            EnableDisableEditText(true,tvPallet);
            EnableDisableEditText(true,Case);
        }

    }

    /**
     * Stores "name-cases-amount-unitPrice-check" under the SKU's unique id; the dash joins the
     * parts.
     */
    private void saveValueInPref() {
        ps.setValuewithKey(id,skuName + "-" + Case.getText().toString() + "-" + amount.getText().toString() + "-" + skuPrice + "-" + check);

    }

    /**
     * The back key sends the whole task to the background instead of finishing this activity, so
     * nothing is saved.
     */
    @Override
    public void onBackPressed() {
        {
            super.moveTaskToBack(false);
        }
    }

    /**
     * Adds units_avaliable from each row matching the deposit id dpoId and this SKU into
     * totalstock. It then shows the last row's dpo_name and units as whole cases plus leftover
     * pieces.
     */
    public void showDpoAmount(String skuId) {
        SQLiteDatabase db;
        mOpenHelper  = new com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler(
                getApplicationContext());
        db = mOpenHelper.getWritableDatabase();
        String depoName = "";
        String unit_available = "0";
        Cursor c1 = db
                .rawQuery("SELECT tdd.dpo_name,tdd.units_avaliable FROM tbl_sku AS ts  " +
                                "LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id  " +
                                "WHERE tdd.id = ? AND ts.sku_id = ?"
                        , new String[]{dpoId, skuId});
        if (c1.moveToFirst()) {
            do {
                depoName = c1.getString(0);
                unit_available = c1.getString(1);
                totalstock=totalstock+ Integer.parseInt(unit_available);
            } while (c1.moveToNext());
        }
        c1.close();
        db.close();
        // E.g. 250 units with 12 per case show "name: 20 Case 10 Pcs". With no rows the name is
        // empty and the units stay "0", giving ": 0 Case 0 Pcs".
        tvDepoName.setText(depoName+": "+  (Integer.parseInt(unit_available) / Integer.parseInt(skuQtySize)) +" "+"Case "+  (Integer.parseInt(unit_available) % Integer.parseInt(skuQtySize))+" "+"Pcs");


    }

    /**
     * Sets focus, touch focus, click, long-click and cursor visibility together, so a field is
     * made fully editable or not in one call.
     */
    private void EnableDisableEditText(boolean enableTo, EditText et) {
        et.setFocusable(enableTo);

        et.setFocusableInTouchMode(enableTo);

        et.setClickable(enableTo);

        et.setLongClickable(enableTo);

        et.setCursorVisible(enableTo);
    }
}

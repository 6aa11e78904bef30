/*
 * Shows a popup for editing or removing one SKU line already stored in PrimarySalesShared.
 * onCreate runs five steps in order. initVariable reads the extras and splits the case and pallet
 * sizes. initView loads the layout and sizes the window. initListener fills the fields and
 * attaches the watchers and buttons. initFunctionality enables fields, and showDpoAmount sums
 * depot stock into totalstock. Update rewrites the stored "name-cases-amount-unitPrice-check"
 * value under sku_id, Delete removes that key, and both then leave through onBackPressed.
 */
package com.bratedex.polar.moderntrade.Primary_Sales;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.SingleShared;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.List;

public class UpdateNDdeleteActivity extends AppCompatActivity {


    EditText amount, Case,etPalate;
    Button update, delete;
    SkuModelOrder skuModel;
    String getCaseSizePallet;

    PrimarySalesShared ps;
    Context mContext;

    SingleShared singleShared;
    /**
     * sku_price holds the saved line amount, which is shown as is; sku_price_unit is the per-unit
     * price used in every recalculation.
     */
    String dpoId,sku_case,
            sku_name,sku_price,
            skuPallet,sku_id,
            sku_price_unit,check,isGod,skuQtySize;

    private List<PrefData> mPrefDataList;
    private List<PrefData> godPrefDataList;

    /**
     * totalstock is the depot stock in pieces; update compares the case count against it.
     */
    int totalstock, godLimit, godAnotherValue;
    DBHandler mOpenHelper;
    String[] strSkuQtyPallet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must exist before initListener sets and watches them, and
        // skuQtySize from initVariable is needed by both the watchers and the stock check.
        initVariable();
        initView();
        initListener();
        initFunctionality();
        showDpoAmount(sku_id);
    }

    private void initVariable() {
        mContext=getApplicationContext();
        ps = new PrimarySalesShared(getApplicationContext());
        mOpenHelper = new DBHandler(mContext);
        skuModel = new SkuModelOrder();
        mPrefDataList = ps.getAllValues(getApplicationContext());
        godPrefDataList = SingleShared.getAllValues(mContext);

        Bundle extras= getIntent().getExtras();
        sku_id=extras.getString("sku_id");
        sku_name=extras.getString("sku_name");
        sku_price=extras.getString("sku_price");
        sku_price_unit=extras.getString("sku_unit_price");
        sku_case=extras.getString("sku_case");
        check=extras.getString("check_palate_case");
        dpoId= LpscPreference.getString(mContext,"dpoId","");

        // case size and pallet size come as "caseSize-palletSize"
        getCaseSizePallet  = skuModel.getgodCaseSize(getApplicationContext(),sku_id);
        strSkuQtyPallet = getCaseSizePallet.split("-");
        skuQtySize = strSkuQtyPallet[0];
        skuPallet = strSkuQtyPallet[1];

    }

    private void initView() {
        setContentView(R.layout.activity_update_nddelete);
        amount =(EditText)findViewById(R.id.amounts);
        Case=(EditText)findViewById(R.id.caseP);
        etPalate=(EditText)findViewById(R.id.et_palate);
        update=(Button)findViewById(R.id.UpdateBtn);
        delete=(Button)findViewById(R.id.DeleteBtn);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the screen width and 60% of its height.
        getWindow().setLayout((int) (width * 0.80), (int) (height * 0.60));

    }

    private void initListener() {
        // Prefills pallets by integer division; e.g. sku_case "90" with skuPallet "40" shows 2
        // pallets and 90 cases, while 30 cases show 0 pallets. These setText calls run before the
        // watchers are attached, so they trigger no recalculation.
        if (Integer.parseInt(sku_case) > Integer.parseInt(skuPallet)){
            int pallet=Integer.parseInt(sku_case) / Integer.parseInt(skuPallet);
            int msn =Integer.parseInt(sku_case);
            etPalate.setText(""+pallet);
            Case.setText(""+msn);
        }else {
            etPalate.setText("0");
            Case.setText(sku_case);
        }



        // The amount starts from the saved line amount, not from a recalculation.
        amount.setText(AppUtility.format(Double.parseDouble(sku_price)));


        etPalate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Sets Case to pallets × skuPallet, formatted through AppUtility.format; writing Case
            // fires the Case watcher below.
            @Override
            public void onTextChanged(CharSequence arg0, int i, int i2, int i3) {


                double price,pcs,pcsSize,casePrice ;

                // An empty unit price is treated as 0 and shows a toast.
                if(sku_price_unit.isEmpty()){

                    price = Double.parseDouble("0");
                    Toast.makeText(UpdateNDdeleteActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                }
                else {
                    price = Double.parseDouble(sku_price_unit);
                }
                if(skuPallet.isEmpty()){
                    pcs = Double.parseDouble("0");
                }else {
                    pcs = Double.parseDouble(skuPallet);
                }

                pcsSize = Double.parseDouble(etPalate.getText().toString().isEmpty() ?
                        "0" : etPalate.getText().toString() );

                // Amount = pieces per case × cases × unit price; e.g. 12 × 3 × 10.5 = 378.0.
                casePrice = Integer.parseInt(skuQtySize) * (Integer.parseInt(Case.getText().toString().isEmpty() ?
                        "0" : Case.getText().toString()) ) * price;

                Log.e("balanew", "onTextChanged: "+casePrice+"-"+sku_price_unit );

                amount.setText(AppUtility.format(casePrice));
                Case.setText(AppUtility.format((pcsSize*pcs)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes only the amount from the typed case count.
            @Override
            public void onTextChanged(CharSequence arg0, int i, int i2, int i3) {

                double price,pcs,pcsSize,casePrice ;

                if(sku_price_unit.isEmpty()){

                    price = Double.parseDouble("0");
                    Toast.makeText(UpdateNDdeleteActivity.this, "Please wait until data loaded", Toast.LENGTH_SHORT).show();
                }
                else {
                    price = Double.parseDouble(sku_price_unit);
                }
                if(skuPallet.isEmpty()){
                    pcs = Double.parseDouble("0");
                }else {
                    pcs = Double.parseDouble(skuPallet);
                }

                casePrice = Integer.parseInt(skuQtySize) * (Integer.parseInt(Case.getText().toString().isEmpty() ?
                        "0" : Case.getText().toString()) ) * price;

                Log.e("balanew", "onTextChanged: "+casePrice+"-"+sku_price_unit );

                amount.setText(AppUtility.format(casePrice));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        update.setOnClickListener(view -> {
            int caseCount=Integer.parseInt(Case.getText().toString().isEmpty() ? "0" : Case.getText().toString());
            // Whole-case stock check with integer division; e.g. 250 units at 12 per case allow 20
            // cases. Until showDpoAmount has found rows, totalstock is 0 and any positive count is
            // refused.
            if(caseCount > (totalstock / Integer.parseInt(skuQtySize)) ){
                Toast.makeText(mContext, "Stock is not available", Toast.LENGTH_SHORT).show();
            }else {
                // Overwrites the same key the order screen wrote, in the same five-part format.
                ps.setValuewithKey(sku_id,sku_name + "-" + Case.getText().toString() + "-" + amount.getText().toString() + "-" + sku_price_unit + "-" + check);
                onBackPressed();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the stored line for this SKU.
                ps.removeValue(sku_id);
                onBackPressed();
            }
        });

    }
    private void initFunctionality() {
        // check "1" enables the pallet field, "2" the case field, and anything else both; every
        // call passes true.
        if(check.equals("1")){
            EnableDisableEditText(true,etPalate);
        }
        else if(check.equals("2")){
            EnableDisableEditText(true,Case);
        }
        else {
            EnableDisableEditText(true,etPalate);
            EnableDisableEditText(true,Case);
        }
    }

    /**
     * Sums units_avaliable from each row matching the deposit id and SKU into totalstock and shows
     * nothing. With no rows the total stays 0.
     */
    public void showDpoAmount(String skuId) {
        SQLiteDatabase db;
        mOpenHelper  = new DBHandler(
                getApplicationContext());
        db = mOpenHelper.getWritableDatabase();
        String depoName = "";
        String unit_available = "";

        Cursor c1 = db
                .rawQuery("SELECT tdd.dpo_name,tdd.units_avaliable FROM tbl_sku AS ts  " +
                                "LEFT JOIN tbld_dpo_deposit AS tdd ON ts.sku_id = tdd.sku_id  " +
                                "WHERE tdd.id = ? AND ts.sku_id = ?"
                        , new String[]{dpoId, skuId});
        if (c1.moveToFirst()) {
            do {
                depoName = c1.getString(0);
                unit_available = c1.getString(1);
                // Adds onto the field's current value; onCreate calls this once, so it starts from
                // 0.
                totalstock=totalstock+ Integer.parseInt(unit_available);
            } while (c1.moveToNext());
        }
        c1.close();
        db.close();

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

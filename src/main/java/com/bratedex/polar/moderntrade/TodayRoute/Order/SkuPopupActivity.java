/*
 * Runs a popup-sized screen for ordering one SKU: the user enters cases and pieces, sees the stock
 * and a running price, and saves the line. onCreate reads the SKU id, name, price and outlet from
 * the intent, loads the outlet's promotions for the SKU, and turns current stock into case and
 * piece limits. Two text watchers recompute the price and the out-of-stock flags on each edit. The
 * add button checks those flags, runs PromotionCalculation, and writes the order line as a
 * dash-joined string to PrefUtil and the SKU name to LpscPreference, both keyed by the SKU id.
 */
package com.bratedex.polar.moderntrade.TodayRoute.Order;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Promotions.PromotionCalculation;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.PromotionDatabaseHandler;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotion;
import com.bratedex.polar.moderntrade.Promotions.promotion_entities.TbldPromotionDefinition;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SharedPerf.LpscPreference;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SharedPerf.PrefUtil;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.adapter.PromotionAdapter;
import com.bratedex.polar.moderntrade.utils.AppUtility;

import java.util.ArrayList;

public class SkuPopupActivity extends AppCompatActivity {
    private TextView caseStockTv, pieceStockTv;
    private EditText priceEt;
    private EditText caseEt, pieceEt;
    private SkuModelOrder skuModel;
    private String skuName;
    private String skuPrice;
    private String _id;
    private Button addBtn;
    private PrefData pr;
    private PromotionDatabaseHandler promoDbHandler;
    private ArrayList<TbldPromotion> promotions;
    private ArrayList<TbldPromotionDefinition> promotionDefinitions;


    private static final String TAG = "SukPopupActivity";
    private PromotionAdapter promotionAdapter;
    private RecyclerView rvPromotion;
    private LinearLayout llyFreeTk, llyFreeQty;
    private final Context mContext = this;
    /**
     * Stock limits are read from TblCurrentStock once in onCreate. totalPcs is the whole stock
     * expressed in pieces.
     */
    private int caseStockLimit;
    private int pieceStockLimit;
    private int totalPcs;
    /**
     * The case watcher sets caseOutOfStock and the piece watcher sets pieceOutOfStock. The add
     * button saves only while both are false.
     */
    private boolean pieceOutOfStock = false;
    private boolean caseOutOfStock = false;
    /**
     * Pieces contributed by cases and by loose pieces at the last edit; both go into the saved
     * value.
     */
    private int F_case, F_pcs;
    private int orderTotalQty;
    private String Promotion;
    private String outlet_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sku_popup);
        resizeThisActivity();
        initViews();

        promoDbHandler = new PromotionDatabaseHandler(getApplicationContext());
        promotions = new ArrayList<>();
        promotionDefinitions = new ArrayList<>();

        rvPromotion = findViewById(R.id.rv_promotion);
        llyFreeQty = findViewById(R.id.lly_free_pcs);
        llyFreeTk = findViewById(R.id.lly_free_tk);

        skuModel = new SkuModelOrder();
        pr = new PrefData();

        // _id must parse as an int for the promotion lookups below. Missing extras make these
        // reads throw.
        _id = getIntent().getExtras().getString("ID");
        skuName = getIntent().getExtras().getString("SKU_NAME");
        skuPrice = getIntent().getExtras().getString("SKU_PRICE");
        outlet_id = getIntent().getExtras().getString("OUTLET_ID");

        promotions.addAll(promoDbHandler.getPromotionForOutlet(outlet_id, Integer.parseInt(_id)));
        promotionAdapter = new PromotionAdapter(mContext, promotions);
        rvPromotion.setAdapter(promotionAdapter);

        ArrayList<TbldPromotionDefinition> definitions = new ArrayList<>();
        for (TbldPromotion promotion : promotions) {
            definitions.addAll(promoDbHandler.getPromotionDefinition(promotion));
        }
        // Keeps definitions whose condition is this SKU, plus any whose rule type is "offer",
        // whatever SKU they name.
        for (TbldPromotionDefinition definition : definitions) {
            if (definition.getConditionSkuId() == Integer.parseInt(_id)
                    || definition.getRuleType().equals("offer")) {
                promotionDefinitions.add(definition);
            }
        }

        try {
            // A missing stock row gives "" here, which fails to parse, so the limit falls back to
            // 0. A stored "12.0" becomes 12.
            caseStockLimit = (int) Double.parseDouble(getCtnStocks(_id));
        } catch (Exception e) {
            caseStockLimit = 0;
        }

        try {
            pieceStockLimit = (int) Double.parseDouble(getPieceStocks(_id));
            // Whole stock in pieces: with a case size of 24, 3 cases and 5 pieces give 24 * 3 + 5
            // = 77. If any parse here fails, totalPcs stays 0, so any non-zero quantity typed into
            // the piece field is flagged.
            totalPcs = Integer.parseInt(skuModel.getCaseSize(mContext, _id)) * caseStockLimit + pieceStockLimit;
        } catch (Exception e) {
            pieceStockLimit = 0;
        }

        // Fills the stock text views. With no stock row they keep their layout text.
        getStocks(_id);


        caseEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both fields are read on every change, so the price always reflects cases and
                // pieces together.
                String Case = caseEt.getText().toString().isEmpty() ? "0" : caseEt.getText().toString().trim();
                String Piece = pieceEt.getText().toString().isEmpty() ? "0" : pieceEt.getText().toString().trim();

                // Allowing at most six digits keeps the parses below within int range. Longer
                // input leaves the price and the flags as they were.
                if (Case.length() > 6 || Piece.length() > 6) {
                    Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                    return;
                }

                int size = Integer.parseInt(skuModel.getCaseSize(mContext, _id));
                int caseQty = Integer.parseInt(Case);
                int pieceQty = Integer.parseInt(Piece);
                int FinalQty = (size * caseQty) + pieceQty;
                String cas = caseEt.getText().toString().isEmpty() ? "0" : caseEt.getText().toString();
                int casee = Integer.parseInt(cas);
                // Cases are checked against the case stock only. The combined total is checked by
                // the piece watcher.
                if (casee > caseStockLimit) {
                    caseOutOfStock = true;
                    caseEt.setError("Out of Stock");
                } else {
                    caseOutOfStock = false;
                }
                // F_case is counted in pieces, e.g. 2 cases of 24 give 48.
                F_case = size * caseQty;
                F_pcs = pieceQty;
                // The unit price is re-read from the SKU table on every keystroke. With 2 cases of
                // 24 plus 5 pieces at 6.5, the total is 53 * 6.5 = 344.5.
                double price = Double.parseDouble(skuModel.getPrice(mContext, _id));
                double result = price * FinalQty;
                priceEt.setText("" + AppUtility.format(result));


            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        pieceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Case = caseEt.getText().toString().isEmpty() ? "0" : caseEt.getText().toString().trim();
                String Piece = pieceEt.getText().toString().isEmpty() ? "0" : pieceEt.getText().toString().trim();

                 if (Case.length() > 6 || Piece.length() > 6) {
                     Toast.makeText(mContext, "Digit Overflow...", Toast.LENGTH_SHORT).show();
                     return;
                 }

                int size = Integer.parseInt(skuModel.getCaseSize(mContext, _id));
                int caseQty = Integer.parseInt(Case);
                int pieceQty = Integer.parseInt(Piece);
                int finalQty = (size * caseQty) + pieceQty;

                Log.d(TAG, "case: " + Case + " Piece: " + Piece + " totalPcs: " + totalPcs);

                // The combined quantity is compared with the whole stock expressed in pieces
                // (totalPcs), not with pieceStockLimit.
                if (finalQty > totalPcs) {
                    pieceOutOfStock = true;
                    pieceEt.setError("Out of Stock!");
                } else {
                    pieceOutOfStock = false;
                }
                // Only this watcher updates pieceOutOfStock, so edits to the case field leave it
                // as it was last set here.
                F_case = size * caseQty;
                F_pcs = pieceQty;

                double price = Double.parseDouble(skuModel.getPrice(mContext, _id));

                double result = price * finalQty;

                priceEt.setText("" + AppUtility.format(result));

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        addBtn.setOnClickListener(view -> {
            // Writing "0" into an empty field fires its watcher, which recomputes the price and
            // flags before the check below.
            if (caseEt.getText().toString().isEmpty()) {
                caseEt.setText("0");
            }
            if (pieceEt.getText().toString().isEmpty()) {
                pieceEt.setText("0");
            }

            if (!caseOutOfStock && !pieceOutOfStock) {
                // Nothing is saved when both fields hold a zero value.
                if (!(Integer.parseInt(caseEt.getText().toString()) == 0 && Integer.parseInt(pieceEt.getText().toString()) == 0)) {

                    int sze = Integer.parseInt(skuModel.getCaseSize(mContext, _id));
                    String case_et = caseEt.getText().toString().isEmpty() ? "0" : caseEt.getText().toString();
                    int caseQty = Integer.parseInt(case_et);
                    int pieceQty = Integer.valueOf(pieceEt.getText().toString());
                    double priceQty = Double.valueOf(priceEt.getText().toString());
                    int finalQty = (sze * caseQty) + pieceQty;
                    // The price is truncated to whole units before the promotion calculation, e.g.
                    // 344.5 becomes 344.
                    int Price = (int) priceQty;

                    PromotionCalculation calculation = new PromotionCalculation(pr, mContext, Price, finalQty, promotions, promotionDefinitions);


                    int promoId = 0;
                    String isPromoApplied = "No";
                    int discount = 0;
                    // Without promotions, the line is saved with discount 0, promotion id 0 and
                    // status "No".
                    if (!promotions.isEmpty()) {
                        discount = calculation.getSingleSkuOfferCalculation();
                        promoId = calculation.getPromotionId();
                        isPromoApplied = calculation.isPromoApplied();
                    }
                    // The order line is written first, then the name entry, and onBackPressed
                    // closes the popup.
                    saveValueInPref(discount, promoId, isPromoApplied);
                    saveSkupref();
                    onBackPressed();
                }
            }
        });


    }

    private void resizeThisActivity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // The window width becomes 80% of the screen width, e.g. 864 px on a 1080 px display, and
        // the height wraps the content.
        getWindow().setLayout((int) (width * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {

        caseStockTv = findViewById(R.id.caseStockTv);

        pieceStockTv = findViewById(R.id.pieceStockTv);
        caseEt = findViewById(R.id.caseEt);
        pieceEt = findViewById(R.id.pieceEt);

        rvPromotion = findViewById(R.id.rv_promotion);
        llyFreeQty = findViewById(R.id.lly_free_pcs);
        llyFreeTk = findViewById(R.id.lly_free_tk);
        priceEt = findViewById(R.id.priceEt);
        skuModel = new SkuModelOrder();
        addBtn = findViewById(R.id.saveBtn);


    }

    /**
     * Returns the ctn value of the last stock row for the SKU, or "" when there is none, which
     * onCreate turns into a limit of 0.
     */
    public String getCtnStocks(String code) {

        String caseStock = "";
        final Cursor cursor = getContentResolver().query(
                DataContract.TblCurrentStock.CONTENT_URI,
                new String[]{"ctn"},
                "sku_id=?",
                new String[]{code},
                null
        );

        if (cursor.moveToFirst()) {
            do {
                caseStock = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return caseStock;
    }

    /**
     * Same lookup as getCtnStocks, but reads the pcs column.
     */
    public String getPieceStocks(String code) {

        String pieceStock = "";
        final Cursor cursor = getContentResolver().query(
                DataContract.TblCurrentStock.CONTENT_URI,
                new String[]{"pcs"},
                "sku_id=?",
                new String[]{code},
                null
        );

        if (cursor.moveToFirst()) {
            do {
                pieceStock = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return pieceStock;
    }

    public void getStocks(String code) {

        String code2 = code;

        final Cursor cursor = getContentResolver().query(
                DataContract.TblCurrentStock.CONTENT_URI,
                new String[]{
                        "pcs",
                        "ctn",
                },
                "sku_id = ?",
                new String[]{code2},
                null
        );

        if (cursor.moveToFirst()) {
            do {

                // Stock may be stored with decimals. The cast drops the fraction, so "3.0" shows
                // as 3.
                int ctnStock = (int) Double.parseDouble(cursor.getString(1));
                int pcsStock = (int) Double.parseDouble(cursor.getString(0));
                caseStockTv.setText(ctnStock + "");
                pieceStockTv.setText(pcsStock + "");

            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    private void saveValueInPref(int discount, int promoId, String isPromoApplied) {


        // Keyed by SKU id, so saving the same SKU again replaces its earlier line.
        String key = _id;
        String sku = skuName.replace("-", " ");
        String cs = caseEt.getText().toString();
        String pc = pieceEt.getText().toString();
        String price = priceEt.getText().toString();

        String promotionId = "" + promoId;
        String offer_status = isPromoApplied;
        String f_case = F_case + "";
        String f_piece = F_pcs + "";
        String discount_Disc = "0";

        String spd = skuPrice;
        // The fields are joined by "-" in a fixed order: name, cases, pieces, total, case pieces,
        // pieces, SKU price, id, discount, "0", promotion id, status. For example:
        // "Cola-2-5-348.00-24-5-12-101-0-0-0-No". Readers split on "-", so a dash in the SKU name
        // is written as a space.
        String value = sku + "-" + cs + "-" + pc + "-" + price + "-" + f_case + "-" + f_piece + "-" + spd + "-" + _id + "-" + discount + "-" + discount_Disc + "-" + promotionId + "-" + offer_status;
        Log.e(TAG, "saveValueInPref:" + value);
        // pr is the PrefData that PromotionCalculation was given. saveSkupref later overwrites its
        // value with the SKU name.
        pr.setValue(value);

        PrefUtil.saveString(mContext, key, value);

    }

    private void saveSkupref() {
        String key = _id;
        String value = skuName;

        Log.e("skupopup", "saveValueInPref: ");
        pr.setValue(value);

        // The SKU name goes under the same id key, but in LpscPreference, a store separate from
        // the order lines in PrefUtil.
        LpscPreference.saveString(mContext, key, value);

    }


}

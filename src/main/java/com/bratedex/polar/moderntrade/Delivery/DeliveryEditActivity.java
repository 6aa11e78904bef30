/*
 * Lets the user edit the delivered cartons and pieces for one ordered SKU. It checks both against
 * current stock and against the ordered amount, and updates a price field as the user types.
 * onCreate reads the order from intent extras and stock from the current-stock content provider,
 * then wires two text watchers that share the four "exceeded" flags. The update button reads those
 * flags, works out the delivered piece total and closes the screen. The call order in onCreate
 * matters: views and the SKU model must exist before the intent and stock lookups use them.
 */
package com.bratedex.polar.moderntrade.Delivery;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.Maths;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

public class DeliveryEditActivity extends AppCompatActivity {
    private static final String TAG = "DeliveryEditActivity";
    private Activity activity;
    private TextView priceEt;
    /**
     * ctnSize is pieces per carton. totalPcs is total stock in pieces, and it stays 0 if the piece
     * stock can't be parsed. ctnStocks and pieceStocks are current stock from the stock table.
     */
    private int todayStockCtn, todayStockPcs, ctnSize, totalPcs, pieceStocks, ctnStocks;
    /**
     * totalOrderedPcs is the whole order in pieces (cartons times ctnSize plus pieces), and it is
     * the upper bound for the delivered total.
     */
    private int orderedCtn, orderedPcs, totalOrderedPcs, qty;
    private String sku_id, _id;
    private DBHandler mOpenHelper;
    private SkuModelOrder skuModel;
    private ContentResolver resolver;
    private EditText caseEt, pieceEt;
    private TextView caseStockTv, pieceStockTv;
    /**
     * Any of the four flags set to true stops the update button from counting the carton field.
     * The watchers and the initial checks in onCreate keep them current.
     */
    private boolean pieceOrderExceeded = false;
    private boolean caseOrderExceeded = false;
    private boolean pieceStockExceeded = false;
    private boolean caseStockExceeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_edit);
        // initViews must run before getAvailableStocks, which writes into the stock text views.
        // initVariables must run before getIntentData, which needs skuModel and activity.
        resizeThisActivity();
        initViews();
        initVariables();
        getIntentData();

        getAvailableStocks(sku_id);
        try {
            // An empty result from getCtnStocks ("" when no stock row exists) makes parseDouble
            // throw, so the catch leaves ctnStocks at 0.
            ctnStocks = (int) Double.parseDouble(getCtnStocks(sku_id));
        } catch (Exception e) {
            ctnStocks = 0;
        }
        try {
            pieceStocks = (int) Double.parseDouble(getPieceStocks(sku_id));
            // Total stock in pieces. For example, ctnSize 12, ctnStocks 3 and pieceStocks 5 give
            // 41. This line is skipped when the piece parse fails, so totalPcs then stays 0.
            totalPcs = (ctnSize * ctnStocks) + pieceStocks;
        } catch (Exception e) {
            pieceStocks = 0;
        }
        caseEt.setText(getIntent().getExtras().getString("CTN"));
        pieceEt.setText(getIntent().getExtras().getString("PIECE"));
        priceEt.setText(getIntent().getExtras().getString("TOTAL"));
        qty = Integer.parseInt(getIntent().getExtras().getString("CTN_SIZE"));
        boolean caseED = false;
        if (caseEt.getText().toString().isEmpty()) {
            caseED = true;
        }
        // Empty input counts as 0. Initially showing more cartons than carton stock sets
        // caseOrderExceeded and shows the stock error.
        if (Integer.parseInt(caseED ? "0" : caseEt.getText().toString()) > ctnStocks) {
            caseOrderExceeded = true;
            caseEt.setError("Out of Stock");
        }
        boolean pieceED = false;
        if (!pieceEt.getText().toString().isEmpty()) {
            pieceED = true;
        }
        if (Integer.parseInt(pieceED ? pieceEt.getText().toString() : "0") > totalPcs) {
            pieceStockExceeded = true;
            pieceEt.setError("Out of Stock!");
        }
        caseEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean caseED = false;
                if (caseEt.getText().toString().trim().isEmpty()) {
                    caseED = true;
                }
                int caseEtInt = 0;

                try {
                    // Converts typed cartons to pieces. For example, 2 cartons with ctnSize 12
                    // give 24. A non-numeric value leaves 0.
                    caseEtInt = Integer.parseInt(caseED ? "0" : caseEt.getText().toString().trim()) * ctnSize;
                } catch (Exception e) {
                }
                boolean caseED1 = false;
                if (caseEt.getText().toString().isEmpty()) {
                    caseED1 = true;
                }
                // Unlike the parse above, this parse is outside a try block, so a non-numeric
                // carton entry throws here.
                if (Integer.parseInt(caseED1 ? "0" : caseEt.getText().toString()) > ctnStocks) {
                    caseStockExceeded = true;
                    caseEt.setError("Out of Stock");
                } else caseStockExceeded = false;

                int pieceEtInt = 0;
                try {
                    pieceEtInt = Integer.parseInt(pieceEt.getText().toString().isEmpty() ? "0" : pieceEt.getText().toString());

                } catch (Exception e) {
                }
                boolean pieceED1 = false;
                if (!pieceEt.getText().toString().isEmpty()) {
                    pieceED1 = true;
                }
                // The piece field is checked against total stock in pieces (totalPcs), not against
                // piece stock alone.
                if (Integer.parseInt(pieceED1 ? pieceEt.getText().toString() : "0") > totalPcs) {
                    pieceStockExceeded = true;
                    pieceEt.setError("Out of Stock!");
                } else pieceStockExceeded = false;
                if (!caseEt.getText().toString().isEmpty()) {
                    // Compares cartons with the ordered carton count from the "CTN" extra. An
                    // empty carton field leaves caseOrderExceeded unchanged.
                    if (Integer.parseInt(caseEt.getText().toString()) > Integer.parseInt(getIntent().getExtras().getString("CTN"))) {
                        caseOrderExceeded = true;
                        caseEt.setError("Can not delivered more than ordered quantity!");
                    } else caseOrderExceeded = false;
                }
                // Delivered total in pieces. For example, 2 cartons and 3 pieces with ctnSize 12
                // give 27.
                int pieceEtTotal = pieceEtInt + caseEtInt;
                // pieceOrderExceeded is only re-evaluated here when the piece field has text. An
                // empty piece field keeps the previous value.
                if (!pieceEt.getText().toString().isEmpty()) {
                    if (pieceEtTotal > totalOrderedPcs) {
                        pieceOrderExceeded = true;
                        pieceEt.setError("Can not delivered more than ordered quantity!");
                    } else pieceOrderExceeded = false;
                }
                    // Price is delivered pieces times the "UNIT" extra. For example, 27 pieces at
                    // 5.0 give 135.0 before formatting.
                    priceEt.setText(Maths.formatPrice((double) pieceEtTotal * Double.parseDouble(getIntent().getExtras().getString("UNIT"))));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pieceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean pieceED2 = false;
                if (pieceEt.getText().toString().trim().isEmpty()) {
                    pieceED2 = true;
                }
                // Empty or blank input counts as 0. Unlike the parse below, this one is not
                // guarded, so non-numeric text throws.
                if (Integer.parseInt(pieceED2 ? "0" : pieceEt.getText().toString().trim()) > totalPcs) {
                    pieceStockExceeded = true;
                    pieceEt.setError("Out of Stock!");
                } else pieceStockExceeded = false;

                int pieceEtInt = 0;

                try {
                    pieceEtInt = Integer.parseInt(pieceEt.getText().toString().isEmpty() ? "0" : pieceEt.getText().toString());

                } catch (Exception e) {
                }
                int caseEtInt = 0;
                try {
                    caseEtInt = ctnSize * Integer.parseInt(!caseEt.getText().toString().isEmpty() ? caseEt.getText().toString() : "0");
                } catch (Exception e) {
                }
                int pieceEtInt1 = pieceEtInt + caseEtInt;
                if (!pieceEt.getText().toString().isEmpty()) {
                    if (pieceEtInt1 > totalOrderedPcs) {
                        pieceOrderExceeded = true;
                        pieceEt.setError("Can not delivered more than ordered quantity!");
                    } else pieceOrderExceeded = false;
                } else pieceOrderExceeded = false;
                Log.e(TAG, "onTextChanged: " + pieceEtInt);
                    priceEt.setText(Maths.formatPrice((double) pieceEtInt1 * Double.parseDouble(getIntent().getExtras().getString("UNIT"))));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.updateBtn).setOnClickListener(view -> {
            Log.e(TAG, "onClick: " + caseOrderExceeded + pieceOrderExceeded);
            int caseEtInt1 = 0;
            // If any flag is set, or cartons are empty or "0", the carton contribution stays 0.
            if (caseOrderExceeded || pieceOrderExceeded || caseStockExceeded || pieceStockExceeded || caseEt.getText().toString().isEmpty() || caseEt.getText().toString().equals("0")) {
            } else
                caseEtInt1 = Integer.parseInt(caseEt.getText().toString().trim()) * ctnSize;
            int pieceEtInt1 = 0;

            // Pieces count only when the field is non-empty and not "0". Both branches below
            // produce the typed number.
            if (!pieceEt.getText().toString().isEmpty() && !pieceEt.getText().toString().equals("0")) {
                if (Integer.parseInt(pieceEt.getText().toString()) == Integer.parseInt(getIntent().getExtras().getString("PIECE"))) {
                    pieceEtInt1 = Integer.parseInt(getIntent().getExtras().getString("PIECE"));
                } else
                    pieceEtInt1 = Integer.parseInt(pieceEt.getText().toString());
            }

            int totalItem = pieceEtInt1 + caseEtInt1;
            // Remainder still undelivered. For example, an order of 27 pieces delivering 15 leaves
            // 12. It is only logged before the screen closes.
            int totalItemRest = totalOrderedPcs - totalItem;
            Log.e(TAG, "totalItem: " + totalItem + " totalItemRest: " + totalItemRest);
            onBackPressed();
        });
    }

    private void getIntentData() {
        sku_id = getIntent().getExtras().getString("SKU_ID");
        _id = getIntent().getExtras().getString("ID");
        // The "CTN" and "PIECE" extras must be integer strings, or parseInt throws and onCreate
        // fails.
        orderedCtn = Integer.parseInt(getIntent().getExtras().getString("CTN"));
        orderedPcs = Integer.parseInt(getIntent().getExtras().getString("PIECE"));
        // The carton size comes from the SKU model, not from the "CTN_SIZE" extra. The extra is
        // read separately into qty.
        ctnSize = Integer.parseInt(skuModel.getCaseSize(activity, sku_id));
        totalOrderedPcs = (orderedCtn * ctnSize) + orderedPcs;
        Log.e(TAG, "SKU_ID: " + sku_id + " ID: " + _id + " CTN: " + orderedCtn + " PIECE: " + orderedPcs + " CTN_SIZE: " + ctnSize + " TotalOrderedPcs: " + totalOrderedPcs);
    }

    private void initViews() {
        caseStockTv = findViewById(R.id.caseStockTv);
        pieceStockTv = findViewById(R.id.pieceStockTv);
        caseEt = findViewById(R.id.caseEt);
        pieceEt = findViewById(R.id.pieceEt);
        priceEt = findViewById(R.id.priceEt);
    }

    private void resizeThisActivity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The dialog-like window takes 80% of the screen width and 50% of its height. For example,
        // 1080x2160 becomes 864x1080.
        getWindow().setLayout((int) (width * 0.8), (int) (height * 0.5));
    }

    private void initVariables() {
        this.activity = this;
        resolver = getContentResolver();
        skuModel = new SkuModelOrder();
    }

    /**
     * Returns the "ctn" column for the SKU. With several rows the last one wins, and with no rows
     * it returns "". The value can be a decimal string, so callers parse it as a double.
     */
    public String getCtnStocks(String skuId) {
        String outputCtn = "";
        String[] project = {"ctn"};
        String selection = "sku_id=?";
        Cursor cur = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, project, selection, new String[]{skuId}, null);
        if (cur.moveToFirst()) {
            do {
                String idCtn = cur.getString(0);
                outputCtn = idCtn;
            } while (cur.moveToNext());

        }

        cur.close();
        return outputCtn;
    }

    /**
     * Same lookup as getCtnStocks for the "pcs" column, with the same last-row and empty-string
     * behaviour.
     */
    public String getPieceStocks(String skuId) {
        String outputPc = "";
        String[] project = {"pcs"};
        String selection = "sku_id=?";
        Cursor cur = resolver.query(DataContract.TblCurrentStock.CONTENT_URI, project, selection, new String[]{skuId}, null);
        if (cur.moveToFirst()) {
            do {
                String idPiece = cur.getString(0);

                outputPc = idPiece;
            } while (cur.moveToNext());

        }
        cur.close();
        return outputPc;
    }

    public void getAvailableStocks(String skuId) {
        String[] STOCKS_PROJECTION = {
                "pcs",
                "ctn",
        };
        String selection = "sku_id = ?";
        String[] args = {skuId};
        int ctnValue = 0;
        int pcValue = 0;
        Cursor cursor = resolver.query(DataContract.TblCurrentStock.CONTENT_URI,
               STOCKS_PROJECTION, selection, args, null);
        if (cursor.moveToFirst()) {

            do {
                // Index 1 is "ctn" and index 0 is "pcs", matching the projection order. Values are
                // truncated, so "3.0" shows as 3.
                int ctn = (int) Double.parseDouble(cursor.getString(1));
                int pc = (int) Double.parseDouble(cursor.getString(0));
                ctnValue = ctn;
                pcValue = pc;
                // With several stock rows, the views end up showing the last row's values.
                caseStockTv.setText("" + ctnValue);
                pieceStockTv.setText("" + pcValue);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}

/*
 * Lists every row of the tbld_god_balance table as a numbered table row that splits each SKU's
 * available units into whole cases and leftover pieces, and shows the summed cases and pieces
 * below. onCreate runs its helpers in a fixed order: initVariable zeroes the totals, initView sets
 * the layout and binds the views, initListener wires the back icon, and godReportGenerate reads
 * the database and fills the table. The totals are instance fields that only godReportGenerate
 * adds to, so they reflect one pass per activity instance.
 */
package com.bratedex.polar.moderntrade.Report;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Order.SkuModelOrder;

public class GodReportActivity extends AppCompatActivity {
    Context mContext;
    DBHandler mOpenHelper;
    TableLayout tblSalesOrderHistory;
    TextView tvCase, tvPcs;
    ImageView back;
    /**
     * Running totals across all rows, set to 0 in initVariable before the report pass adds to
     * them.
     */
    int ttlCase, ttlPcs;
    SkuModelOrder skuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initListener();
        godReportGenerate();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        ttlCase = 0;
        ttlPcs = 0;
    }

    private void initView() {
        setContentView(R.layout.activity_god_report);
        tvCase = (TextView) findViewById(R.id.tv_ttlCase);
        tvPcs = (TextView) findViewById(R.id.tv_ttlPcs);
        tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);
        back = findViewById(R.id.backBtn);
        skuModel = new SkuModelOrder();
    }

    private void initListener() {
        back.setOnClickListener(v -> finish());
    }

    /**
     * Reads sku_id, sku_name and units_available for every row ("WHERE 1" filters nothing), then
     * inflates, fills and appends one god_table_row per row; the total labels are set only when at
     * least one row came back, and the cursor is closed either way.
     */
    private void godReportGenerate() {
        mOpenHelper = new DBHandler(this.getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        String SkuReport = "SELECT sku_id,sku_name,units_available FROM tbld_god_balance WHERE 1";
        Cursor c = db.rawQuery(SkuReport, null);
        Log.e("Query", "SkuReport: " + SkuReport);
        String sku_id, sku_name, order_qty;
        if (c.moveToFirst()) {
            int count = 0;
            do {
                sku_id = c.getString(0);
                sku_name = c.getString(1);
                order_qty = c.getString(2);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                TableRow tableRowStart = (TableRow) inflater.inflate(R.layout.god_table_row, null);
                TextView skuName, skuId, case_value, pcs_value;
                skuId = (TextView) tableRowStart.findViewById(R.id.tv_sl);
                skuName = (TextView) tableRowStart.findViewById(R.id.tv_sku_name);
                case_value = (TextView) tableRowStart.findViewById(R.id.tv_case);
                pcs_value = (TextView) tableRowStart.findViewById(R.id.tv_pcs);


                // The case size comes from SkuModelOrder as text and is parsed here;
                // Integer.parseInt throws NumberFormatException if it or units_available is not a
                // whole number.
                int case_qty = Integer.parseInt(skuModel.getCaseSize(mContext, sku_id));
                int units_available = Integer.parseInt(order_qty);

                skuName.setText(sku_name);
                // The serial column shows the 1-based row position taken from count, not the
                // sku_id.
                skuId.setText(count + 1 + "");

                // Split available units into whole cases and leftover pieces
                if (case_qty <= units_available) {
                    // Example: 30 units with a case size of 12 gives 2 cases and 6 pieces; a case
                    // size of 0 also reaches this branch, where integer division throws
                    // ArithmeticException.
                    int divide_result = (units_available / case_qty);
                    int remainder = (units_available % case_qty);
                    case_value.setText(String.valueOf(divide_result));
                    pcs_value.setText(String.valueOf(remainder));
                    ttlCase += divide_result;
                    ttlPcs += remainder;
                } else {
                    // Fewer units than one case, e.g. 5 units at case size 12, shows 0 cases and
                    // all 5 units as pieces, and re-parsing that text adds the same 5 to ttlPcs.
                    case_value.setText("" + 0);
                    pcs_value.setText(String.valueOf(units_available));
                    ttlPcs += Integer.parseInt(pcs_value.getText().toString());
                }

                tblSalesOrderHistory.addView(tableRowStart, new TableLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT));
                count++;
            } while (c.moveToNext());

            tvCase.setText(String.valueOf(ttlCase));
            tvPcs.setText(String.valueOf(ttlPcs));
        }
        c.close();

    }
    @Override
    public void onBackPressed() {
        // System Back moves the task to the background instead of finishing; with false this only
        // takes effect when this activity is the root of its task, while the back icon calls
        // finish.
        super.moveTaskToBack(false);
    }
}

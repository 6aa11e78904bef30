/*
 * Builds a table of today's order lines, grouped by outlet, with a subtotal row after each outlet
 * and grand totals at the bottom. generateReport reads the lines straight from the local SQLite
 * database into SKU objects. It regroups them through SkuUtils.getOutletWiseSort and then renders
 * them in a single pass. That pass detects outlet changes by comparing each row's outlet id with
 * the previous row's id. Order-type "2" lines are shown with zero rate and amount, and they are
 * left out of the grand totals.
 */
package com.bratedex.polar.moderntrade.Report;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.SkuUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OutLetWiseSkuActivity extends AppCompatActivity {

    private static final String TAG = "OutLetWiseSkuActivity";
    private TableLayout tblSalesOrderHistory;
    private TextView ctnTv, pcsTv, totalAmountTv, tvHeader;
    private ImageView backBtn;
    private DBHandler mOpenHelper;
    /**
     * Today's date, used as the only filter on planned_order_date.
     */
    private String date;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_let_wise_sku);
        // Views are bound first because initVariables attaches the back listener and sets the
        // title, and generateReport needs both the date and the table.
        initViews();
        initVariables();
        generateReport();
    }

    private void initViews() {
        ctnTv = (TextView) findViewById(R.id.totals1);
        pcsTv = (TextView) findViewById(R.id.totals2);
        totalAmountTv = (TextView) findViewById(R.id.totals3);
        tblSalesOrderHistory = (TableLayout) findViewById(R.id.tblSalesOrderHistory);
        tvHeader = findViewById(R.id.titleTv);
        backBtn = findViewById(R.id.backBtn);
    }

    private void initVariables() {
        mContext = getApplicationContext();
        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        tvHeader.setText("Today Outlet Wise Order");
        // The query compares this string for equality with planned_order_date, so both must use
        // the same text format.
        date = SSCalendar.getCurrentDate(); // getting current date.

    }

    private void generateReport() {

        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        String sql = "";


        SKU sku;
        List<SKU> mInvoiceDetailsSetSales = new ArrayList<SKU>();

        // Each order line becomes one row, because of GROUP BY t2.id, sorted by outlet id and then
        // SKU serial. Integer division and modulo split the summed pieces by carton size: 27
        // pieces with a carton size of 12 gives 2 cases and 3 pieces. The t5 subquery supplies one
        // carton size per SKU.
        sql = " SELECT t3.sku_name,t8.name ,t2.total_billed_amount,\n" +
                " (sum(quantity_ordered) / ctn_size ) AS quantity_ordered_case,\n" +
                " (sum(quantity_ordered) % ctn_size ) AS quantity_ordered_pcs," +
                "t8.column_id,t2.sku_order_type_id,sum(quantity_ordered) AS ttlQty, " +
                "ctn_size, t8.code, t2.sku_id, t3.sku_sl" +
                " FROM TBLT_SALES_ORDER_LINE AS t2\n" +
                " INNER JOIN TBLD_MT_SKU_DATA AS t3 ON t2.sku_id = t3.column_id\n" +
                " INNER JOIN TBLT_SALES_ORDER AS t7 ON t7.so_id=t2.so_id \n" +
                " INNER JOIN TBLD_MT_PARTY_OUTLET_DATA AS t8 ON t8.column_id = t7.outlet_id \n" +
                " INNER JOIN (SELECT column_id, sku_ctn_size AS ctn_size " +
                "  FROM TBLD_MT_SKU_DATA GROUP BY column_id) AS t5 ON t2.sku_id = t5.column_id\n" +
                " WHERE t7.planned_order_date = ? GROUP BY t2.id\n " +
                "ORDER BY  t8.column_id " + " " + " ASC, t3.sku_sl ASC";

        // The date is passed as a bound argument rather than concatenated into the SQL text.
        Cursor cursor = db.rawQuery(sql, new String[]{date});
        // Collects each distinct outlet id once; the set has no order, and the sort utility
        // receives it as a list.
        Set<String> mOutletid = new HashSet<>();
        if (cursor.moveToFirst()) {
            do {
                sku = new SKU();
                // The column indexes follow the SELECT order: 0 sku_name, 1 outlet name, 2 billed
                // amount, 3 cases, 4 pieces, 5 outlet id, 6 order type, 7 total quantity, 8 carton
                // size, 9 outlet code, 10 sku_id, 11 sku_sl.
                String sku_id = cursor.getString(10);
                String sku_name = cursor.getString(0);
                String totalamount = cursor.getString(2);
                int outletId = cursor.getInt(5);
                String sku_order_type_id = cursor.getString(6);
                String oqty = cursor.getString(7);
                String ctnSize = cursor.getString(8);
                String outletCode = cursor.getString(9);
                String slNo = cursor.getString(11);
                String ctn = "", pcs = "";
                // a carton size of 1 swaps the case and piece columns
                if (ctnSize.equals("1")){
                    // With 5 pieces and a carton size of 1, the query returns 5 cases and 0
                    // pieces, so ctn becomes "0" and pcs becomes "5".
                    ctn = cursor.getString(4);
                    pcs = cursor.getString(3);
                }else {
                    ctn = cursor.getString(3);
                    pcs = cursor.getString(4);

                }

                String outlet_name = cursor.getString(1);

                sku.setSkuId(sku_id);
                sku.setSkuName(sku_name);
                sku.setSlNo(slNo);
                sku.setCtn(ctn);
                sku.setPcs(pcs);
                sku.setSkuOrderedPrice(totalamount);
                sku.setOutletId("" + outletId);
                sku.setOrderType(sku_order_type_id);
                sku.setOrderedQty(oqty);
                sku.setCtnSize(ctnSize);
                sku.setOutletCode(outletCode);
                sku.setOutletName(outlet_name);
                mInvoiceDetailsSetSales.add(sku);
                mOutletid.add(sku.getOutletId());
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The cursor and database are closed before any view work, so everything below uses only
        // the in-memory list.
        db.close();

        List<String> transactionIds = new ArrayList<>(mOutletid);
        // The rows are rendered in the order this call returns, and the subtotal logic below
        // relies on all rows of one outlet being adjacent.
        mInvoiceDetailsSetSales = SkuUtils.getOutletWiseSort(transactionIds, mInvoiceDetailsSetSales);

        int totalCtn = 0, totalPcs = 0;
        double totaloutletAmount = 0;
        // 0 means no previous row, which suppresses a subtotal before the first outlet.
        int pretransaction_id = 0;

        int outletWiseCtn = 0;
        int outletWisePcs = 0;
        double outletWiseAmount = 0.0;
        int listSize = mInvoiceDetailsSetSales.size();
        for (int i = 0; i < listSize; i++) {

            TableRow row = (TableRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.sales_sku_table_row_sku_wise, null);

            TextView txtPrice = (TextView) row.findViewById(R.id.ID1);
            TextView txtRate = (TextView) row.findViewById(R.id.ID2);
            TextView txtTp = (TextView) row.findViewById(R.id.ID3);
            TextView totalOutlet = (TextView) row.findViewById(R.id.ID0);
            TextView txtAmount = (TextView) row.findViewById(R.id.ID4);
            txtPrice.setText("" + mInvoiceDetailsSetSales.get(i).getSkuName());

            String saleAmt = "0";
            // Type "2" lines show the ordered quantity in the piece column, 0 for rate and amount,
            // and a green background, and they skip the grand totals.
            if (mInvoiceDetailsSetSales.get(i).getOrderType().equals("2")) {

                totalOutlet.setText("" + mInvoiceDetailsSetSales.get(i).getOutletName());
                row.setBackgroundColor(mContext.getResources().getColor(R.color.light_hreen));
                txtRate.setText("0");
                txtTp.setText("" + mInvoiceDetailsSetSales.get(i).getOrderedQty());
                txtAmount.setText("0");

            } else {
                txtRate.setText("" + Math.round(Double.parseDouble("" + mInvoiceDetailsSetSales.get(i).getCtn())));
                txtTp.setText("" + Math.round(Double.parseDouble("" + mInvoiceDetailsSetSales.get(i).getPcs())));
                totalOutlet.setText("" + mInvoiceDetailsSetSales.get(i).getOutletName());

                // Only lines that are not type "2" add to the grand case, piece and amount totals.
                totalCtn = totalCtn + Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getCtn());
                totalPcs = totalPcs + Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getPcs());

                double actualPrice = Double.parseDouble("" + mInvoiceDetailsSetSales.get(i).getCtn());
                int actualPcs = Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getPcs());
                saleAmt = mInvoiceDetailsSetSales.get(i).getSkuOrderedPrice();

                // Thousands separators are removed before parsing, so "1,250.50" becomes 1250.50.
                saleAmt = saleAmt.replace(",", "");
                totaloutletAmount = totaloutletAmount + Double.parseDouble(saleAmt);

                txtRate.setText(""+Math.round(Double.parseDouble(""+ mInvoiceDetailsSetSales.get(i).getCtn())));
                txtAmount.setText("" + AppUtility.format(Double.parseDouble(saleAmt)));
            }
            //show sub Total
            if (pretransaction_id != 0) {

                // When the outlet id changes, the previous outlet's subtotal row is added before
                // the current row. For outlets 5, 5, 8, this happens only at the third row and
                // summarises the two rows for outlet 5.
                if (Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getOutletId()) != pretransaction_id) {

                    TableRow row1 = (TableRow) LayoutInflater.from(this).inflate(R.layout.outlet_todays_sku_table_row_sub_total, null);

                    TextView txtSubTotalCtn = (TextView) row1.findViewById(R.id.tv_sb_ttl_case);
                    TextView txtSubTotalPcs = (TextView) row1.findViewById(R.id.tv_sb_ttl_pcs);
                    TextView txtSubTotalAmount = (TextView) row1.findViewById(R.id.tv_sb_ttl_amount);
                    TextView txtOutletId = (TextView) row1.findViewById(R.id.tv_outlet_id);

                    txtSubTotalCtn.setText("" + Math.round(outletWiseCtn));
                    txtSubTotalPcs.setText("" + Math.round(outletWisePcs));
                    txtSubTotalAmount.setText("" + AppUtility.format(outletWiseAmount));
                    txtOutletId.setText("" + pretransaction_id);
                    tblSalesOrderHistory.addView(row1, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));

                    // The per-outlet counters restart here, before the current row adds its own
                    // values.
                    outletWiseCtn = 0;
                    outletWisePcs = 0;
                    outletWiseAmount = 0.0;
                }
            }

            // Every line, type "2" included, adds its cases and pieces to the outlet subtotal;
            // type "2" lines add an amount of 0.
            outletWiseCtn += Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getCtn());
            outletWisePcs += Integer.parseInt("" + mInvoiceDetailsSetSales.get(i).getPcs());
            outletWiseAmount += Double.parseDouble(saleAmt);

            tblSalesOrderHistory.addView(row, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            //Take this outlet id for the next row
            pretransaction_id = Integer.parseInt(mInvoiceDetailsSetSales.get(i).getOutletId() + "");

        }

        // The last outlet never sees an id change, so its subtotal is added after the loop. With
        // no rows at all, this still adds a single subtotal row of zeros labelled with outlet id
        // 0.
        TableRow row1 = (TableRow) LayoutInflater.from(this).inflate(R.layout.outlet_todays_sku_table_row_sub_total, null);

        TextView txtSubTotalCtn = (TextView) row1.findViewById(R.id.tv_sb_ttl_case);
        TextView txtSubTotalPcs = (TextView) row1.findViewById(R.id.tv_sb_ttl_pcs);
        TextView txtSubTotalAmount = (TextView) row1.findViewById(R.id.tv_sb_ttl_amount);
        TextView txtOutletId = (TextView) row1.findViewById(R.id.tv_outlet_id);
        

        txtSubTotalCtn.setText("" + Math.round(outletWiseCtn));
        txtSubTotalPcs.setText("" + Math.round(outletWisePcs));
        txtSubTotalAmount.setText("" + AppUtility.format(outletWiseAmount));
        txtOutletId.setText("" + pretransaction_id);
        tblSalesOrderHistory.addView(row1, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        // The grand totals cover only the lines that are not type "2", so they can be smaller than
        // the sum of the subtotal rows.
        ctnTv.setText("" + Math.round(totalCtn));
        pcsTv.setText("" + Math.round(totalPcs));
        totalAmountTv.setText("" + AppUtility.format(totaloutletAmount));

    }
}

/*
 * Builds the previous day's order report grouped by outlet: one row per order line with SKU,
 * cases, pieces and amount, a subtotal row after each outlet's lines, and grand totals in the
 * header. onCreate binds the views before initVariables sets the back handler, title and date, and
 * generateReport then queries the yesterday order tables, turns each cursor row into a SKU, passes
 * the list and the outlet id set to SkuUtils.getOutletWiseSort, and walks the returned list adding
 * rows. Subtotals break wherever the outlet id changes between consecutive entries, so each
 * outlet's lines must sit together in that list to get a single subtotal.
 */
package com.bratedex.polar.moderntrade.Report;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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

public class LastDayOutletWiseActivity extends AppCompatActivity {
    private static final String TAG = "OutLetWiseSkuActivity";

    private DBHandler mOpenHelper;
    private ImageView backBtn;
    private TextView tvHeader;
    private Context mContext;
    private TextView itemCountTv;
    private TextView ctnTv;
    private TextView pcsTv;
    private TextView totalAmountTv;
    private TableLayout tblSalesOrderHistory;

/**
 * Previous date from SSCalendar, spliced into the WHERE clause as the planned_order_date to match.
 */
private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_let_wise_sku);

        initViews();
        initVariables();
        generateReport();
    }

    private void initViews() {
        itemCountTv = findViewById(R.id.itemCountTv);
        ctnTv = findViewById(R.id.totals1);
        pcsTv = findViewById(R.id.totals2);
        totalAmountTv = findViewById(R.id.totals3);
        tblSalesOrderHistory = findViewById(R.id.tblSalesOrderHistory);
        tvHeader = findViewById(R.id.titleTv);
        backBtn = findViewById(R.id.backBtn);
    }

    private void initVariables() {
        mContext = getApplicationContext();
        backBtn.setOnClickListener(v -> onBackPressed());
        tvHeader.setText("Last day Outlet Wise Order");
        date = SSCalendar.getPreviousDate();
    }

    private void generateReport() {
        mOpenHelper = new DBHandler(this.getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // Joins the order lines to SKU data, their order header, the outlet and a per-SKU carton
        // size; grouping by the line id keeps one result row per order line, so each sum is that
        // line's own quantity. Cases and pieces are the quotient and remainder by carton size:
        // with whole-number values, 30 ordered at carton size 12 gives 2 cases and 6 pieces. Rows
        // come ordered by outlet, then SKU serial.
        String orderList = " SELECT t3.sku_name," +
                "t8.name ," +
                "t2.total_billed_amount,\n " +
                "(sum(quantity_ordered) / ctn_size ) AS quantity_ordered_case,\n " +
                "(sum(quantity_ordered) % ctn_size ) AS quantity_ordered_pcs," +
                "t8.column_id," +
                "t2.sku_order_type_id," +
                "sum(quantity_ordered) AS ttlQty, " +
                "ctn_size, " +
                "t8.code, " +
                "t2.sku_id, " +
                "t3.sku_sl\n " +
                "FROM TBLT_SALES_ORDER_LINE_YESTERDAY AS t2\n " +
                "INNER JOIN TBLD_MT_SKU_DATA AS t3 ON t2.sku_id = t3.column_id\n " +
                "INNER JOIN TBLT_SALES_ORDER_YESTERDAY AS t7 ON t7.so_id=t2.so_id \n " +
                "INNER JOIN TBLD_MT_PARTY_OUTLET_DATA AS t8 ON t8.column_id = t7.outlet_id \n " +
                "INNER JOIN (SELECT column_id, " +
                "sku_ctn_size AS ctn_size " +
                "  FROM TBLD_MT_SKU_DATA GROUP BY column_id) AS t5 ON t2.sku_id = t5.column_id\n" +
                " WHERE t7.planned_order_date ='"+date+"' GROUP BY t2.id\n" +
                " ORDER BY  t8.column_id  ASC, t3.sku_sl ASC";

        Cursor c = db.rawQuery(orderList, null);

        String skuIdToAddIMg;
        List<SKU> arrayList = new ArrayList<>();
        Set<String> outLetIDs = new HashSet<>();
        if (c.moveToFirst()) {
            do {
                SKU sku = new SKU();
                // Columns are read by index and must match the SELECT order: 0 sku_name, 1 outlet
                // name, 2 billed amount, 3 cases, 4 pieces, 5 outlet id, 6 order type, 7 total
                // quantity, 8 carton size, 9 outlet code, 10 sku_id, 11 sku_sl.
                skuIdToAddIMg = c.getString(10);

                String skuName = c.getString(0);
                String skuOriginalprice1 = c.getString(2);
                int outlet_id = c.getInt(5);
                String order_type = c.getString(6);
                String total_ordered_qty = c.getString(7);
                String ctn_size = c.getString(8);
                String outlet_code = c.getString(9);
                String slNo = c.getString(11);

                String ctn;
                String pcs;
                // At carton size 1 the query yields cases equal to the quantity and 0 pieces, so
                // the two columns are swapped to show the quantity as pieces: 7 ordered at size 1
                // becomes 0 cases and 7 pieces.
                if (ctn_size.equals("1")) {
                    ctn = c.getString(4);
                    pcs = c.getString(3);

                } else {
                    ctn = c.getString(3);
                    pcs = c.getString(4);
                }


                String outlet_name = c.getString(1);


                sku.setSkuId(skuIdToAddIMg);
                sku.setSkuName(skuName);
                sku.setSlNo(slNo);
                sku.setCtn(ctn);
                sku.setPcs(pcs);
                sku.setSkuOrderedPrice(skuOriginalprice1);
                sku.setOutletId(outlet_id + "");
                sku.setOrderType(order_type);
                sku.setOrderedQty(total_ordered_qty);
                sku.setCtnSize(ctn_size);
                sku.setOutletCode(outlet_code);
                sku.setOutletName(outlet_name);

                arrayList.add(sku);
                // Each distinct outlet id is kept once; a HashSet holds no order, so outlet
                // ordering is left to SkuUtils.getOutletWiseSort.
                outLetIDs.add(sku.getOutletId());


            } while (c.moveToNext());

        }
        c.close();
        // Cursor and database are closed before any views are built, since every needed value is
        // already in arrayList.
        db.close();

        ArrayList<String> outLetIdList = new ArrayList<>(outLetIDs);
        List<SKU> outLetWiseSort = SkuUtils.getOutletWiseSort(outLetIdList, arrayList);

        // ctnTotal, pcsTotal and amountTotal are the current outlet's subtotal and restart at each
        // outlet change; the capitalised totals feed the header; prevOutLetId 0 means no row has
        // been placed yet.
        double ctnTotal = 0, amountTotal = 0;
        int pcsTotal = 0;
        int prevOutLetId = 0, itemCount = 0, TotalCase = 0, TotalPcs = 0;
        double TotalSkuOriginalPrice = 0;

        // itemCount advances together with i, so after the loop it equals the number of rows
        // shown.
        for (int i = 0; i < outLetWiseSort.size(); i++, itemCount++) {


            LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
            TableRow tableRowStart = (TableRow) inflater.inflate(R.layout.sales_sku_table_row_sku_wise, null);
            TextView sku_name, ctn_value, pcs_value, sub_total_tk, outlet_name;
            sku_name = tableRowStart.findViewById(R.id.ID1);
            ctn_value = tableRowStart.findViewById(R.id.ID2);
            pcs_value = tableRowStart.findViewById(R.id.ID3);
            outlet_name = tableRowStart.findViewById(R.id.ID0);
            sub_total_tk = tableRowStart.findViewById(R.id.ID4);

            sku_name.setText(outLetWiseSort.get(i).getSkuName() + "");

            // Stays 0 for order type 2 rows, so they add nothing to the outlet amount subtotal.
            String skuOriginalprice = "0";

            // Order type 2 rows are tinted, show 0 cases, their total quantity as pieces and a 0
            // amount, and are left out of all three grand totals.
            if (outLetWiseSort.get(i).getOrderType().equals("2")) {
                outlet_name.setText("" + outLetWiseSort.get(i).getOutletName());
                tableRowStart.setBackgroundColor(mContext.getResources().getColor(R.color.light_hreen));
                ctn_value.setText("0");
                pcs_value.setText(outLetWiseSort.get(i).getOrderedQty() + "");
                sub_total_tk.setText("0");

            } else {

                ctn_value.setText(Math.round(Double.parseDouble(String.valueOf(outLetWiseSort.get(i).getCtn()))) + "");
                pcs_value.setText(Math.round(Double.parseDouble(String.valueOf(outLetWiseSort.get(i).getPcs()))) + "");
                outlet_name.setText("" + outLetWiseSort.get(i).getOutletName());
                TotalCase += Integer.parseInt(outLetWiseSort.get(i).getCtn() + "");
                TotalPcs += Integer.parseInt(outLetWiseSort.get(i).getPcs() + "");
                double CtnValue = Double.parseDouble(outLetWiseSort.get(i).getCtn() + "");
                int PcsValue = Integer.parseInt(outLetWiseSort.get(i).getPcs() + "");

                // Commas are stripped before parsing, so a billed amount of "1,250.50" adds 1250.5
                // to the grand total.
                skuOriginalprice = outLetWiseSort.get(i).getSkuOrderedPrice().replace(",", "");
                TotalSkuOriginalPrice += Double.parseDouble(skuOriginalprice);




                ctn_value.setText(Math.round(Double.parseDouble(String.valueOf(outLetWiseSort.get(i).getCtn()))) + "");


                sub_total_tk.setText("" + AppUtility.format(Double.parseDouble("" + skuOriginalprice)));
            }

            // A subtotal row is added only once a previous outlet exists and the id changes: ids
            // 5, 5, 8 put outlet 5's subtotal just before the first row of 8, after which the
            // running subtotals restart from 0.
            if (prevOutLetId != 0) {
                if (Integer.parseInt(outLetWiseSort.get(i).getOutletId() + "") != prevOutLetId) {
                    LayoutInflater inflaterSb = LayoutInflater.from(this);
                    TableRow tableRowSB = (TableRow) inflaterSb.inflate(R.layout.outlet_todays_sku_table_row_sub_total, null);

                    TextView tv_sb_ttl_case, tv_sb_ttl_pcs, tv_sb_ttl_amount, tv_outlet_id;
                    tv_sb_ttl_case = tableRowSB.findViewById(R.id.tv_sb_ttl_case);
                    tv_sb_ttl_pcs = tableRowSB.findViewById(R.id.tv_sb_ttl_pcs);
                    tv_sb_ttl_amount = tableRowSB.findViewById(R.id.tv_sb_ttl_amount);
                    tv_outlet_id = tableRowSB.findViewById(R.id.tv_outlet_id);

                    tv_sb_ttl_case.setText(String.valueOf(Math.round(ctnTotal)));
                    tv_sb_ttl_pcs.setText(String.valueOf(Math.round(pcsTotal)));
                    tv_sb_ttl_amount.setText(String.valueOf("" + AppUtility.format(amountTotal)));
                    tv_outlet_id.setText(String.valueOf(prevOutLetId));

                    tblSalesOrderHistory.addView(tableRowSB, new TableLayout.LayoutParams(WRAP_CONTENT,
                            WRAP_CONTENT));

                    ctnTotal = 0;
                    pcsTotal = 0;
                    amountTotal = 0;
                }
            }


            // Outlet subtotals take every row's case and piece values whatever its order type,
            // plus skuOriginalprice as the amount.
            ctnTotal += Integer.parseInt(outLetWiseSort.get(i).getCtn() + "");
            pcsTotal += Integer.parseInt(outLetWiseSort.get(i).getPcs() + "");

            amountTotal += Double.parseDouble(skuOriginalprice + "");


            tblSalesOrderHistory.addView(tableRowStart, new TableLayout.LayoutParams(WRAP_CONTENT,
                    WRAP_CONTENT));
            // Remembered after the row is added so the next iteration can detect an outlet change.
            prevOutLetId = Integer.parseInt(outLetWiseSort.get(i).getOutletId() + "");


        }

        //------------------------------- Total Sub total show -------------------
        LayoutInflater inflaterSb = LayoutInflater.from(this);
        // The last outlet never sees an id change, so its subtotal is added after the loop; with
        // no rows this still adds one row of zeros labelled with outlet 0.
        TableRow tableRowSB = (TableRow) inflaterSb.inflate(R.layout.outlet_todays_sku_table_row_sub_total, null);

        TextView tv_sb_ttl_case, tv_sb_ttl_pcs, tv_sb_ttl_amount, tv_outlet_id;
        tv_sb_ttl_case = tableRowSB.findViewById(R.id.tv_sb_ttl_case);
        tv_sb_ttl_pcs = tableRowSB.findViewById(R.id.tv_sb_ttl_pcs);
        tv_sb_ttl_amount = tableRowSB.findViewById(R.id.tv_sb_ttl_amount);
        tv_outlet_id = tableRowSB.findViewById(R.id.tv_outlet_id);

        tv_sb_ttl_case.setText(String.valueOf(Math.round(ctnTotal)));
        tv_sb_ttl_pcs.setText(String.valueOf(Math.round(pcsTotal)));
        tv_sb_ttl_amount.setText(String.valueOf("" + AppUtility.format(amountTotal)));
        tv_outlet_id.setText(String.valueOf(prevOutLetId));

        tblSalesOrderHistory.addView(tableRowSB, new TableLayout.LayoutParams(WRAP_CONTENT,
                WRAP_CONTENT));

        itemCountTv.setText("Items (" + itemCount + ")");
        ctnTv.setText("" + Math.round(TotalCase));
        pcsTv.setText("" + Math.round(TotalPcs));
        totalAmountTv.setText("" + AppUtility.format(TotalSkuOriginalPrice));
    }
}

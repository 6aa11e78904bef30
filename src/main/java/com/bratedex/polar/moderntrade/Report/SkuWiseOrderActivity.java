/*
 * Builds a table of today's SKU-wise orders from the local database. A single SQL query totals the
 * ordered quantity per SKU for sales orders planned for the current date and splits each total
 * into cartons and leftover pieces. Each result row becomes an SKU object, and the list is
 * reordered by SkuUtils. One TableRow per SKU is inflated into the table while carton and piece
 * totals are summed for the two footer fields.
 */
package com.bratedex.polar.moderntrade.Report;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.TodayRoute.RouteModel.SKU;
import com.bratedex.polar.moderntrade.utils.SkuUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuWiseOrderActivity extends AppCompatActivity {

    private static final String TAG = SkuWiseOrderActivity.class.getSimpleName();
    private ImageView backBtn;
    private DBHandler mOpenHelper;
    private TextView totalCtnTv,totalPcsTv;
    private TableLayout tblSalesOrderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_wise_order);
        initViews();
        backBtn.setOnClickListener((View v)->{
            onBackPressed();
        });
        // The report is built once, when the activity is created, and shows the data present at
        // that moment.
        generateReport();
    }

    private void initViews(){
        totalCtnTv = findViewById(R.id.totals1);
        totalPcsTv = findViewById(R.id.totals2);
        tblSalesOrderHistory = findViewById(R.id.tblSalesOrderHistory);
        backBtn = findViewById(R.id.backBtn);
    }

    private void generateReport() {
        String currentDate = SSCalendar.getCurrentDate();
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        List<SKU> orderHistoryList = new ArrayList<>();
        // Integer division and modulo by the SKU's carton size split the summed quantity, so 25
        // pieces with a carton size of 12 give 2 cartons and 1 piece. Only lines with
        // sku_order_type_id 1 on orders planned for today are counted, one row per sku_id.
        String query = "SELECT t3.sku_name, t2.total_billed_amount,\n" +
                "( sum(quantity_ordered )  / ctn_size ) AS quantity_ordered_case,\n" +
                "( sum(quantity_ordered )  % ctn_size ) AS quantity_ordered_pcs,t2.sku_order_type_id,sum(quantity_ordered) AS ttlQty, ctn_size, t3.sku_sl, t2.sku_id\n" +
                "FROM TBLT_SALES_ORDER_LINE AS t2\n" +
                "INNER JOIN  TBLD_MT_SKU_DATA  AS t3 ON t2.sku_id = t3.column_id\n" +
                "INNER JOIN TBLT_SALES_ORDER AS t7 ON t7.so_id=t2.so_id \n" +
                "INNER JOIN TBLD_MT_PARTY_OUTLET_DATA AS t8 ON t8.column_id = t7.outlet_id \n" +
                "INNER JOIN ( SELECT column_id, sku_ctn_size AS ctn_size  FROM TBLD_MT_SKU_DATA  GROUP BY column_id)  AS t5 ON t2.sku_id = t5.column_id\n" +
                "WHERE t7.planned_order_date ='" + currentDate + "' AND t2.sku_order_type_id = 1 GROUP BY t2.sku_id\n" +
                "ORDER BY t3.sku_sl ASC";

        Cursor cursor = db.rawQuery(query, null);
        String ctn,pcs,slNo,skuId,skuName,ctnSize;
        if (cursor.moveToFirst()) {
            SKU sku;
            do {
                sku = new SKU();
                // Column positions follow the SELECT list: 0 is the name, 2 cases, 3 pieces, 6
                // carton size, 7 sku_sl and 8 sku_id.
                skuId = cursor.getString(8);
                skuName = cursor.getString(0);
                ctnSize = cursor.getString(6);
                slNo = cursor.getString(7);
                // With a carton size of "1" the division puts the whole quantity in cases and
                // leaves 0 pieces. Swapping the columns shows 7 ordered as 0 cartons and 7 pieces.
                if(ctnSize.equals("1")){
                    ctn = cursor.getString(3);
                    pcs = cursor.getString(2);
                }else{
                    ctn = cursor.getString(2);
                    pcs = cursor.getString(3);
                }

                sku.setSkuId(skuId);
                sku.setSkuName(skuName);
                sku.setSlNo(slNo);
                sku.setCtn(ctn);
                sku.setPcs(pcs);
                orderHistoryList.add(sku);
            } while (cursor.moveToNext());
        }
        // The cursor and helper are closed before any views are built, because every needed value
        // has already been copied into orderHistoryList.
        cursor.close();
        mOpenHelper.close();

        orderHistoryList = SkuUtils.getSortedSkuBySlNo(orderHistoryList);
        int totalCtn=0,totalPcs=0;
        for (int i = 0; i < orderHistoryList.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TableRow row = (TableRow) inflater.inflate(R.layout.sales_sku_table_row_sku_wises, null);
            TextView label_date = row.findViewById(R.id.slNoTv);
            TextView label_weekday = row.findViewById(R.id.ID1);
            TextView label_closing = row.findViewById(R.id.ID2);
            TextView totslPrice=row.findViewById(R.id.ID3);
            // Carton and piece strings are parsed as integers for the totals. An empty result
            // leaves both totals at 0.
            totalCtn = totalCtn + Integer.parseInt(orderHistoryList.get(i).getCtn());
            totalPcs = totalPcs +  Integer.parseInt(orderHistoryList.get(i).getPcs());
            // The serial number shown is the row's position after sorting, starting at 1, not the
            // sku_sl value read from the query.
            label_date.setText("" + (i+1));
            label_weekday.setText("" + orderHistoryList.get(i).getSkuName());
            label_closing.setText("" + orderHistoryList.get(i).getCtn());
            totslPrice.setText("" + orderHistoryList.get(i).getPcs());
            tblSalesOrderHistory.addView(row,new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        totalCtnTv.setText("" + totalCtn);
        totalPcsTv.setText("" + totalPcs);
    }
}

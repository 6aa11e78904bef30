/*
 * Shows one delivery order: its outlet header and a list of its delivery lines. Outlet details
 * come from a raw SQL query keyed by the outlet code passed in the intent. The lines come from
 * DeliveryModelsDB using the order id in the "__Id" extra, shown through DeliveryDetailsAdapter.
 * The line list is rebuilt on every onResume. The back key moves the task to the background
 * instead of closing, while the on-screen back, cancel and save buttons all call finish.
 */
package com.bratedex.polar.moderntrade.Delivery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.Delivery.Adapters.DeliveryDetailsAdapter;
import com.bratedex.polar.moderntrade.Delivery.Model.DeliveryModelsDB;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

public class SingleDeliveryActivity extends AppCompatActivity {
    static String[] titleArrayList = new String[1];
    public static HsBluetoothPrintDriver BLUETOOTH_PRINTER;
    private static final String TAG = "com.bratedex.polar.moderntrade.Delivery.SingleDeliveryActivity";
    private DeliveryModelsDB DB;
    private DeliveryDetailsAdapter DDA;
    private RecyclerView recyclerView;
    private TextView orderId, outletName, outletCodeTv, ownerName, ownerPhone;
    private ContentResolver resolver;
    private String code, outletId;
    private DBHandler mOpenHelper;

    private AlertDialog.Builder alertDlgBuilder;
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private String address;
    private BluetoothAdapter mBluetoothAdapter = null;
    private Intent serverIntent = null;
    private static BluetoothDevice device;
    private static Context CONTEXT;
    private static ImageView ivPrinter;
    private static ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_delivery);
        ImageView back = findViewById(R.id.backBtn);
        back.setOnClickListener(view -> {
            finish();
        });
        recyclerView = findViewById(R.id.routeListLv);
        DB = new DeliveryModelsDB(getContentResolver());
        resolver = getApplicationContext().getContentResolver();
        outletName = findViewById(R.id.D_outletName);
        outletCodeTv = findViewById(R.id.D_outletcode);
        ownerName = findViewById(R.id.D_ownerName);
        ownerPhone = findViewById(R.id.D_mobileNo);
        orderId = findViewById(R.id.D_orderno);
        //Get Outlet_code from intent
        code = getIntent().getExtras().getString("D_outletcode");
        outletId = getIntent().getExtras().getString("OUTLET_ID");
        // Details must run before the title is set below, because the title copies the outlet name
        // that Details writes into outletName.
        Details(code);
        DDA = new DeliveryDetailsAdapter(SingleDeliveryActivity.this,
                DB.getDeliveryDetailss(SingleDeliveryActivity.this, getIntent().getExtras().getString("__Id")), outletId);
        recyclerView.setAdapter(DDA);
        Log.e(TAG, "outlet_code: "+ code) ;
        Log.e(TAG, "outlet_id: "+ outletId) ;
        // The title copies the outlet name, which stays empty if the query found no order for the
        // code.
        TextView tv = findViewById(R.id.titleTv);
        tv.setText(outletName.getText());
        Button cancelId = findViewById(R.id.cancelID);
        cancelId.setOnClickListener(view -> {
            finish();
        });
        Button savedId = findViewById(R.id.saveID);
        savedId.setOnClickListener(view -> {
            finish();
        });

    }


    private void Details(String outlet_code) {
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Joins each order at the outlet to its lines and to each SKU's largest pack size. For
        // each line, the ordered quantity is split into whole cartons and leftover pieces, then
        // summed per order. For example, quantity 27 with qty 12 gives ctn 2 and piece 3. Only the
        // owner, code, name and mobile columns are read below.
        String query = " SELECT t1.outlet_owner_name, t1.outlet_id, t1.outlet_code, t1.outlet_name," +
                "t1.mobile1, round(sum(t2.quantity_ordered * t2.unit_sale_price),2) as amount, " +
                " t1.so_status, round(sum(cast(t2.quantity_ordered/t3.qty as integer)),2)  as ctn, round(sum(t2.quantity_ordered % t3.qty),2) as piece" +
                " FROM TBLT_DELIVERY_ORDER as t1 " +
                " INNER JOIN TBLT_DELIVERY_ORDER_LINE as t2 on t1.id = t2.so_id " +
                " INNER JOIN ( SELECT sku_id, max(qty) as qty " +
                " FROM tbl_sku_mou group by sku_id) as t3 on t2.sku_id = t3.sku_id" +
                " where t1.outlet_code= ? group by t1.id ";
        Log.e("DeliveryDetails", "getLists: " + query);
        // Outlet code is bound as an argument rather than concatenated into the SQL
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(outlet_code)});

        // One row comes back per order at the outlet. If there are several, the header shows the
        // last row.
        if (cursor.moveToFirst()) {
            do {
                String outletname = cursor.getString(3);
                String outletCode = cursor.getString(2);
                String mobileNo = cursor.getString(4);
                String ownerName2 = cursor.getString(0);
                // The displayed order number comes from the intent, not from the query.
                String orderID = getIntent().getExtras().getString("__Id");

                outletName.setText(outletname);
                outletCodeTv.setText(outletCode);
                ownerPhone.setText(mobileNo);
                ownerName.setText(ownerName2);
                orderId.setText(orderID);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Re-reads the lines for the order each time the activity comes to the foreground,
        // replacing the adapter. On first start the lines are therefore loaded twice, once in
        // onCreate and once here.
        DDA = new DeliveryDetailsAdapter(SingleDeliveryActivity.this,
                DB.getDeliveryDetailss(SingleDeliveryActivity.this, getIntent().getExtras().getString("__Id")), outletId);
        recyclerView.setAdapter(DDA);
        DDA.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here. With false, moveTaskToBack only moves the task if
        // this activity is the task's root; otherwise the back key does nothing.
        super.moveTaskToBack(false);
    }
}

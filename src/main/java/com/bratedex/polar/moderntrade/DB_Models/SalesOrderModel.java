/*
 * Inserts a sales order header into the SalesOrderEntry table, then its line rows through
 * SalesOrderLineModel, and marks an order as synced after upload.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

public class SalesOrderModel {

    private final ContentResolver resolver;
    private static final String TAG = "SalesOrderModel";
    /**
     * Built with the constructor's context, so the lines come from the preference entries present
     * when this model was created.
     */
    private final SalesOrderLineModel salesOrderLineModel;


    public SalesOrderModel(ContentResolver contentResolver, Context mctx) {
        this.resolver = contentResolver;
        salesOrderLineModel = new SalesOrderLineModel(contentResolver, mctx);
    }

    public void insertSalesOrder(String cols, String party_id, String purchase_status, String so_id, String outlet_id
            , String dbID, String srID, String date, String total_price, String po_no, String po_date, String image_location) {
        ContentValues values = new ContentValues();

        values.put("so_id", so_id);
        values.put("column_id", cols);
        values.put("outlet_id", outlet_id);
        values.put("party_id", party_id);
        values.put("sr_id", srID);
        values.put("db_id", dbID);
        values.put("so_status", purchase_status);
        values.put("planned_order_date", date);
        values.put("total_order", total_price);
        values.put("po_no", po_no);
        values.put("po_date", po_date);
        values.put("image", image_location);
        values.put("is_synced", 0);

        resolver.insert(DataContract.SalesOrderEntry.CONTENT_URI, values);
        // Lines are keyed by cols, the column_id, not by so_id; each line's column_id is cols
        // followed by a running number.
        salesOrderLineModel.insertSalesOrderLineList(cols);
    }

    public void updateSynced(String column_id) {

        Log.e(TAG,"server_columnId: "+column_id);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        // Matches on so_id, so callers pass the order's so_id here even though the parameter is
        // named column_id. Setting is_synced to 1 marks the order as uploaded.
        resolver.update(DataContract.SalesOrderEntry.CONTENT_URI, values, "so_id=?", new String[]{String.valueOf(column_id)});
    }
}

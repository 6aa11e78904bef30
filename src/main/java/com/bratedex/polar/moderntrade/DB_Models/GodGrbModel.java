/*
 * Stores GOD orders through the content resolver and reads the GRB limit straight from the
 * database. insertGodOrder writes the header row and then has its GodGrbLineModel add the lines,
 * so the header exists before any line; getGodLastLimit queries tbld_god_limit through a DBHandler
 * created in the constructor.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class GodGrbModel {
    GodGrbLineModel salesOrderLineModel;
    ContentResolver contentResolver;
    UserSessionManager session;
    DBHandler mOpenHelper;

    public GodGrbModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        // The line model is built with the same resolver and Context, so header and lines are
        // written through one resolver.
        salesOrderLineModel = new GodGrbLineModel(contentResolver, mContext);
        session = new UserSessionManager(mContext);
        mOpenHelper = new DBHandler(mContext);
    }

    /**
     * Stores a GOD order with is_synced 0 under po_id, then its lines from the Primary_Sales
     * entries, as PrimarySalesOrderModel.insertSalesOrder does for a primary order.
     */
    public void insertGodOrder(String po_id, String totalOrderQuantity, Context context) {
        ContentValues values = new ContentValues();
        values.put("column_id", po_id);
        values.put("po_id", po_id);
        values.put("db_id", session.getDbId());
        values.put("dist_emp_id", session.getEmpId());
        values.put("emp_role", session.getRoleCode());
        values.put("order_date", SSCalendar.getCurrentDate());
        values.put("total_quantity", totalOrderQuantity);
        // The lines are also written with is_synced 0, so header and lines start out unsynced
        // together.
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI("TBLT_GOD_ORDER"), values);
        salesOrderLineModel.insertGodOrderLineList(po_id, context);
    }

    /**
     * Reads grb_limit from every row and keeps the value of the last row the cursor returns, so
     * with rows holding 5 and 8 it returns 8.
     */
    public int getGodLastLimit() {

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String last_limit = "0";
        // The condition where 1 is always true, so every row of tbld_god_limit is read.
        Cursor cursor = db.rawQuery(" SELECT grb_limit from tbld_god_limit where 1 ", null);
        if (cursor.moveToFirst()) {
            do {
                last_limit = cursor.getString(0);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // With no rows the limit is 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(last_limit);
    }
}

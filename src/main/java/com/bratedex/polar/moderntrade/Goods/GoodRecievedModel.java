/*
 * Collects purchase orders that still have is_synced='0', together with their lines, in a
 * name-value shape ready for upload, and later marks orders as synced. getRecievedOrder reads each
 * unsynced order through the ContentResolver and asks getRecievedOrderLines for that order's
 * lines. It stores those lines as a JSON array string among the order's pairs. updateSynced is the
 * follow-up step: it sets is_synced to 1 for the order id it is given.
 */
package com.bratedex.polar.moderntrade.Goods;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GoodRecievedModel {

    EmployeeDetails ES;
    ExceptionSession exp;
    UserSessionManager session;
    ContentResolver contentResolver;

    /**
     * The resolver given here serves every query and update in this class; the context builds the
     * three session helpers.
     */
    public GoodRecievedModel(ContentResolver contentResolver, Context mctx) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mctx);
        exp = new ExceptionSession(mctx);
        session = new UserSessionManager(mctx);
    }

// Recieved Order

    public ArrayList<ArrayList<NameValuePair>> getRecievedOrder() {
        // Each inner list holds one order's pairs; an empty outer list means no unsynced orders
        // were found.
        ArrayList<ArrayList<NameValuePair>> allNameValuePairArrayList = new ArrayList<>();
        String[] columns = {
                "id",
                "status",
                "total_delivered",
                "is_synced",
        };
        // The order of the columns array fixes the cursor indexes 0 to 3 read below.
        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrder.CONTENT_URI, columns,
                "is_synced='0'", null,
                null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("id", cursor.getString(0)));
                nameValuePairs.add(new BasicNameValuePair("status", cursor.getString(1)));
                nameValuePairs.add(new BasicNameValuePair("total_delivered", cursor.getString(2)));
                nameValuePairs.add(new BasicNameValuePair("is_synced", cursor.getString(3)));
                // Runs one extra query per order, using the order's id as po_id in the line table.
                JSONArray abc = getRecievedOrderLines(cursor.getString(0));
                // The lines are turned into text so they fit a NameValuePair value; an order with
                // no lines gets "[]".
                nameValuePairs.add(new BasicNameValuePair("RecievedOrderLine", abc.toString()));
                allNameValuePairArrayList.add(nameValuePairs);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allNameValuePairArrayList;
    }

    /**
     * Builds one JSONObject per purchase order line whose po_id equals the given id, from a map of
     * the five queried columns, in cursor order. No matching lines give an empty array.
     */
    public JSONArray getRecievedOrderLines(String _id) {
        JSONArray jtotalretinven = new JSONArray();
        String[] columnsretinven = {
                "po_id",
                "sku_id",
                "quantity_received",
                "is_synced",
                "db_id"
        };

        Cursor cursor = contentResolver.query(DataContract.TblPurchaseOrderLine.CONTENT_URI,
                columnsretinven, "po_id=?",
                new String[]{_id}, null);
        if (cursor.moveToFirst()) {

            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("po_id", cursor.getString(0));
                map.put("sku_id", cursor.getString(1));
                map.put("quantity_received", cursor.getString(2));
                map.put("is_synced", cursor.getString(3));
                map.put("db_id", cursor.getString(4));
                JSONObject jsonobj = new JSONObject(map);
                jtotalretinven.put(jsonobj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jtotalretinven;
    }

    /**
     * Sets is_synced to 1 on the order row whose id matches, so getRecievedOrder no longer picks
     * that order up.
     */
    public void updateSynced(String server_columnId) {
        Log.e("server_columnId", server_columnId);
        ContentValues newValues = new ContentValues();
        newValues.put("is_synced", 1);
        contentResolver.update(DataContract.TblPurchaseOrder.CONTENT_URI, newValues,
                "id=?", new String[]{server_columnId});
    }

}

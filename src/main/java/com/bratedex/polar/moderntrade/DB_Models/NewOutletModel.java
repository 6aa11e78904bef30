/*
 * Saves a newly created outlet in the local new-outlet table for the next sync and looks up
 * today's market. insertNewOutlet takes the outlet fields staged in OutletCreateDetails, the
 * employee and distributor ids from UserSessionManager and the market code from marketId, which
 * reads today's row in the route table through the same resolver.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.polar.moderntrade.Outlet.SharedPreference.OutletCreateDetails;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;

public class NewOutletModel {
    ContentResolver contentResolver;
    SalesOrderLineModel salesOrderLineModel;
    EmployeeDetails ES;
    OutletCreateDetails details;
    UserSessionManager session;
    VesicularSharedPref vs;

    public NewOutletModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mContext);
        vs = new VesicularSharedPref(mContext);
        session = new UserSessionManager(mContext);
        details = new OutletCreateDetails(mContext);
    }

    /**
     * Stores the outlet staged in OutletCreateDetails, with its coordinates, in TBLT_NEW_OUTLET,
     * not yet synced, so the next up sync sends it. The caller passes the owner's NID as the third
     * argument.
     */
    public void insertNewOutlet(
            String latitude,
            String longitude,
            String highestOutletId
    ) {
        ContentValues values = new ContentValues();
        // The row id is the current time in milliseconds as text, e.g. 1234567890123 becomes
        // "1234567890123"; two inserts within the same millisecond would get the same id.
        values.put("column_id", "" + System.currentTimeMillis());
        values.put("emp_id", session.getEmpId());
        values.put("db_id", session.getDbId());
        // marketId queries today's route on every insert; if no route row exists for today the
        // market code is stored as null.
        values.put("market_code", marketId());
        values.put("outlet_name", details.getoutletName());
        values.put("outlet_name_bn", details.getOutletNameBN());
        values.put("outlet_code", details.getOutlet_code());
        values.put("outlet_address", details.getOutlet_address());
        values.put("outlet_home_address", details.getOutlet_home_address());
        values.put("outlet_owner", details.getOutlet_owner());
        values.put("owner_contact", details.getOwner_contact());
        values.put("nid", highestOutletId);
        values.put("date_of_birth", details.getDOB());
        values.put("outlet_category", details.getOutlet_category());
        values.put("outlet_grade", details.getOutlet_grade());
        values.put("outlet_channel", details.getOutlet_channel());
        values.put("outlet_type", details.getOutlet_type());
        values.put("outlet_visi_cooler", details.getOutlet_visi_cooler());
        values.put("outlet_image", details.getOutlet_image());
        values.put("vesicular_image", details.getVesicular_image());
        values.put("fridge_info", details.getFRIDGE_INFO());
        // Coordinates are stored as the strings passed in, with no parsing or range check.
        values.put("lat", latitude);
        values.put("lon", longitude);
        // create_date uses the same SSCalendar current date that marketId matches against
        // todaysDate.
        values.put("create_date", SSCalendar.getCurrentDate());
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.getURI(DataContract.PATH_NEW_OUTLET), values);
    }

    public void updateSynced(String columnId) {
        Log.e("server_columnId", columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.SalesOrderEntry.CONTENT_URI, values, "so_id=?",
                new String[]{columnId});

    }

    /**
     * Returns the market_code of the last row the cursor yields for today's date, or null when
     * there is none; with two rows for today the second one's code wins.
     */
    public String marketId() {
        String[] order_projection = {
                "route",
                "market_code"
        };
        // The date string from SSCalendar is inlined in single quotes as the whole selection, so
        // todaysDate must match it exactly.
        String order = "todaysDate" + "= '" + SSCalendar.getCurrentDate() + "'";
        Cursor cursor = contentResolver.query(DataContract.TodayRouteEntry.CONTENT_URI, order_projection, order, null, null);
        String mid = null;
        if (cursor.moveToFirst()) {
            do {
                String ROUTE = cursor.getString(0);
                mid = cursor.getString(1);
                // Each row is logged with its market code followed by the route.
                Log.e("TodaysRouteList", "onCreate: " + mid + ROUTE);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mid;
    }
}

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

    public void insertNewOutlet(
            String latitude,
            String longitude,
            String highestOutletId
    ) {
    }

    /**
     * Despite the class name, this marks the SalesOrderEntry row whose so_id equals columnId as
     * synced.
     */
    public void updateSynced(String columnId) {
        Log.e("server_columnId", columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.SalesOrderEntry.CONTENT_URI, values, "so_id=?",
                new String[]{columnId});

    }

    /**
     * Returns market_code for today's route. When several rows match, the last one wins, and null
     * is returned when none match.
     */
    public String marketId() {
        String[] order_projection = {
                "route",
                "market_code"
        };
        // The date is placed into the selection text, so it must equal the stored todaysDate
        // exactly, format included.
        String order = "todaysDate" + "= '" + SSCalendar.getCurrentDate() + "'";
        Cursor cursor = contentResolver.query(DataContract.TodayRouteEntry.CONTENT_URI, order_projection, order, null, null);
        String mid = null;
        if (cursor.moveToFirst()) {
            do {
                String ROUTE = cursor.getString(0);
                mid = cursor.getString(1);
                Log.e("TodaysRouteList", "onCreate: " + mid + ROUTE);
            } while (cursor.moveToNext());
        }
        return mid;
    }
}

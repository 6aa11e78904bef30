/*
 * Saves one row per call into the tbld_visicular_image table. The row combines the outlet, route
 * and market ids from EmployeeDetails, the employee and db ids from UserSessionManager, and the
 * purity, charging, cooler, merchandising and image values from VesicularSharedPref. The row
 * starts with is_synced 0.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;

public class VisicularOrderModel {

    private final ContentResolver resolver;
    private final EmployeeDetails ES;
    private final VesicularSharedPref vs;
    private final UserSessionManager session;

    public VisicularOrderModel(ContentResolver contentResolver, Context mctx) {
        resolver = contentResolver;
        ES = new EmployeeDetails(mctx);
        vs = new VesicularSharedPref(mctx);
        session = new UserSessionManager(mctx);
    }

    public void insertSalesOrder(String column_id) {
        ContentValues values1 = new ContentValues();
        // String concatenation, not addition: outlet id "105" and column_id "7" give "1057", which
        // is used as both so_id and column_id.
        String SO_ID = ES.getOUTLET_ID() + column_id;
        values1.put("so_id", SO_ID);
        values1.put("route_id", ES.getRoute_id());
        values1.put("column_id", SO_ID);
        values1.put("date", SSCalendar.getCurrentDate());
        values1.put("market_id", ES.getMKT_ID());
        values1.put("outlet_id", ES.getOUTLET_ID());
        // Integer.valueOf throws NumberFormatException on a non-numeric employee id, and then the
        // row is not inserted.
        values1.put("sr_id", Integer.valueOf(session.getEmpId()));
        values1.put("db_id", session.getDbId());
        values1.put("purity", vs.getPurity());
        // The sticker_available column takes the value returned by getCharging().
        values1.put("sticker_available", vs.getCharging());
        values1.put("Cooler", vs.getCoolers());
        values1.put("merchandising_status", vs.getMerchandising());
        values1.put("image", vs.getImage());
        values1.put("is_synced", 0);
        resolver.insert(DataContract.tbld_visicular_image.CONTENT_URI, values1);
    }


}

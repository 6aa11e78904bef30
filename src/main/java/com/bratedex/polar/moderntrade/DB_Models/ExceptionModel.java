/*
 * Records a visit exception for the current outlet as a row in the exception table and later marks
 * that row as synced. insertException gathers route, outlet, distance and timing from
 * EmployeeDetails, the employee and distributor ids from UserSessionManager, and the reason, image
 * and remarks from ExceptionSession, then inserts the row with is_synced 0. updateSynced sets the
 * flag to 1 for the column id it is given.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.polar.moderntrade.Outlet.SharedPreference.OutletCreateDetails;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;
import com.bratedex.polar.moderntrade.SyncDone.Utility.SSCalendar;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;
import com.bratedex.polar.moderntrade.TodayRoute.VisicularImage.VesicularSharedPref;

public class ExceptionModel {
    ContentResolver contentResolver;
    SalesOrderLineModel salesOrderLineModel;
    EmployeeDetails ES;
    OutletCreateDetails details;
    ExceptionSession exp;
    UserSessionManager session;
    VesicularSharedPref vs;

    public ExceptionModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mContext);
        vs = new VesicularSharedPref(mContext);
        session = new UserSessionManager(mContext);
        details = new OutletCreateDetails(mContext);
        exp=new ExceptionSession(mContext);
    }

    public void insertException(
            String columnId
    ) {
        ContentValues values = new ContentValues();
        // END_TIME is stamped first so that the end_time read back from EmployeeDetails further
        // down is the moment of this insert.
        ES.setEND_TIME(SSCalendar.getCurrentTimeStamp());
        values.put("column_id", columnId);
        // No route plan instance is linked; the column is always stored as the string 0.
        values.put("route_plan_instance_id", "0");
        values.put("route_id", ES.getRoute_id());
        // Integer.valueOf throws NumberFormatException if the stored employee id is not a whole
        // number, and then nothing is inserted.
        values.put("dist_emp_id", Integer.valueOf(session.getEmpId()));
        values.put("outlet_id", ES.getOUTLET_ID());
        values.put("route_class_id", ES.getoutletCode());
        values.put("db_id", session.getDbId());
        Log.e("check_db_id",session.getDbId());
        values.put("planned_visit_date", SSCalendar.getCurrentDate());
        values.put("actual_visit_date", "");
        values.put("actual_visit_date", "");
        values.put("visit_status_id", "");
        // The reason id, image and remarks must already have been set in ExceptionSession before
        // this call.
        values.put("visit_exception_reason_id", exp.getEXP_ID());
        values.put("distance_flag", "");
        values.put("distance", ES.getDISTANCE());
        values.put("image", exp.getIMAGE());
        values.put("remarks", exp.getCOMMENTS());
        values.put("start_time", ES.getSTART_TIME());
        values.put("end_time", ES.getEND_TIME());
        // The row stays unsynced until updateSynced is called with the same column_id.
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.tbld_exception.CONTENT_URI, values);
        Log.e("Ssssss", "insertSalesOrder: Sales ORder dump" + exp.getCOMMENTS());

    }

    /**
     * Matches on column_id; an id with no stored row updates nothing.
     */
    public void updateSynced(String columnId) {
        Log.e("server_columnId", columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        contentResolver.update(DataContract.tbld_exception.CONTENT_URI, values, "column_id=?",
                new String[]{columnId});
    }
}

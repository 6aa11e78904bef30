package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.Context;

import com.bratedex.polar.moderntrade.Primary_Sales.Sharedpref.PrimarySalesShared;
import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the primary-sales preference entries, read once at construction, together with employee
 * and session helpers.
 */
public class GodGrbLineModel {
    ContentResolver contentResolver;
    PrimarySalesShared primarySalesShared;
    private List<PrefData> mPrefDataList;
    String[] parts;
    UserSessionManager session;
    EmployeeDetails ES;
    DBHandler mOpenHelper;
    int total;
    String[] parts2;

    public GodGrbLineModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        primarySalesShared =new PrimarySalesShared(mContext);
        mPrefDataList =new ArrayList<>();
        // Replaces the empty list created above with the values read for this context.
        mPrefDataList = primarySalesShared.getAllValues(mContext);
        ES = new EmployeeDetails(mContext);
        session = new UserSessionManager(mContext);
    }
}

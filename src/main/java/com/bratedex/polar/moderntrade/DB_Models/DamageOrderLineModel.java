/*
 * Builds, from a ContentResolver and a Context, a holder for damage-order lines that loads the
 * market-missing preference entries and creates an EmployeeDetails helper once, at construction;
 * it defines no methods of its own.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.Context;

import com.bratedex.polar.moderntrade.SharedPerf.PrefData;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.TodayRoute.Market_missing.MarketMissingShared;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

import java.util.ArrayList;
import java.util.List;

public class DamageOrderLineModel {
    ContentResolver contentResolver;
    String[] parts;
    DBHandler mOpenHelper;
    List<PrefData> MissingList;
    EmployeeDetails ES;
    MarketMissingShared MMS;
    int total;
    String[] parts2;

    public DamageOrderLineModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        MMS=new MarketMissingShared(mContext);
        MissingList=new ArrayList<>();
        // MissingList ends up as whatever MarketMissingShared.getAllValues returns for this
        // Context at the moment the object is built.
        MissingList=MMS.getAllValues(mContext);
        ES=new EmployeeDetails(mContext);
    }
}

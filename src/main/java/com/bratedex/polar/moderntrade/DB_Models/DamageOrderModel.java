/*
 * Groups the objects a damage order needs: the resolver, a DamageOrderLineModel built from the
 * same resolver and Context, and employee and user-session helpers.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.Context;

import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;

public class DamageOrderModel {
    DamageOrderLineModel damageOrderLineModel;
    ContentResolver contentResolver;
    EmployeeDetails ES;
    UserSessionManager session;

    public DamageOrderModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        // Creating the line model here makes it load the market-missing entries as soon as this
        // model is built.
        damageOrderLineModel = new DamageOrderLineModel(contentResolver, mContext);
        ES = new EmployeeDetails(mContext);
        session = new UserSessionManager(mContext);
    }

}

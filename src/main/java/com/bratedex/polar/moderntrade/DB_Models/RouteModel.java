/*
 * Builds an EmployeeDetails, an ExceptionSession, a UserSessionManager and a DepositDetails from
 * one context and keeps them in package-visible fields beside the given ContentResolver. The
 * constructor is the only code here, so nothing is queried or written.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.Context;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.DepositDetails;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;

public class RouteModel {

    EmployeeDetails ES;
    ExceptionSession exp;
    ContentResolver contentResolver;
    UserSessionManager session;
    DepositDetails details;

    public RouteModel(ContentResolver contentResolver, Context mctx) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mctx);
        exp = new ExceptionSession(mctx);
        session = new UserSessionManager(mctx);
        details = new DepositDetails();
    }
}

/*
 * Prepares employee, exception and user-session helpers and an empty DepositDetails from the given
 * Context, next to the ContentResolver; its deposit entry method writes a debug log line carrying
 * the route id held by EmployeeDetails.
 */
package com.bratedex.polar.moderntrade.DB_Models;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import com.bratedex.polar.moderntrade.Primary_Sales.Model.DepositDetails;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.EmployeeDetails;
import com.bratedex.polar.moderntrade.TodayRoute.SessionManagerTodaysRoute.ExceptionSession;

public class DepositDetailsModel {
    ContentResolver contentResolver;
    EmployeeDetails ES;
    DepositDetails details;
    UserSessionManager session;
    ExceptionSession exp;

    public DepositDetailsModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        ES = new EmployeeDetails(mContext);
        exp=new ExceptionSession(mContext);
        session = new UserSessionManager(mContext);
        details = new DepositDetails();
    }

    /**
     * Takes the deposit date, the selected payment and bank spinner positions, the amount, branch
     * name, cheque number and image name, all as the screen supplies them.
     */
    public void insertDepositDetails(
            String DateOfDeposit,
            int paymentSpinnerPos,
            String paymentAmount,
            int bankSpinnerPos,
            String bankBranchName,
            String chequeNo,
            String imageName
    ) {
        // The route id is read from EmployeeDetails, the same type ExceptionModel reads when it
        // fills the route of an exception row.
        Log.e("Ssssss", "insertDepositDetails: Sales ORder dump" + ES.getRoute_id());

    }
}

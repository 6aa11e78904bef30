/*
 * Keeps the Application it is given for login-record work; getLastLoginDate returns an empty
 * string for every employee id, and insertLoginInfo takes the session, coordinates, column id and
 * version name.
 */
package com.bratedex.polar.moderntrade.Repository;

import android.app.Application;

import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class LoginRepository {

    private Application application;

    public LoginRepository(Application application) {
        this.application = application;
    }


    public String getLastLoginDate(String employeeId) {
        String lastLoginDate = "";
        return lastLoginDate;
    }


    public void insertLoginInfo(UserSessionManager sessionManager, String lat,
                                String lon,
                                String column_id,
                                String versionName) {
    }

}

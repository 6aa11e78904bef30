/*
 * Holds a ContentResolver handed in at construction, next to insertLoginInfo, which takes a
 * session manager and a column id.
 */
package com.bratedex.polar.moderntrade.Models;

import android.content.ContentResolver;

import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;

public class LoginInfoModel {
    ContentResolver contentResolver;

    public LoginInfoModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void insertLoginInfo(UserSessionManager sessionManager, String column_id) {
    }
}

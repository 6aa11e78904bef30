/*
 * Stores the Context passed to the constructor in a package-visible field.
 */
package com.bratedex.polar.moderntrade.Repository;

import android.content.Context;

public class LogoutRepository {

    Context mContext;

    public LogoutRepository(Context mContext) {
        this.mContext = mContext;
    }
}

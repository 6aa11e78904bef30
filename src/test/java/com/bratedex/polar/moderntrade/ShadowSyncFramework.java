package com.bratedex.polar.moderntrade;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's sync-framework calls Robolectric's ContentResolver shadow leaves to the missing system
 * service or answers as if a requested sync ran for ever: no sync adapter runs by itself here, so
 * none is active and a requested one stays pending; sync-status listeners are kept (the host
 * changes no sync status by itself). Registered in robolectric.properties.
 */
@Implements(ContentResolver.class)
public class ShadowSyncFramework extends ShadowContentResolver {

    private static final List<SyncStatusObserver> observers = new ArrayList<>();

    @Implementation
    protected static boolean isSyncActive(Account account, String authority) {
        return false;
    }

    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        Status status = getStatus(account, authority);
        return status != null && status.syncRequests > 0;
    }

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        observers.add(callback);
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        observers.remove(handle);
    }
}

/*
 * Sets up the account the sync framework runs under and requests immediate syncs.
 * CreateSyncAccount adds the account from GenericAccountService and marks it syncable for the
 * authority when it is newly added. When the account is new or the setup_complete flag is unset,
 * it requests a "login" sync, then sets the flag so later calls skip that step. Both
 * TriggerRefresh overloads request a manual, expedited sync for the same account and authority,
 * passing a "service" extra of "all" or the given type.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.accounts.GenericAccountService;

public class SyncUtils {
    /**
     * 60 * 60 is 3600 seconds, one hour.
     */
    private static final long SYNC_FREQUENCY = 60 * 60;
    /**
     * The same authority is used for setIsSyncable and every requestSync, so requests reach the
     * account marked syncable.
     */
    private static final String CONTENT_AUTHORITY = "com.bratedex.polar.moderntrade.SyncDone.SyncAdapter";
    private static final String PREF_SETUP_COMPLETE = "setup_complete";

    public static void CreateSyncAccount(Context context) {
        // Create account, if it's missing.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean newAccount = false;
        boolean setupComplete = sp.getBoolean(PREF_SETUP_COMPLETE, false);

        // Create account and default preferences
        Account account = GenericAccountService.GetAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // addAccountExplicitly returns false when the account already exists, so the syncable mark
        // is set only on the first successful add.
        if (accountManager.addAccountExplicitly(account, null, null)) {
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            newAccount = true;
            Log.e("account", "CreateSyncAccount: ");
        }

        // If account was created for the first time, or setup wasn't completed, perform an initial sync
        if (newAccount || !setupComplete) {
            // The flag is written after the sync is requested, not after it finishes, and apply
            // saves it asynchronously.
            TriggerRefresh("login");

            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(PREF_SETUP_COMPLETE, true)
                    .apply();
        }
    }

    public static void TriggerRefresh() {
        Bundle b = new Bundle();
        b.putString("service", "all");
        // The manual flag makes the framework run the request regardless of the user's auto-sync
        // setting, and the expedited flag asks for it to run ahead of queued syncs.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(
                GenericAccountService.GetAccount(),
                CONTENT_AUTHORITY,
                b
        );

    }

    public static void TriggerRefresh(String processType) {
        Bundle b = new Bundle();
        // The processType string travels to the sync adapter in the extras bundle under the
        // "service" key.
        b.putString("service", processType);
        Log.e("account", "service: ");
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(
                GenericAccountService.GetAccount(),
                CONTENT_AUTHORITY,
                b
        );
    }
}

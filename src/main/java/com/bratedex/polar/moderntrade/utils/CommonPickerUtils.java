package com.bratedex.polar.moderntrade.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shared dialogs.
 */
public class CommonPickerUtils {

    /**
     * Shows msg under title with a single OK button that closes the dialog.
     */
    public static void showAlertMessageForSyncDataShow(Activity activity, String title, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

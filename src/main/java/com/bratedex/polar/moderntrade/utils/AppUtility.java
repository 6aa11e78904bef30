/*
 * Static helpers shared by activities: a lazily created singleton, process-wide static fields, a
 * permission check that notifies the calling activity, toasts and alert dialogs, two-decimal
 * number formatting and non-cancelable spinner dialogs. Each helper builds its dialog or toast
 * from the Activity or Context passed in. The loader methods return their dialog unshown, so the
 * caller shows it and later dismisses it.
 */
package com.bratedex.polar.moderntrade.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.listener.PermissionListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AppUtility {

    /**
     * These static fields are shared by every screen in the process and keep their values until
     * reassigned or the process ends; no method in this class reads or writes them.
     */
    public static int whichBtnClick;
    public static String grnDate = "";
    public static Uri imageUri, imageUri1, imageUri2, imageUri3, imageUri4, imageUri45;
    public static Activity mActivity;
    private static AppUtility mAppUtility;


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppUtility getInstance() {
        if (mAppUtility == null) {
            mAppUtility = new AppUtility();
        }

        return mAppUtility;

    }

    /*********************ask for all permission************************************/
    public static void askPermission(Activity activity) {
        // The activity is told only when the helper returns true for PERMISSIONS_REQUIRED with
        // request code 100; the cast means the activity must implement PermissionListener, or a
        // ClassCastException is thrown.
        if (PermissionUtils.isPermissionGranted(activity, PermissionUtils.PERMISSIONS_REQUIRED, 100)) {
            PermissionListener mPermissionListener = (PermissionListener) activity;
            mPermissionListener.onPermissionGranted();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void exitApp(final Activity activity) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setIcon(R.drawable.polar_logo);
        // Back presses and outside taps cannot close this dialog, so only Yes or No does; Yes
        // moves the whole task to the background rather than finishing the activity.
        alertDialog.setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> activity.moveTaskToBack(true))
                .setNegativeButton("No", (dialog, which) -> dialog.cancel());
        final AlertDialog alert = alertDialog.create();
        alert.show();

    }

    public static void alertDialog(Activity mActivity, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        alertDialog.setMessage(message);

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    public static void locationAlertDialog(Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.location_permission));
        builder.setMessage(mActivity.getString(R.string.location_permission_msg_en));
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public static void cameraAlertDialog(Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.camera_storage_permission_en));
        builder.setMessage(mActivity.getString(R.string.camera_storage_permission_msg_en));
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public static void showSettingsAlert(final Activity mActivity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getString(R.string.location_permission));
        builder.setMessage(mActivity.getString(R.string.location_permission_msg_en));
        builder.setCancelable(false);
        // The dialog is not cancelable and has no other button, so it stays until Settings is
        // tapped, which opens this app's details page through a "package" URI built from the
        // current package name.
        builder.setPositiveButton(mActivity.getString(R.string.settings), (dialog1, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
            intent.setData(uri);
            mActivity.startActivity(intent);
        });
        builder.create().show();
    }

    /**
     * Positive values are rounded up to at most two decimals with no leading zero, e.g. 3.141
     * gives "3.15" and 0.5 gives ".5"; zero and negatives skip formatting, so -2.5 gives "-2.5".
     */
    public static String format(double value) {
        if (value > 0) {

            DecimalFormat df = new DecimalFormat(".##");
            // UP rounds away from zero whenever a digit is dropped, so 1.001 becomes "1.01", not
            // "1".
            df.setRoundingMode(RoundingMode.UP);

            return df.format(value);
        } else {
            return String.valueOf(value);
        }

    }

    /**
     * Same rounding as format but for every value, so negatives round away from zero too: -2.451
     * gives "-2.46".
     */
    public static String formatThis(double value) {

        DecimalFormat df = new DecimalFormat(".##");
        df.setRoundingMode(RoundingMode.UP);

        return df.format(value);

    }

    /**
     * The spinner cannot be cancelled by the user, so the caller must dismiss it on every path
     * that ends the work; msg appears under the fixed please-wait title.
     */
    public static ProgressDialog getLoader(Activity mActivity, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(mActivity.getString(R.string.please_wait));
        progressDialog.setIcon(R.drawable.polar_logo_circle);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Same non-cancelable spinner as getLoader, with a fixed sync title and message.
     */
    public static ProgressDialog getSyncLoader(Activity mActivity) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(mActivity.getString(R.string.syncing_en));
        progressDialog.setIcon(R.drawable.polar_logo_circle);
        progressDialog.setMessage(mActivity.getString(R.string.wait_for_sync_en));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static ProgressDialog getLocationLoader(Activity mActivity) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(mActivity.getString(R.string.location));
        progressDialog.setIcon(R.drawable.ic_baseline_location_on_24);
        progressDialog.setMessage(mActivity.getString(R.string.wait_for_location));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}

/*
 * Helpers for Android runtime permissions. They hold fixed permission groups with request codes,
 * check whether permissions are granted, and some also request the missing ones. Methods that
 * request return false immediately; the user's answer arrives later in the activity's
 * onRequestPermissionsResult, where isPermissionResultGranted reads the grant array. Below API
 * level M most checks report true, because permissions are granted at install time there.
 * showDialog builds an optional rationale dialog, and isGpsEnabled reports whether the GPS
 * provider is on.
 */
package com.bratedex.polar.moderntrade.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bratedex.polar.moderntrade.R;

/**
 * Utility class for minimal permission checking
 */
public class PermissionUtils {

    /**
     * Each request code has its own value, so a result handler can tell which array was requested
     * and pair it with the matching *_ARRAY below.
     */
    public static final int LOCATION_PERMISSION_CODE = 200;
    public static final int CAMERA_PERMISSION_CODE = 300;
    public static final int STORAGE_PERMISSION_CODE = 400;
    public static final int CAMERA_AND_STORAGE_PERMISSION_CODE = 500;
    public final static int CAMERA_STORAGE_LOCATION_PERMISSION_CODE = 600;


    public static String[] LOCATION_PERMISSION_ARRAY =
            {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public static String[] CAMERA_PERMISSION_ARRAY =
            {Manifest.permission.CAMERA};
    public static String[] STORAGE_PERMISSION_ARRAY =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] CAMERA_AND_STORAGE_PERMISSION_ARRAY =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public static String[] CAMERA_STORAGE_LOCATION_PERMISSION_ARRAY =
            {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * This constant and the arrays below are public and mutable; isFilePermission reads
     * FILE_PERMISSION directly.
     */
    public static final int PERMISSION_REQUEST_CALLBACK_CONSTANT = 100;

    // permission needed to this app to run
    public static String[] PERMISSIONS_REQUIRED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.GET_ACCOUNTS
    };

    public static String[] PERMISSION = {
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.GET_ACCOUNTS
    };

    public static String[] FILE_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };



    // method to check permission is granted or not
    public static boolean isPermissionGranted(Activity activity, String permissions[], int requestCodePermission) {
        boolean isPermissionFlag = false;
        // A null or empty array leaves the flag false, so the method returns true without
        // requesting anything.
        int lengthPermission = permissions != null ? permissions.length : 0;
        if (permissions != null && lengthPermission > 0) {
            for (int a = 0; a < lengthPermission; a++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[a]) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionFlag = true;
                    break;
                }
            }
        }
        // When even one permission is missing, the whole array is requested under the caller's
        // code. Example: {CAMERA} denied with code 300 leads to requestPermissions(activity,
        // {CAMERA}, 300) and a return of false.
        if (isPermissionFlag) {
            ActivityCompat.requestPermissions(activity, permissions, requestCodePermission);
            return false;
        } else {
            return true;
        }
    }


    // method to check permission result is granted or not
    public static boolean isPermissionResultGranted(int grantResult[]) {
        // True unless some result is not PERMISSION_GRANTED; a null or empty array returns false.
        boolean isPermissionResultFlag = grantResult != null && grantResult.length > 0;
        if (grantResult != null && grantResult.length > 0) {
            for (int a = 0; a < grantResult.length; a++) {
                if (grantResult[a] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionResultFlag = false;
                    break;
                }
            }
        }
        return isPermissionResultFlag;
    }


    public static boolean hasPermission(Context mActivity, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Always return true for SDK < M, let the system deal with the permissions
            return true;
        }

        // On M and above, a null context or an empty permission name gives false rather than true.
        if (mActivity != null && !TextUtils.isEmpty(permission)) {
            return ContextCompat.checkSelfPermission(mActivity,
                    permission) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    /**
     * Requests the permission.
     */
    public static void requestPermission(Activity fragment, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // No runtime permission request below M, let the system deal with the permissions
            return;
        }
        if (fragment != null && !TextUtils.isEmpty(permission)) {
            // The request is wrapped as a one-element array; the grant comes back in
            // onRequestPermissionsResult under requestCode.
            ActivityCompat.requestPermissions(fragment, new String[]{permission}, requestCode);
        }
    }


    // show rationale dialog
    public static void showDialog(Activity fragment, String msg,
                                  DialogInterface.OnClickListener resumeClickListener) {
        if (fragment == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment, R.style.Theme_AppCompat_Dialog_Alert);
        if (msg != null) {
            builder.setTitle(msg);
        }
        // Buttons are added only when a listener is passed. Grant passes the click to the listener;
        // Cancle only dismisses the dialog.
        if (resumeClickListener != null) {
            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    resumeClickListener.onClick(dialog, id);
                    dialog.cancel();
                }
            });
        }
        if (resumeClickListener != null) {
            builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        builder.create().show();
    }

    /**
     * Only checks and never requests. It returns true below M, for a null context or array, and
     * for an empty list; it stops at the first missing permission and returns false.
     */
    public static boolean hasPermissions(Context mActivity, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }



    public static boolean checkLocationPermission(Activity mActivity) {
        // Returns true when the location permissions are granted. Otherwise it requests both once
        // with request code 101, so result handlers must match 101, and returns false. The grant
        // arrives later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity != null) {
            if (LOCATION_PERMISSION_ARRAY != null) {
                for (String permission : LOCATION_PERMISSION_ARRAY){
                    if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, LOCATION_PERMISSION_ARRAY, 101);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isGpsEnabled(Context application) {
        // Only the GPS provider is checked, so a device with only network location turned on still
        // returns false.
        final LocationManager manager = (LocationManager) application.getSystemService( Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            return false;
        }
        return true;
    }

    public static boolean isFilePermission(Context mActivity) {
        // Checks both storage permissions without requesting them. Example: READ granted but WRITE
        // denied gives false on M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity != null) {
            if (FILE_PERMISSION != null) {
                for (String permission : FILE_PERMISSION){
                    if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}

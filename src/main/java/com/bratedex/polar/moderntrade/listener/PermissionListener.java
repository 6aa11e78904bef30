/*
 * Callback contract with one no-argument method, onPermissionGranted, for callers to invoke.
 */
package com.bratedex.polar.moderntrade.listener;

public interface PermissionListener {
    void onPermissionGranted();
}

package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Stand-in for Play services' LocationSettingsStatusCodes (play-services-location is not used:
 * under the Robolectric host the real client answers "API not available"). RESOLUTION_REQUIRED is
 * inherited from the real CommonStatusCodes.
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

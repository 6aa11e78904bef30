package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationCallback (play-services-location is not used: under the
 * Robolectric host the real client answers "API not available"). FusedLocationProviderClient calls
 * it with each fix.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Play services' LocationListener (play-services-location is not used: under the
 * Robolectric host the real client answers "API not available"); used with
 * LocationServices.FusedLocationApi.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}

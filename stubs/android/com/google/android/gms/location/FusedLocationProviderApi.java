package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' FusedLocationProviderApi (play-services-location is not used: under
 * the Robolectric host the real client answers "API not available"). Implemented in
 * LocationServices.
 */
public interface FusedLocationProviderApi {

    /** Fixes go to the listener on the calling thread's looper until the client disconnects. */
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}

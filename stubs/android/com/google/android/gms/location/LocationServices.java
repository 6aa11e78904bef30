package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Play services' LocationServices (play-services-location is not used: under the
 * Robolectric host the real client answers "API not available"). Location comes from the platform
 * LocationManager's GPS provider, which the host (or a device) turns on and feeds.
 */
public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = (client, request, listener) -> {
        FusedLocationProviderClient fused = new FusedLocationProviderClient(client.getContext());
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                listener.onLocationChanged(result.getLocations().get(result.getLocations().size() - 1));
            }
        };
        fused.requestLocationUpdates(request, callback, Looper.myLooper());
        client.onDisconnect(() -> fused.removeLocationUpdates(callback));
    };

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}

package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationSettingsResponse (play-services-location is not used: under
 * the Robolectric host the real client answers "API not available"): the answer of a settings
 * check that passed, naming the provider that serves the requests.
 */
public final class LocationSettingsResponse {

    private final String provider;

    LocationSettingsResponse(String provider) {
        this.provider = provider;
    }

    @Override
    public String toString() {
        return "LocationSettingsResponse{provider=" + provider + "}";
    }
}

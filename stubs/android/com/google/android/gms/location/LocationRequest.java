package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationRequest (play-services-location is not used: under the
 * Robolectric host the real client answers "API not available"). Holds what the app sets; every
 * request is served by the GPS provider, as the app only asks for high accuracy.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval = -1;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Every request is served by the GPS provider, so the priority changes nothing here. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** The shortest time between two fixes the app accepts (the interval when no fastest one is set). */
    public long getFastestInterval() {
        return fastestInterval < 0 ? interval : fastestInterval;
    }
}

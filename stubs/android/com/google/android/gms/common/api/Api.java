package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Api (a name for a service a GoogleApiClient connects to). The real
 * class lives in play-services-base, which this build does not use (see LocationServices); the
 * app only passes LocationServices.API to GoogleApiClient.Builder.addApi.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

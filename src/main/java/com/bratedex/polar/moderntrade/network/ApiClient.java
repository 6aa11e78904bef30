package com.bratedex.polar.moderntrade.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service on ApiUrls.BASE_URL. Plain String replies go through the scalars
 * converter, every other reply type through Gson.
 */
public class ApiClient {

    public static ApiInterface getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}

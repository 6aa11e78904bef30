package com.bratedex.polar.moderntrade.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service on ApiUrls.BASE_URL. Plain String replies go through the scalars
 * converter, every other reply type through Gson. Replies are handed to the main thread, where
 * the callers touch their views.
 */
public class ApiClient {

    public static ApiInterface getApiClient() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}

/*
 * Creates the Retrofit proxy for RestAPI once, in the constructor: replies are parsed with Gson
 * and calls can return RxJava 2 types. getRestAPI hands out that same proxy every time.
 */
package test.com.carefulsupport.data.rest;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RestAPI on the server's base URL (the server_url string resource).
 */
public class RestHelper {
    private final RestAPI restAPI;

    public RestHelper(String baseUrl) {
        // baseUrl throws IllegalArgumentException for a string that is not an http or https URL,
        // or whose path lacks a trailing slash.
        restAPI = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RestAPI.class);
    }

    public RestAPI getRestAPI() {
        return restAPI;
    }
}

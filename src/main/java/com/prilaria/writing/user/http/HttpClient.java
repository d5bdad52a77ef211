/*
 * Holds the one OkHttp client and Retrofit instance the app shares, built once when the class
 * loads, and creates the Api implementation from them.
 */
package com.prilaria.writing.user.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static OkHttpClient getClient() {
        return client;
    }

    private static Api api;

    public static Api getApi() {
        // The Api proxy is created on first use and reused for later calls.
        if (api == null) {
            api = retrofit.create(Api.class);
        }
        return api;
    }

    static {
        // Every request passes through HeaderInterceptor; callTimeout caps a whole call at 30
        // seconds, the interceptor's work included.
        client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor())
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl("https://app.example/").client(client).build();
    }
}

package com.belvavia.xiyan.net.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ControlClient {

    private final ApiService mAppApi;

    public ControlClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(30, TimeUnit.SECONDS);

        // When client() is called more than once, the last call wins, so the shared OkHttpManager
        // client supplies timeouts and the token header. Retrofit requires the base URL to end
        // with "/". The system property xiyan.api.url points it at another server.
        mAppApi = new Retrofit.Builder().client(okBuilder.build()).client(OkHttpManager.getInstance())
                .addConverterFactory(CustomGsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(System.getProperty("xiyan.api.url", "https://api.app.example/v1/")).build().create(ApiService.class);
    }

    public ApiService getControlApi() {
        return mAppApi;
    }


}

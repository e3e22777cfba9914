package com.torrelia.care.network.api;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Lazily created single instance holding one OkHttpClient and one Retrofit for the base URL below.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * A field initialiser runs before the constructor, so the interceptor already exists when
     * initClient adds it.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String str) {
            Log.i("RetrofitLog", "retrofitBack = "+str);
        }
    });

    public static RetrofitClient getInstance()
    {
        if(null==instance)
        {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private RetrofitClient()
    {
        initClient();
    }

    private void initClient()
    {
        // The level is set after the build. It still applies because the client holds this same
        // interceptor instance, and BASIC logs request and response lines only.
        okHttpClient = new OkHttpClient.Builder()
                .a(20, TimeUnit.SECONDS)
                .b(20, TimeUnit.SECONDS)
                .a(loggingInterceptor)
                .c();

        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        retrofit = new Retrofit.Builder()

                .baseUrl("https://api.vendor.example/")
                .client(okHttpClient)
                .addConverterFactory(retrofit2.a.a.a.a())
                .a();
    }

    /**
     * 获取对应的Service
     */
    public com.torrelia.care.network.api2.ApiService getApiService()
    {
        // Each call returns a new service proxy backed by the shared Retrofit instance.
        return retrofit.create(com.torrelia.care.network.api2.ApiService.class);
    }
}

package com.torrelia.care.network.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Lazily created single instance holding one OkHttpClient and one Retrofit for the base URL below.
 */
public class RetrofitClient {
    /**
     * System property naming the web API's address (e.g. a local stand-in for tests). When it is
     * set, every request, full URLs included, goes to that scheme, host and port; when it is not,
     * requests go to the product's server as built.
     */
    public static final String API_URL_PROPERTY = "torrelia.api.url";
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
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(RetrofitClient::toSetApiHost)
                .build();

        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        retrofit = new Retrofit.Builder()

                .baseUrl(System.getProperty(API_URL_PROPERTY, "https://api.vendor.example/"))
                .client(okHttpClient)
                // Answers come back on the main thread, where the screens' callbacks touch views
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(com.torrelia.care.network.converter.GsonConverterFactory.create())
                .build();
    }

    /** Sends the request to the address set in API_URL_PROPERTY, keeping its path and query. */
    private static Response toSetApiHost(Interceptor.Chain chain) throws IOException {
        String apiUrl = System.getProperty(API_URL_PROPERTY);
        if (apiUrl == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl to = HttpUrl.get(apiUrl);
        HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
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

package com.torrelia.care.network.manager;

import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.api2.ApiService;

/**
 * Single access point to the web API service, backed by RetrofitClient's shared client.
 */
public class ApiClientManager {
    private static ApiClientManager instance;

    public static ApiClientManager getInstance() {
        if (instance == null) {
            instance = new ApiClientManager();
        }
        return instance;
    }

    public ApiService getApi() {
        return RetrofitClient.getInstance().getApiService();
    }

    public ApiService getApiService() {
        return getApi();
    }
}

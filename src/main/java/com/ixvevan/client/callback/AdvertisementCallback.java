package com.ixvevan.client.callback;

/**
 * The cloud names an advertisement for the app to load.
 */
public interface AdvertisementCallback {
    void onAdvertisement(String adUrl, String extra);
}

package com.torrelia.care.viewer.manager;

import android.app.Activity;
import android.view.View;

import com.torrelia.care.viewer.ad.AdListener;

/**
 * The ad service's banner loader. The ad service is not rebuilt: this is a plain stand-in that
 * shows no ad, so loadBannerView gives no view and the list runs without banners.
 */
public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Would load the banner of adCode; the stand-in loads none and returns null.
     */
    public View loadBannerView(Activity activity, String adCode, AdListener listener) {
        return null;
    }
}

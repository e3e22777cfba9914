package com.torrelia.care.viewer.manager;

import android.app.Activity;
import android.view.View;

import com.torrelia.care.viewer.ad.AdListener;

/**
 * Makes the ad views of the Me tab. The ad service is not rebuilt: this is a plain stand-in that
 * shows no ad, so createAdView gives no view.
 */
public class AdViewManager {

    /**
     * Would make the ad view of adCode; the stand-in makes none and returns null.
     */
    public View createAdView(Activity activity, String adCode, AdListener listener) {
        return null;
    }
}

package com.torrelia.care.viewer.ad;

import android.app.Activity;

/**
 * The ad service's interstitial ads. The ad service is not rebuilt: this is a plain stand-in that
 * shows no ad, so the screens that ask for one go on without it.
 */
public class AdManager {

    /**
     * Interstitial ads shown between screens.
     */
    public static class InterstitialAdHelper {

        /**
         * Would show the loaded interstitial ad; the stand-in shows none.
         */
        public static void show() {
        }

        /**
         * Would load and show the interstitial ad of adCode; the stand-in shows none.
         */
        public static void showAd(Activity activity, String adCode) {
        }
    }
}

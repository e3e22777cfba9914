/*
 * Plain stand-in for Tencent ads' UnifiedBannerADListener (com.qq.e.ads.banner2), written for this
 * build; it is not the library.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {

    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}

package com.torrelia.care.viewer.ad;

import com.hm.adbase.bean.ImageTitleBean;

/**
 * Events of one ad view: shown, closed, an event on the ad (msg 6033 is a click) and a load
 * error.
 */
public interface AdListener {

    void onADExposure();

    void onADClosed();

    void onAdEvent(int msg, ImageTitleBean bean);

    void onError(int code);
}

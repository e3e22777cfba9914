/*
 * Empty implementations of all nine CloudJsCallback methods, so a subclass overrides only the
 * calls it handles; any call it leaves alone, such as onBuyBackMain in CloudPurchaseManager, is
 * silently ignored.
 */
package com.torrelia.care.viewer.cloudpay;

import com.torrelia.care.viewer.JsBridge.callback.CloudJsCallback;

public class NoOpCloudJsCallback implements CloudJsCallback {

    @Override
    public void onBuyCloudServiceByMoney(String callbackId, String json) {

    }

    @Override
    public void onBuySMSServiceByMoney(String callbackId, String json) {

    }

    @Override
    public void onBuyCloudServiceByCloudCard(String callbackId, String json) {

    }

    /**
     * CloudPurchaseManager leaves this one and onGetDeviceInfo as they are here, with empty
     * bodies.
     */
    @Override
    public void onBuyCloudServiceWebscr(String callbackId, String json) {

    }

    @Override
    public void onObtainAppStorePrice(String callbackId, String json) {

    }

    @Override
    public void onGetDeviceInfo(String callbackId, String json) {

    }

    @Override
    public void onNoticePaypalStatus(String callbackId, String json) {

    }

    @Override
    public void onBuyBackMain(String callbackId) {

    }

    @Override
    public void onGetSMSNum(String data) {

    }
}

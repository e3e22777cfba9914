/*
 * Callbacks the JS bridge calls when page script asks for a purchase, a price lookup, device info,
 * a PayPal status or an SMS count; most pass a callbackId for the reply plus a JSON payload.
 */
package com.torrelia.care.viewer.JsBridge.callback;

/**JS调用java回调接口
 */
public interface CloudJsCallback{
    void onBuyCloudServiceByMoney(String callbackId, String json);
    void onBuySMSServiceByMoney(String callbackId,String json);
    void onBuyCloudServiceByCloudCard(String callbackId,String json);
    void onBuyCloudServiceWebscr(String callbackId, String json);
    void onObtainAppStorePrice(String callbackId, String json);
    void onGetDeviceInfo(String callbackId, String json);
    void onNoticePaypalStatus(String callbackId, String json);
    void onBuyBackMain(String callbackId);
    void onGetSMSNum(String data);
}

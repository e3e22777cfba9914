/*
 * Singleton relay that forwards each web page bridge request to one registered CloudJsCallback.
 * JSBridgeWebChromeClient parses a prompt and calls the matching method here, which passes the
 * callback id and raw payload on unchanged. registerCloudJsCallback must run before any forwarding
 * call, since every method uses the stored callback without a null check.
 */
package com.torrelia.care.viewer.JsBridge;

import com.torrelia.care.viewer.JsBridge.callback.CloudJsCallback;

public class JSBridge {

  /**
   * Created lazily by getInstance, which is synchronized so that concurrent first calls share one
   * instance.
   */
  private static JSBridge instance;

  /**
   * Only one receiver is held at a time; a later registration replaces the earlier one.
   */
  private CloudJsCallback cloudJsCallback;

  public static synchronized JSBridge getInstance(){
    if(instance == null){
      instance = new JSBridge();
    }
    return instance;
  }

  public void registerCloudJsCallback(CloudJsCallback jsCallback){
    cloudJsCallback = jsCallback;
  }

  public void buyCloudServiceByMoney(String callbackId ,String data) {
    cloudJsCallback.onBuyCloudServiceByMoney(callbackId, data);
  }

  public void buyCloudServiceByCloudCard(String callbackId , String data) {
    cloudJsCallback.onBuyCloudServiceByCloudCard(callbackId, data);
  }

  public void buyCloudServiceWebscr(String callbackId , String data) {
    cloudJsCallback.onBuyCloudServiceWebscr(callbackId, data);
  }

  //获取价格
  public void obtainAppStorePrice(String callbackId , String data){
    cloudJsCallback.onObtainAppStorePrice(callbackId, data);
  }

  // Paypal
  public void noticePaypalStatus(String callbackId , String data) {
    cloudJsCallback.onNoticePaypalStatus(callbackId, data);
  }

  public void getSMSNum(String callbackId) {
    cloudJsCallback.onGetSMSNum(callbackId);
  }

  public void buySMSServiceByMoney(String callbackId , String data) {
    cloudJsCallback.onBuySMSServiceByMoney(callbackId, data);
  }

  public void getDeviceInfo(String callbackId , String deviceId){
    cloudJsCallback.onGetDeviceInfo(callbackId, deviceId);
  }

  public void buyBackMain(String callbackId){
    cloudJsCallback.onBuyBackMain(callbackId);
  }
}

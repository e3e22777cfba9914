/*
 * Answers bridge requests by loading javascript: URLs into the given WebView that call
 * torrelia.success or torrelia.failure in the page. The callbackId is spliced in unquoted, so it
 * is evaluated as a JavaScript expression and must be the id the page issued. Payloads go across
 * in one of two ways. Some are JSON strings in single quotes, which the page receives as text;
 * others are inline object literals.
 */
package com.torrelia.care.viewer.JsBridge;

import android.webkit.WebView;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.network.bean.SuborderRespData;
import com.torrelia.care.viewer.JsBridge.bean.BuyCloudSuccessRsp;
import com.torrelia.care.viewer.JsBridge.bean.ErrorRsp;
import com.torrelia.care.viewer.JsBridge.bean.GetDeviceInfoRsp;
import com.torrelia.care.viewer.JsBridge.bean.GooglePlayInfo;
import com.torrelia.care.viewer.utils.CommonUtils;

import java.util.List;

public class JavaCallJS {

  /**
   * Created lazily by the synchronized getInstacne. The class keeps no per-request state, so one
   * shared instance serves every WebView.
   */
  private static JavaCallJS instacne;
  private final String TAG = JavaCallJS.class.getSimpleName();

  public static synchronized JavaCallJS getInstacne() {
    if (instacne == null) {
      instacne = new JavaCallJS();
    }
    return instacne;
  }


  public void buyCloudRspJson(WebView webView ,int code ,String callbackId){
    BuyCloudSuccessRsp buyCloudSuccessRsp = new BuyCloudSuccessRsp();
    BuyCloudSuccessRsp.DataBean dataBean = new BuyCloudSuccessRsp.DataBean();
    buyCloudSuccessRsp.setCode(code);
    dataBean.setClient_app_id(Integer.parseInt("YOUR_CLIENT_APP_ID"));
    dataBean.setLanguage(CommonUtils.getLanguage());
    buyCloudSuccessRsp.setData(dataBean);
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ", '" + JsonSerializer.toJson(buyCloudSuccessRsp) + "');");
  }
  public void buyCloudServiceCallback(WebView webView, String orderno, String callbackId) {
    // Sends an object literal: orderno A1 becomes {"orderno":"A1"}, so the page gets an object
    // rather than a string.
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ", {\"orderno\":\"" +orderno + "\"});");
  }

  public void paypalCallback(WebView webView , String callbackId){
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ");");
  }

  public void obtainGooglePlayPriceCallback(WebView webView , List<GooglePlayInfo> list , String callbackId){
    String googleResult = JsonSerializer.toJson(list);
    HmLog.i(TAG , "google result setPoductInfo===" + googleResult);
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ", '" + googleResult + "');");
  }

  public void GetMsgNumJsCallback(WebView webView ,int count ,String callbackId ){
    // The count is quoted, so 3 arrives as {"number":"3"}, a string field.
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ", {\"number\":\"" + count + "\"});");
  }

  public void GetDeviceInfoCallback(WebView webView,String callbackId, String device_code, String owneruid, String SN, String status) {
    GetDeviceInfoRsp GetDeviceInfoRsp = new GetDeviceInfoRsp(device_code, owneruid, SN, status);
    webView.loadUrl("javascript:torrelia.success(" + callbackId + ", '" + JsonSerializer.toJson(GetDeviceInfoRsp) + "');");
  }

  public void ErrorCallback(WebView webView , String callbackId , int errorCode , String msg){
    ErrorRsp errorRsp = new ErrorRsp(errorCode , msg);
    // Failure path. JSBridgeWebChromeClient calls it with id -1 and code -3 when a prompt cannot
    // be parsed.
    webView.loadUrl("javascript:torrelia.failure(" + callbackId + ", '" + JsonSerializer.toJson(errorRsp) + "');");
  }

  public void payPalCallback(WebView webView , String callbackId, SuborderRespData suborderRespData){
    String url = "javascript:torrelia.success("+callbackId+", '" + JsonSerializer.toJson(suborderRespData) + "');";
    HmLog.i("payPalCallback", "url:" + url);
    webView.loadUrl(url);
  }
}

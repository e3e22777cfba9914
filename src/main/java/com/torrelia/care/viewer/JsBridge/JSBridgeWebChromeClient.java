package com.torrelia.care.viewer.JsBridge;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.CommonUtils;

/**
 * webChromeClient
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

  /**
   * Receives every progress update and must be non-null, because onProgressChanged calls it
   * without a check.
   */
  private LoadingProgressCallback mLoadingProgressCallback;
  private TextView textView ;
  /**
   * Set only by setTitle; while it is false, page titles are never pushed to textView.
   */
  boolean isShowTitle = false;


  public interface LoadingProgressCallback{
    void onLoadingProgress(int newProgress);

  }

  public JSBridgeWebChromeClient(LoadingProgressCallback loadingProgressCallback){
    mLoadingProgressCallback = loadingProgressCallback;
  }

  public void setTitle(TextView textView){
    this.textView = textView;
    isShowTitle = true;
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    HmLog.i("", "onJsPrompt: message============" + message);
    if (CommonUtils.isNotEmpty(message) && message.startsWith("https://jsbridge/")) {
      try {
        String[] segcg = message.replace("https://jsbridge/", "").split("[?]", 2);
        String head = segcg[0];
        String[] headInfo = head.split("/");
        String callbackId = headInfo[0];
        String method = headInfo[1];
        // A message with no '?', or with no '/' after the id, fails on an array index before this
        // call and lands in the catch below.
        distribute(method, callbackId, segcg[1]);
        result.confirm("result");
      } catch (Exception e) {
        e.printStackTrace();
        // Parse failures are reported to the page with the fixed callback id -1 and code -3,
        // whatever id was read.
        JavaCallJS.getInstacne().ErrorCallback(view ,"-1" , -3 ,"");
      }
    }
    result.confirm("result");
    return true;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

    return super.onJsAlert(view, url, message, result);
  }

  /**
   * Unknown method names fall through the empty default and get no reply. getSMSNum and
   * buyBackMain ignore the payload.
   */
  private void distribute(String method, String callbackId, String jsonInfo) {
    HmLog.i("JSBridgeWebChromeClient" , "distribute methodname:" + method + ",functionId:" + callbackId + ",jsonInfo:" + jsonInfo);
    switch (method) {
      case "buyCloudServiceByMoney":
        JSBridge.getInstance().buyCloudServiceByMoney(callbackId, jsonInfo);
        break;
      case "buyCloudServiceByCloudCard":
        JSBridge.getInstance().buyCloudServiceByCloudCard(callbackId, jsonInfo);
        break;
      case "buyCloudServiceWebscr":
        JSBridge.getInstance().buyCloudServiceWebscr(callbackId, jsonInfo);
        break;
      case "obtainAppStorePrice":
        JSBridge.getInstance().obtainAppStorePrice(callbackId, jsonInfo);
        break;
      case "noticePaypalStatus":
        JSBridge.getInstance().noticePaypalStatus(callbackId, jsonInfo);
        break;
      case "getSMSNum":
        JSBridge.getInstance().getSMSNum(callbackId);
        break;
      case "buySMSServiceByMoney":
        JSBridge.getInstance().buySMSServiceByMoney(callbackId, jsonInfo);
        break;
      case "getDeviceInfo":
        JSBridge.getInstance().getDeviceInfo(callbackId ,jsonInfo);
        break;
      case "buyBackMain":
        JSBridge.getInstance().buyBackMain(callbackId);
        break;
      default:
    }
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    mLoadingProgressCallback.onLoadingProgress(newProgress);
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // Titles that are contained in the current URL, such as the bare address, are skipped, so the
    // label keeps its previous text.
    if(isShowTitle && title != null &&  !view.getUrl().contains(title)){
      textView.setText(title);
    }
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    HmLog.d("onConsoleMessage", consoleMessage.message() + " -- From line "
        + consoleMessage.lineNumber() + " of "
        + consoleMessage.sourceId() );
    return super.onConsoleMessage(consoleMessage);
  }

}

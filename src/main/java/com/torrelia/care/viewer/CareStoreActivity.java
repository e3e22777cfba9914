/*
 * Hosts the online store page in a WebView and passes payment outcomes back into it. onCreate
 * configures the WebView, loads the URL from the "url" extra and wires up several handlers: a page
 * client, a JS-bridge chrome client that reports progress, an Alipay helper that answers through
 * alipayHandler, and a receiver for WeChat pay broadcasts. The finsh_flag field is shared by the
 * page client, the progress callback and the click handler. An error clears it and shows the retry
 * layout, and a retry sets it again. A successful payment on either channel ends in the same
 * buyCloudRspJson call into the page.
 */
package com.torrelia.care.viewer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.network.bean.SuborderRespData;
import com.torrelia.care.pay.WeChatPayHelper;
import com.torrelia.care.viewer.JsBridge.JSBridgeWebChromeClient;
import com.torrelia.care.viewer.JsBridge.JavaCallJS;
import com.torrelia.care.viewer.cloud.payment.AlipayPayment;
import com.torrelia.care.viewer.cloud.payment.PayResult;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.viewtools.WebDownloadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线购买页面
 */

public class CareStoreActivity extends BaseActivity implements JSBridgeWebChromeClient.LoadingProgressCallback {
    /**
     * Passed as the last argument of buyCloudRspJson when the WeChat (wxPayUUID) or Alipay
     * (aliPayUUID) result reports success.
     */
    private String wxPayUUID;
    private String aliPayUUID;


    WebViewClient MyWebViewClient;
    private WebView webView;
    String loadUrl;
    ProgressBar webview_pb;
    String sessionid;
    LinearLayout load_fail_layout;
    /**
     * True while the current load has not reported an error. onReceivedError clears it, and only
     * the retry click on load_fail_layout sets it again. While it is false, back leaves the
     * activity instead of going back in history, and the failure layout is not hidden on finish or
     * full progress.
     */
    boolean finsh_flag = true;
    TextView titleText;
    SuborderRespData orderInfo;
    Map<String, String> urlMap;
    private AlipayPayment alipay;
    private WeChatPayHelper weixinPay;
    private SharedPreferences userInfo;

    public CareStoreActivity() {
        MyWebViewClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                // After a failed load the flag stays false, so a later finish neither reveals the
                // WebView nor hides the failure layout until the user retries.
                if (finsh_flag) {
                    webView.setVisibility(View.VISIBLE);
                    load_fail_layout.setVisibility(View.GONE);

                }
                // The first finish of a URL records whatever title is showing, and later finishes
                // of the same URL restore it. Example: page A finishes showing "Store" and the
                // user opens B, then goes back. A's finish finds its key and resets the title to
                // "Store".
                if (!urlMap.containsKey(url)) {
                    urlMap.put(url, titleText.getText().toString());
                } else {
                    titleText.setText(urlMap.get(url));
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                finsh_flag = false;
                load_fail_layout.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        };
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // or the request is rejected.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
       Analytics.onEvent(this, "Enter_Onlie_Store_Page");
        setContentView(R.layout.care_store_main);
        customTitleBar(R.layout.custom_title_bar_main, R.string.client_title_is_none, R.string.back_nav_item, 0, 2);
        isShowNetWorkDialog = false;
        userInfo = getSharedPreferences("", Context.MODE_PRIVATE);
        load_fail_layout = (LinearLayout) findViewById(R.id.load_fail_layout);
        load_fail_layout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        opt_linlayout.setVisibility(View.VISIBLE);
        optBtn.setVisibility(View.GONE);
        opt_icon_image.setVisibility(View.VISIBLE);
        opt_icon_image.setImageResource(R.drawable.store_to_main);
        webview_pb = (ProgressBar) findViewById(R.id.webview_pb);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        sessionid = HmSDK.getInstance().getUserToken();

        weixinPay = new WeChatPayHelper(this);
        loadUrl = getIntent().getStringExtra("url");
        HmLog.i(TAG, "store url is " + loadUrl);
        webView.loadUrl(loadUrl);
        webView.setWebViewClient(MyWebViewClient);
        webView.setDownloadListener(new WebDownloadListener(this));
        JSBridgeWebChromeClient webClient = new JSBridgeWebChromeClient(this);
        webClient.setTitle(titleText);
        webView.setWebChromeClient(webClient);
        // Created before onCreate returns, so it exists before the first onPageFinished callback,
        // which reads it unguarded.
        urlMap = new HashMap<String, String>();
        alipay = new AlipayPayment(this, alipayHandler);


        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torrelia.care.viewer.wxpay");
        filter.setPriority(1000);
        registerReceiver(broadReceiver, filter);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // History navigation is used only when the last load succeeded. Otherwise the
                // store closes, and if fewer than two activities are tracked, the main screen is
                // started first so finishing does not leave the app without a screen.
                if (webView.canGoBack() && finsh_flag) {
                    webView.goBack();
                } else {
                    if (application.activityList.size() < 2) {
                        Intent intent_main = new Intent(CareStoreActivity.this, CareMainActivity.class);
                        startActivity(intent_main);
                    }
                    finish();
                }
                break;
            case R.id.load_fail_layout:
                // Retry resets the error flag and reloads the original URL, keeping the WebView
                // hidden until onPageFinished shows it again.
                finsh_flag = true;
                webView.loadUrl(loadUrl);
                load_fail_layout.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                break;
            case R.id.option_layout:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadReceiver);
    }

    @Override
    public void onLoadingProgress(int newProgress) {
        webview_pb.setProgress(newProgress);
        if (newProgress >= 100) {
            webview_pb.setVisibility(View.GONE);
            if (finsh_flag) {
                load_fail_layout.setVisibility(View.GONE);
            }
        } else {
            webview_pb.setVisibility(View.VISIBLE);
        }
    }

    private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.torrelia.care.viewer.wxpay")) {
                // A missing resultCode defaults to 1, so only an explicit 0 is forwarded to the
                // page as success. Any other value is only logged.
                int result = intent.getIntExtra("resultCode", 1);
                HmLog.i(TAG, "weixin resultCode==" + result);
                if (result == 0) {
                    JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000, wxPayUUID);
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request or result code, pushes the current user
        // token into the page through its callbackForLogin JavaScript function.
        webView.loadUrl("javascript:callbackForLogin('" + HmSDK.getInstance().getUserToken() + "')");
    }

    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult;
            switch (msg.what) {
                case 2:
                    payResult = new PayResult();

                    String resultInfo = ((String) msg.obj);
                    payResult.parse(resultInfo);
                    HmLog.i(TAG, "store alipay result=" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is the only value treated as success and reported to the page.
                    // Any other status becomes a toast chosen by getErrorMsg.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000, aliPayUUID);
                    } else {
                        showToast(getErrorMsg(resultStatus));
                    }
                    break;
            }
        }
    };


    /**
     * Maps an Alipay status string to a message resource: "8000" is in progress, "4000" is
     * failure, "6001" is user cancel and "6002" is network error. The failure and cancel cases
     * also log an analytics event. Any other value, including null, returns 0.
     */
    private int getErrorMsg(String errorStr) {
        int stringId = 0;
        if (TextUtils.equals(errorStr, "8000")) {
            stringId = R.string.alipay_code_in_progress;
        } else if (TextUtils.equals(errorStr, "4000")) {
            Analytics.onEvent(CareStoreActivity.this, "Purchase_Error_Rejected");
            stringId = R.string.alipay_code_fail;
        } else if (TextUtils.equals(errorStr, "6001")) {
            Analytics.onEvent(CareStoreActivity.this, "Purchase_Error_Cancel");
            stringId = R.string.alipay_code_user_canceled;
        } else if (TextUtils.equals(errorStr, "6002")) {
            stringId = R.string.alipay_code_net_error;
        }
        return stringId;
    }

}

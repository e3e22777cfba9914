/*
 * Hosts an in-app store web page inside a fragment and answers calls that the page makes through
 * the JsDistributor bridge. onAttach builds the store URL from the current language, onCreateView
 * wires up the WebView, header and failure panel, and loadStoreUrl must then be called to make the
 * first load, which happens at most once. Page errors show a tap-to-retry panel, load progress
 * drives the WebView's progress bar, and file downloads are handed to an external viewer before
 * the WebView steps back. Bridge calls can start a product purchase, report a flag back to page
 * script, or open another page in CloudBuyActivity_.
 */
package com.torrelia.care.viewer.main;

import webbridge.JsDistributor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import json.JsonUtils;

import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.webview.ProgressWebView;
import com.torrelia.framwork.base.FragmentWebChromeClient;
import com.torrelia.framwork.bean.prop.ProductDetailsEntity;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.framwork.utiles.AccountUtils;

import purchase.ProductPurchaser;

import org.jetbrains.annotations.NotNull;

import com.torrelia.care.viewer.utils.HelpUrls;

import org.json.JSONObject;

public class StoreFragment extends Fragment implements View.OnClickListener, JsDistributor {
    private static final String TAG = "StoreFragment";
    /**
     * Set in onAttach and read in onCreateView for the status-bar padding, so the fragment must be
     * attached before its view is built.
     */
    private Context hostActivity;
    private String storeUrl;
    private View rootView;
    private ProgressWebView webView;
    private TextView titleView;
    private View backLayout;
    private LinearLayout loadFailLayout;
    /**
     * Cleared by a load error and set again by a retry tap; onPageFinished reveals the WebView
     * only while it is true.
     */
    private boolean showWebView = true;
    private FragmentWebChromeClient chromeClient;
    private ProductPurchaser productPurchaser;
    /**
     * Ensures loadStoreUrl loads the page only on its first call. The retry tap loads directly and
     * does not check this flag.
     */
    private boolean urlLoaded;
    /**
     * Page finishes can reveal the WebView, errors show the failure panel, and SSL errors are
     * always cancelled, so the page does not load.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (showWebView) {
                webView.setVisibility(View.VISIBLE);
                loadFailLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showWebView = false;
            loadFailLayout.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.store_main, container, false);
        RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        // The status-bar height goes in as top padding so the header is drawn below the status
        // bar.
        headerLayout.setPadding(0, AccountUtils.getStatusBarHeight(hostActivity), 0, 0);
        loadFailLayout = (LinearLayout) rootView.findViewById(R.id.load_fail_layout);
        loadFailLayout.setOnClickListener(this);
        backLayout = rootView.findViewById(R.id.back_layout);
        backLayout.setVisibility(View.INVISIBLE);
        // Shown only after a download in openDownloadAndShowBack. Tapping it puts back the
        // fragment's chrome client, goes back one page and hides itself again.
        backLayout.setOnClickListener(v -> {
            webView.setWebChromeClient(chromeClient);
            webView.goBack();
            backLayout.setVisibility(View.INVISIBLE);

        });
        rootView.findViewById(R.id.back_layout).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.option_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.option_iv).setVisibility(View.INVISIBLE);
        titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(getResources().getString(R.string.tabbar_find_tips));
        webView = (ProgressWebView) rootView.findViewById(R.id.webview);
        // JavaScript is needed for the page to reach the bridge, and LOAD_NO_CACHE fetches the
        // store fresh on every load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webViewClient);
        chromeClient = new FragmentWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // This listener is in place until the first purchase, when startPurchase replaces it with
        // openDownloadAndShowBack.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            openDownloadAndGoBack(url, userAgent, contentDisposition, mimetype, contentLength);
        });

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        buildStoreUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        HmLog.i(TAG, "onStart");
    }

    /**
     * A retry tap re-enables showWebView, reloads storeUrl and hides both the panel and the
     * WebView; onPageFinished shows the WebView again if no error comes first.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.load_fail_layout) {
            showWebView = true;
            webView.loadUrl(storeUrl);
            loadFailLayout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs onAttach to have built storeUrl and onCreateView to have created webView, or the load
     * uses null values.
     */
    public void loadStoreUrl() {
        if (urlLoaded) {
            return;
        }
        urlLoaded = true;
        HmLog.i(TAG, "store url is " + storeUrl);
        webView.loadUrl(storeUrl);
    }

    @Override
    public void onPause() {
        // Paired with onResume so that every visible period is reported between
        // Analytics.onPageStart and onPageEnd.
        super.onPause();
        Analytics.onPageEnd("");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("");
    }

    /**
     * Routes a page call by method name, and unknown names do nothing. Only the thirdPart case
     * replies to the page, using callbackId.
     */
    @Override
    public void distribute(@NotNull String method, @NotNull String callbackId, @NotNull String paramJson) {
        String partCodeParams;
        String url;
        switch (method) {
            case "sendProduct":
                purchaseFromJson(paramJson);
                break;
            case "thirdPart":
                // partCode is 1 when either check passes and 0 otherwise. With callbackId 7 and
                // partCode 1, the URL is javascript:torrelia.success(7, '{"partcode":"1"}'); and
                // loading it runs that call in the page.
                int partCode = AppLaunchUtils.isAppInstalled("") || AppLaunchUtils.isAppInstalled("") ?
                        1 : 0;
                partCodeParams = "{\"partcode\":\"" + partCode + "\"}";
                url = "javascript:torrelia.success(" + callbackId + ", '" + partCodeParams + "');";
                HmLog.e("storedistribute", "url = " + url);
                webView.loadUrl(url);
                break;
            case "skipToOhterPages":
                // An empty parameter does nothing. Malformed JSON or a missing "url" key throws a
                // JSONException, which is caught, so nothing opens.
                if (!TextUtils.isEmpty(paramJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(paramJson);
                        String url1 = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(url1)) {
                            Intent intent = new Intent(getContext(), CloudBuyActivity_.class);
                            intent.putExtra("deviceId", "");
                            intent.putExtra("web_url", url1);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * paramJson is mapped straight onto ProductDetailsEntity by JsonUtils and passed on with no
     * further checks.
     */
    private void purchaseFromJson(String json) {
        ProductDetailsEntity bean = JsonUtils.fromJson(json, ProductDetailsEntity.class);
        startPurchase(bean);
    }

    private void startPurchase(ProductDetailsEntity bean) {
        // A single purchaser is created lazily and reused for later purchases, sharing this
        // WebView and chrome client.
        if (productPurchaser == null) {
            productPurchaser = new ProductPurchaser(getActivity(), webView, chromeClient);
        }

        // From the first purchase onward, downloads show the header back button instead of
        // returning on their own.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            openDownloadAndShowBack(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        productPurchaser.purchase(getActivity(), bean);
    }

    private void buildStoreUrl() {
        AppLaunchUtils.isAppInstalled("");

        // HelpUrls.STORE_URL is used as a format string, and the current language fills its
        // placeholder.
        storeUrl = String.format(HelpUrls.STORE_URL, HMUtil.getCurLanguage());

    }

    /**
     * At 45 the bar is visible and set to 45. At 100 or more it is hidden, though its value is
     * still set.
     */
    @Override
    public void onLoadingProgress(int progress) {
        if (progress >= 100) {
            webView.progressbar.setVisibility(View.GONE);
        } else {
            webView.progressbar.setVisibility(View.VISIBLE);
        }
        webView.progressbar.setProgress(progress);
    }

    /**
     * 拦截webView下载请求，导航到浏览器后点击返回
     */
    private void openDownloadAndGoBack(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // When the check fails, the URL goes to an external app through ACTION_VIEW in the
        // BROWSABLE category. In both cases the chrome client is put back and the WebView goes
        // back off the download page.
        if (!AppLaunchUtils.isAppInstalled("")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        }

        webView.setWebChromeClient(chromeClient);
        webView.goBack();
    }

    /**
     * 拦截webView下载请求，导航到浏览器后显示左上角返回按钮
     */
    private void openDownloadAndShowBack(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Same as openDownloadAndGoBack, except that the back button is shown only when an
        // external viewer was started, so the user can step back by hand.
        if (!AppLaunchUtils.isAppInstalled("")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            backLayout.setVisibility(View.VISIBLE);
        }
        webView.setWebChromeClient(chromeClient);
        webView.goBack();
    }
}

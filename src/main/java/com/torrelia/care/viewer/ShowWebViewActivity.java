/*
 * Shows a web page in a WebView, taking its address, title and device id from the launching
 * intent, and switches between the page and a tap-to-retry failure layout. The WebViewClient and
 * onLoadingProgress share finsh_flag: an error sets it to 1 so that neither a finished load nor
 * full progress hides the failure layout, and tapping that layout sets it back to 0 and reloads.
 * The title bar's option button opens a purchase screen for the device, and that screen's OK
 * result is passed on to this activity's caller. Back, from the title bar or the hardware key,
 * steps through the WebView history before it leaves.
 */
package com.torrelia.care.viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.JsBridge.JSBridgeWebChromeClient;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.torrelia.care.viewer.viewtools.WebDownloadListener;

public class ShowWebViewActivity extends BaseActivity implements JSBridgeWebChromeClient.LoadingProgressCallback {
	protected String loadUrl;
	protected String title;
	ProgressBar webview_pb;
	LinearLayout load_fail_layout;
	String deviceId;
	protected WebView webView;
	public String sessionid;
	public String shareUrl;
	int finsh_flag=0;    //1:if webview error,set error layout visible;0: webview load success or no error
	private Button attentionWeChat;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before super.onCreate and before any content view
		// is set, or the request fails.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		// A non-null saved state means the activity is being recreated, and it finishes instead of
		// rebuilding the page.
		if (savedInstanceState == null) {
			setContentView(R.layout.help_about);
			// The address can come under either of two extra keys: "url" wins when present, and
			// otherwise "web_url" is read, which yields null if neither is set.
			loadUrl = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : getIntent().getStringExtra("web_url");
			deviceId = getIntent().getStringExtra("deviceId");
			title = getIntent().getStringExtra("title");
			if (TextUtils.isEmpty(title)) {
				title = getResources().getString(R.string.app_name);
			}
			Bundle bundle = getIntent().getExtras();
			int activityTapt = bundle.getInt("activityTapt");
			sessionid = HmSDK.getInstance().getUserToken();
			// getInt returns 0 for a missing key, so a missing or zero activityTapt selects title
			// bar mode 2 and any other value selects mode 0.
			int titleBarMode = activityTapt != 0 ? 0 : 2;
			customTitleBar(R.layout.custom_title_bar_main, title,
					R.string.back_nav_item, R.string.setting_purchase_immediately_label, titleBarMode);
			initView();
		} else {
			finish();
		}
	}

	private void initView() {
		load_fail_layout = (LinearLayout) findViewById(R.id.load_fail_layout);
		load_fail_layout.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		webview_pb = (ProgressBar) findViewById(R.id.webview_pb);
		webView.getSettings().setBuiltInZoomControls(false);// set whether scale
															// the webview
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Pages are always fetched from the network, never from the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setDownloadListener(new WebDownloadListener(this));
		// Mixed-content settings exist only from API 21, and compatibility mode lets an HTTPS page
		// load some insecure subresources.
		if(android.os.Build.VERSION.SDK_INT >= 21){
	        WebSettings webSettings = webView.getSettings();
	        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	    }
		webView.loadUrl(loadUrl);
		webView.setWebViewClient(MyWebViewClient);
		JSBridgeWebChromeClient javaScriptInterface = new JSBridgeWebChromeClient(this);
		webView.setWebChromeClient(javaScriptInterface);
		// Only when the load address equals this one fixed page is the analytics event logged and
		// weChat_space shown.
		if("https://articles.example/invite-friends".equals(loadUrl)){
			Analytics.onEvent(this, "EnterInviteFriendsPage");
			findViewById(R.id.weChat_space).setVisibility(View.VISIBLE);
		}
		attentionWeChat = (Button) findViewById(R.id.attention_WeChat);
		attentionWeChat.setOnClickListener(this);
	}

	/**
	 * Returning false keeps file, http(s) and about:blank navigations in this WebView; "http"
	 * already matches "https". Any other scheme returns true, so the WebView does not load it and
	 * nothing here handles it instead.
	 */
	protected WebViewClient MyWebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView v, String url) {
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			if (scheme.startsWith("file") || scheme.startsWith("http") || scheme.startsWith("https") || "about:blank".equals(url)) {
				return false;
			} else {
				return true;
			}
		}

		// The page is revealed only if no error has been recorded since the last retry.
		public void onPageFinished(WebView view, String url) {
			if(finsh_flag==0){
				webView.setVisibility(View.VISIBLE);
				load_fail_layout.setVisibility(View.GONE);
			}
		}

		// The flag is set before the failure layout is shown, so later onPageFinished or 100%
		// progress callbacks leave that layout visible.
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			finsh_flag = 1;
			load_fail_layout.setVisibility(View.VISIBLE);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}


		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.load_fail_layout:
			// Retry clears the error flag, reloads and hides both views; onPageFinished shows the
			// WebView again only if this load ends without error.
			finsh_flag = 0;
			webView.loadUrl(loadUrl);
			load_fail_layout.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			break;
		case R.id.option_layout:
			// Purchase opens only for a logged-in session, and request code 10 is matched in
			// onActivityResult.
			if (CommonUtils.isLoggedIn(sessionid)) {
				Intent intent = new Intent().setClass(ShowWebViewActivity.this, CloudBuyActivity_.class);
				intent.putExtra("deviceId", deviceId);
				startActivityForResult(intent, 10);
			}
			break;
		case R.id.back_layout:
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				// With fewer than two entries in application.activityList, CareMainActivity is
				// started and this activity is not finished; otherwise it just finishes.
				if(application.activityList.size()<2){
					startActivity(new Intent(this, CareMainActivity.class));
				}else{
					finish();
				}
			}
			break;
		case R.id.attention_WeChat:
			attentionWeChat();
		}
	}


	/**
	 * The clipboard write comes first, so the text stays copied even if the launch fails. A
	 * missing target app gives a long toast, and any other exception is only logged.
	 */
	private  void attentionWeChat(){
		try{
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			if(cm!=null){
				cm.setPrimaryClip(ClipData.newPlainText(null, "示例科技"));
			}
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
		intent.setComponent(cmp);
		startActivity(intent);
		}catch (ActivityNotFoundException e){
			Toast.makeText(this,"检查到您手机没有安装微信，请安装后使用该功能",Toast.LENGTH_LONG).show();
		}catch (Exception e){
			HmLog.i(TAG,"ShowWebViewActivity --- attentionWeChat() --- e --- "+e.getMessage());
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A completed purchase (request 10 with RESULT_OK) is reported to this activity's caller
		// and the page closes.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the title bar back button and is consumed by returning true; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				if(application.activityList.size()<2){
					startActivity(new Intent(this, CareMainActivity.class));
				}else{
					finish();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onLoadingProgress(int countProgress) {
		webview_pb.setProgress(countProgress);
		if (countProgress >= 100) {
			webview_pb.setVisibility(View.GONE);
			if(finsh_flag == 0){
				load_fail_layout.setVisibility(View.GONE);
			}
		} else {
			webview_pb.setVisibility(View.VISIBLE);
		}
	}
}

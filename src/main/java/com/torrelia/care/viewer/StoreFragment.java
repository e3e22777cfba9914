/*
 * Shows the store page in a WebView and opens every link the page tries to follow in
 * CareStoreActivity. onAttach logs an analytics event and builds the store address with the
 * current language code. onCreateView then sets up the title bar, the refresh icon and the WebView
 * and loads that address. The pageLoaded flag is shared by the click handlers and webViewClient:
 * an error clears it and shows the failure layout, and a finished load reveals the WebView only
 * while the flag is still set.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.ProgressWebView;

public class StoreFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = "e";
	TextView titleText;
	ImageView optionIcon;
	private ProgressWebView webView;
	Context context;
	View rootView;
	LinearLayout loadFailLayout;
	private SharedPreferences preferences;
	String userToken;
	String storeUrl;
	/**
	 * Stays true until onReceivedError and is set back to true before every reload, so a retry
	 * that succeeds shows the WebView again.
	 */
	boolean pageLoaded = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		Analytics.onEvent(context, "Enter_Onlie_Store_Page");
		preferences = context.getSharedPreferences("", 0);
		// storeUrl must be built here, before onCreateView passes it to loadUrl.
		buildStoreUrl();
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.store_main, container, false);

		// On KitKat and later, the title bar is padded down by the status bar height.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
			titleLayout.setPadding(0, AccountCodec.getStatusBarHeight(context), 0, 0);
		}

		loadFailLayout = (LinearLayout) rootView.findViewById(R.id.load_fail_layout);
		loadFailLayout.setOnClickListener(this);
		rootView.findViewById(R.id.back_layout).setVisibility(View.INVISIBLE);
		rootView.findViewById(R.id.option_tv).setVisibility(View.GONE);
		optionIcon = (ImageView) rootView.findViewById(R.id.option_iv);
		optionIcon.setImageResource(R.drawable.store_refresh);
		optionIcon.setOnClickListener(this);
		// The refresh icon is visible only while the SDK holds a non-empty user token.
		userToken = HmSDK.getInstance().getUserToken();
		if (CommonUtils.isNotEmpty(userToken))
			optionIcon.setVisibility(View.VISIBLE);
		else
			optionIcon.setVisibility(View.INVISIBLE);
		titleText = (TextView) rootView.findViewById(R.id.title);
		titleText.setText(getResources()
				.getString(R.string.root_sidebar_store_label));
		webView = (ProgressWebView) rootView.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// With LOAD_NO_CACHE, each load and refresh fetches the page from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		HmLog.i(TAG, "store url is " + storeUrl);
		HmLog.i(TAG, "store url is " + storeUrl);
		webView.loadUrl(storeUrl);
		webView.setWebViewClient(webViewClient);
		return rootView;

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		userToken = HmSDK.getInstance().getUserToken();
		Log.i(TAG, "StoreFragment onActivityCreated");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause to time the page while it is shown.
		Analytics.onPageStart("商城");
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("商城");
	}

	@Override
	public void onStart() {
		super.onStart();
		HmLog.i(TAG, "onStart");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.load_fail_layout:
			// A retry hides both the failure layout and the WebView. onPageFinished then shows the
			// WebView, or onReceivedError brings the failure layout back.
			pageLoaded = true;
			webView.loadUrl(storeUrl);
			loadFailLayout.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			break;
		case R.id.option_iv:
			// Refresh reloads the same address without changing what is visible.
			pageLoaded = true;
			webView.loadUrl(storeUrl);
			break;
		default:
			break;
		}
	}

	private void buildStoreUrl() {
		storeUrl = String
				.format("https://api.shop-service.example/wap/store/?language=%1$s",
						CommonUtils.getLanguageCode());
	}

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			HmLog.e(TAG, "shouldOverrideUrlLoading: url:" + url);

			// Any non-null URL opens CareStoreActivity with it in the "url" extra. Returning true,
			// even for null, keeps this WebView on the store page.
			if (url != null) {
				Intent intent = new Intent(context, CareStoreActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// onPageFinished also runs after a failed load, and this check keeps the failure
			// layout showing in that case.
			if (pageLoaded) {
				webView.setVisibility(View.VISIBLE);
				loadFailLayout.setVisibility(View.GONE);
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Clearing the flag stops the following onPageFinished from hiding the failure layout.
			pageLoaded = false;
			loadFailLayout.setVisibility(View.VISIBLE);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onReceivedSslError(WebView view,
				final SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	};

}

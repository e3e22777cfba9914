package com.torrelia.framwork.base;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webbridge.JsDistributor;

/**
 * The chrome client of a page shown in a fragment: the page's loading progress goes to the
 * fragment, and the page's bridge calls, sent as prompts of the form
 * "https://jsbridge/&lt;callbackId&gt;/&lt;method&gt;?&lt;json&gt;", are handed to it by method, callback id and
 * JSON. Other prompts are answered as the WebView would.
 */
public class FragmentWebChromeClient extends WebChromeClient {

	private static final String BRIDGE_PREFIX = "https://jsbridge/";

	private final JsDistributor distributor;

	public FragmentWebChromeClient(JsDistributor distributor) {
		this.distributor = distributor;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		if (TextUtils.isEmpty(message) || !message.startsWith(BRIDGE_PREFIX)) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		String[] parts = message.substring(BRIDGE_PREFIX.length()).split("[?]", 2);
		String[] head = parts[0].split("/");
		if (head.length >= 2) {
			distributor.distribute(head[1], head[0], parts.length > 1 ? parts[1] : "");
		}
		result.confirm("result");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		distributor.onLoadingProgress(newProgress);
	}
}

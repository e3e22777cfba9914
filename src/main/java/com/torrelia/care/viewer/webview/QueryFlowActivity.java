package com.torrelia.care.viewer.webview;

import android.os.Bundle;

import com.torrelia.care.viewer.ShowWebViewActivity;

/**
 * The data-traffic query page of a SIM camera: the web page screen, opened with the page under
 * "web_url" and its title under "title".
 */
public class QueryFlowActivity extends ShowWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("url", getIntent().getStringExtra("web_url"));
		super.onCreate(savedInstanceState);
	}
}

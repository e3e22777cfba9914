/*
 * Shows the first screen of the AP direct-connect guide. The next button opens
 * ApDirectTwoActivity. The title-bar back item and the hardware back key both start
 * CareMainActivity. Resume and pause report the page to Analytics under one name.
 */
package com.torrelia.care.viewer.ap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

/**
 * AP直连引导第一步页面
 */
public class ApDirectFirstActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ap_setting_main);
		customTitleBar(R.layout.custom_title_bar_main, R.string.ap_direct_title, R.string.back_nav_item, 0,
				2);
		findViewById(R.id.next_btn).setOnClickListener(this);
		isExit = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			startActivity(new Intent(this, ApDirectTwoActivity.class));
			break;
		case R.id.back_layout:
			startActivity(new Intent(this, CareMainActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After the main screen is started, the key event still goes to the superclass, so its own
		// back handling runs too.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, CareMainActivity.class));
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the two calls pair
		// up.
		Analytics.onPageStart("AP添加");
		Analytics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("AP添加");
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

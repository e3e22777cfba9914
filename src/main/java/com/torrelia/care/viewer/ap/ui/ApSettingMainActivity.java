/*
 * First step of AP setup. The next button makes sure a group id exists before moving to
 * ApSettingTwoActivity. With a stored mGroupId it goes straight on. Without one it shows a
 * progress dialog, asks DeviceManager to create a group, and waits for a TextValue event; the
 * handler stores the text as mGroupId and opens the next step. The back item and the back key
 * return to CareMainActivity.
 */
package com.torrelia.care.viewer.ap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.TextValue;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.NetworkUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AP设置第一步页面
 */
@TypeMarker
public class ApSettingMainActivity extends BaseActivity {
	/**
	 * Static, so a group id obtained once outlives this activity instance, and later visits skip
	 * group creation.
	 */
	public static String mGroupId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ap_setting_main);
		customTitleBar(R.layout.custom_title_bar_main, R.string.client_ap_setting_change_ipc_info_title,
				R.string.back_nav_item, 0, 2);
		findViewById(R.id.next_btn).setOnClickListener(this);
		isExit = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			// The no-network alert appears only when no group id is stored yet. With a stored id
			// the user continues even when getNetworkStatus returns -1.
			if (NetworkUtils.getNetworkStatus(this) == -1 && TextUtils.isEmpty(mGroupId)) {
				openDialogMessage(R.string.alert_title, getString(R.string.ap_setting_no_net_tips));
			} else {
				if (TextUtils.isEmpty(mGroupId)) {
					progressDialogs();
					DeviceManager.getInstance().createNewGroup();
				} else {
					Intent intent = new Intent(this, ApSettingTwoActivity.class);
					intent.putExtra("groupId", mGroupId);
					startActivity(intent);
				}
			}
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

	/**
	 * Delivered on the main thread, so closing the dialog and starting the next activity happen on
	 * the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewGroupEvent(TextValue textValue) {
		dismissDialog();
		mGroupId = textValue.getText();
		HmLog.i(TAG, "onNewGroupEvent, mGroupId:" + mGroupId);
		Intent intent = new Intent(this, ApSettingTwoActivity.class);
		intent.putExtra("groupId", mGroupId);
		startActivity(intent);
	}
}

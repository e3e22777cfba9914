/*
 * Second step of AP setup. It guides the user to join the camera hotspot in system Wi-Fi settings,
 * then opens ApSettingWifiListActivity with the hotspot ssid, its gateway and the groupId extra.
 * connected() runs on a button tap while the current SSID already contains "-AP", or on a
 * connectivity broadcast that reports network type 1. Once the next screen opens, the receiver is
 * unregistered, so later broadcasts cannot open it again.
 */
package com.torrelia.care.viewer.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.NetworkUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

/**
 * 手动设置链接系统wifi
 */
public class ApSettingTwoActivity extends BaseActivity {
	private TextView ap_setting_tv;
	private Button system_wifi_btn;
	private WifiManager mWifiManager;
	/**
	 * The empty initial value differs from any hotspot SSID, so the first broadcast seen while on
	 * a "-AP" network moves on at once.
	 */
	private String mLastSsid = "";
	private boolean alreadyConnect;
	private boolean registed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ap_setting_two);
		customTitleBar(R.layout.custom_title_bar_main, R.string.client_ap_setting_default_password_title,
				R.string.back_nav_item, 0, 2);
		mWifiManager = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		initView();
		registerReceiver();
		isExit = false;
		
	}

	private void initView() {
		system_wifi_btn = (Button) this.findViewById(R.id.system_wifi_btn);
		ap_setting_tv = (TextView) this.findViewById(R.id.ap_setting_tv);
		system_wifi_btn.setOnClickListener(this);
		ap_setting_tv.setText(Html
				.fromHtml(getString(R.string.client_ap_setting_default_password_tips1)));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.system_wifi_btn:
			String ssid = NetworkUtils.getCurrentSsid(this);
			if (ssid.contains("-AP")) {
				// The button path forces the next screen even when the SSID matches the last one
				// seen.
				alreadyConnect = true;
				connected();
			} else {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag is cleared because connected() may already have unregistered the receiver, and
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered.
		if (registed) {
			registed = false;
			unregisterReceiver(broadReceiver);
		}
	}
	
	/** 广播接受网络改变状态 */
	private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null)
				return;
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				if (NetworkUtils.getNetworkType(context) == 1) {
					// On the broadcast path alreadyConnect is reset, so only the SSID-change test
					// in connected() can open the next screen.
					alreadyConnect = false;
					connected();
				}
			}
		}
	};

	private void registerReceiver() {
		registed = true;
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.setPriority(1000);
		registerReceiver(broadReceiver, intentFilter);
	}
	
	private void connected(){
		WifiStatus wifiStatus = new WifiStatus(this).update(mWifiManager.getConnectionInfo(), mWifiManager.getDhcpInfo());
		boolean connected = wifiStatus.isConnected();
		String ssid = wifiStatus.getSsid();
		String mGateIp = wifiStatus.getGateway();
		if (connected) {
			if (ssid.contains("-AP")) {
				// Unlike ApDirectTwoActivity, there is no validity check on mLastSsid. For
				// example, a last value of "" and a new "Cam-AP" opens the screen, while a repeat
				// "Cam-AP" from a broadcast does not.
				if (!mLastSsid.equals(ssid) || alreadyConnect) {
					String groupId = getIntent().getStringExtra("groupId");
					HmLog.i(TAG, "connect wifi: ssid:" + ssid + ",gateIp:" + mGateIp + ",groupId:" + groupId);
					Intent intent = new Intent();
					intent.putExtra("ssid", ssid);
					intent.putExtra("gateip", mGateIp);
					intent.putExtra("groupId", groupId);
					intent.setClass(ApSettingTwoActivity.this, ApSettingWifiListActivity.class);
					startActivity(intent);
					// The receiver is dropped once ApSettingWifiListActivity starts, so later connectivity
					// broadcasts cannot open it again.
					if (registed) {
						registed = false;
						unregisterReceiver(broadReceiver);
					}
				}
			}
			// This is updated for every connected network, so leaving the hotspot and rejoining it
			// counts as a change.
			mLastSsid = ssid;
		}
	}
}

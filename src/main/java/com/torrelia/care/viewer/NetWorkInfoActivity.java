/*
 * Shows the device's network connection details. onCreate asks the SDK for the network info of the
 * device named by the "deviceId" extra. The answer arrives through the QueryCommandCallback
 * registered on the shared HmSDK instance. onGetNetworkInfo keeps only the reply whose id matches
 * the stored request id and passes it to showNetWorkInfo, which fills either the wired or the
 * Wi-Fi rows on the UI thread. The callback is unregistered in onDestroy.
 */
package com.torrelia.care.viewer;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.NetWorkType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.EActivity;

@EActivity
public class NetWorkInfoActivity extends BaseActivity implements QueryCommandCallback {
	/**
	 * The annotation framework binds these fields once the layout is set, so they are null until
	 * setContentView has run.
	 */
	@ViewById
	RelativeLayout wired_rl, wifi_ssid_rl, wifi_signal_rl;

	@ViewById
	TextView network_type_tv, wifi_ssid_tv, wifi_signal_tv, ip_address_tv, mac_address_tv;
	@ViewById
	ImageView wired_line, wifi_ssid_line, wifi_signal_line;
	private String mDeviceId;
	/**
	 * Id returned by getNetworkInfo; it picks this screen's reply out of all query replies.
	 */
	private int getNetInfoReqId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.network_info_main_old);
		customTitleBar(R.layout.custom_title_bar_main, R.string.setting_wifi_setting_label, R.string.back_nav_item,
				R.string.save_btn, 2);
		getNetWorkInfo();
	}

	/**
	 * Required by the callback interface; time zone replies are not used here.
	 */
	@Override
	public void onGetTimeZone(int requestId, String timeZone, int dstTime, int nowTime, HmError error) {

	}

	private void getNetWorkInfo() {
		// The progress dialog stays up until showNetWorkInfo dismisses it.
		progressDialogs();
		mDeviceId = getIntent().getStringExtra("deviceId");
		// The callback is registered before the request is sent, so the reply can reach this
		// activity.
		HmSDK.getInstance().addQueryCommandCallback(this);
		getNetInfoReqId = HmSDK.getInstance().getNetworkInfo(this.mDeviceId);
	}

	@Override
	public void onGetNetworkInfo(int requestId, int connectNetworkType, String ssid, int signalStrength,
			String ipAddress, String macAddress, HmError hmError) {
		HmLog.i(TAG,
				"onGetNetworkInfo getNetInfoReqId:" + getNetInfoReqId + ",requestId:" + requestId + ",connType:"
						+ connectNetworkType + ",ssid:" + ssid + ",signalIntensity:" + signalStrength + ",deviceIp:"
						+ ipAddress + ",deviceMacAddr:" + macAddress + ",hmError:" + hmError);
		// Replies to other requests that reach the same callback are ignored.
		if (getNetInfoReqId == requestId) {
			showNetWorkInfo(connectNetworkType, ssid, signalStrength, ipAddress, macAddress, hmError);
		}
	}

	/**
	 * The annotation runs calls on the UI thread, so views can be updated whatever thread
	 * delivered the reply.
	 */
	@UiThread
	void showNetWorkInfo(int connectNetworkType, String ssid, int signalStrength, String ipAddress, String macAddress,
			HmError hmError) {
		dismissDialog();
		// On an error, or a type that is neither wired nor Wi-Fi, only the dialog is dismissed and
		// the views keep their layout defaults.
		if (hmError == HmError.HM_OK) {
			if (connectNetworkType == NetWorkType.WIRED.intValue()) {
				wired_rl.setVisibility(View.VISIBLE);
				wifi_ssid_rl.setVisibility(View.GONE);
				wifi_signal_rl.setVisibility(View.GONE);

				wired_line.setVisibility(View.VISIBLE);
				wifi_ssid_line.setVisibility(View.GONE);
				wifi_signal_line.setVisibility(View.GONE);

				network_type_tv.setText(R.string.network_wired_label);
				ip_address_tv.setText(ipAddress);
				mac_address_tv.setText(macAddress);
			} else if (connectNetworkType == NetWorkType.WIFI.intValue()) {
				wired_rl.setVisibility(View.GONE);
				wifi_ssid_rl.setVisibility(View.VISIBLE);
				wifi_signal_rl.setVisibility(View.VISIBLE);
				wired_line.setVisibility(View.GONE);
				wifi_ssid_line.setVisibility(View.VISIBLE);
				wifi_signal_line.setVisibility(View.VISIBLE);

				wifi_ssid_tv.setText(ssid);
				// Signal strength is shown as a percentage; for example, 73 becomes "73%".
				wifi_signal_tv.setText(signalStrength + "%");
				ip_address_tv.setText(ipAddress);
				mac_address_tv.setText(macAddress);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the callback stops the shared SDK from delivering replies to this destroyed
		// activity.
		HmSDK.getInstance().removeQueryCommandCallback(this);
	}

	/**
	 * Required by the interface; SD card replies are ignored.
	 */
	@Override
	public void onGetSDCardInfo(int requestId, int sdCardStatus, int storageLeft, HmError hmError) {

	}
}

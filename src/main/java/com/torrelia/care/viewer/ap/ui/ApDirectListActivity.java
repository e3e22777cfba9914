/*
 * Shows a camera reached over its own Wi-Fi hotspot and lets the user watch live video or drop the
 * hotspot. On create it reads the ssid and gateip extras and asks HmSDK which device sits at that
 * gateway. If DeviceManager already reports that device usable, it is treated as connected at
 * once. Otherwise a progress dialog is shown, the activity registers as a DeviceStateListener, and
 * an AP connection starts; the screen then waits for onDeviceStateChange. Both paths end in
 * connecDeviceSuccess, which enables watching and fills the views.
 */
package com.torrelia.care.viewer.ap.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.constant.CameraLensType;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.ImageCache;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.List;

public class ApDirectListActivity extends BaseActivity implements DeviceStateListener {
	private TextView device_name_tv, current_wifi_tv;
	private RelativeLayout watch_video_rl;
	private Button disconnect_ap_btn;
	private ImageView device_status_iv, device_screenshot;
	private HmSDK hmSDK;
	private String deviceName;
	/**
	 * Stays false until connecDeviceSuccess runs, and gates the watch-video tap.
	 */
	private boolean canWatch;
	private String mSsid;
	private String mGateIp;
	private String mDeviceId;
	private String mGroupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ap_list_layout);
		initView();
		addSsid();
	}

	private void initView() {
		device_name_tv = (TextView) this.findViewById(R.id.device_name_tv);
		current_wifi_tv = (TextView) this.findViewById(R.id.current_wifi_tv);
		watch_video_rl = (RelativeLayout) this.findViewById(R.id.watch_video_rl);
		watch_video_rl.setOnClickListener(this);
		disconnect_ap_btn = (Button) this.findViewById(R.id.disconnect_ap_btn);
		disconnect_ap_btn.setOnClickListener(this);
		device_status_iv = (ImageView) this.findViewById(R.id.device_status_iv);
		device_screenshot = (ImageView) this.findViewById(R.id.device_screenshot);
	}

	private void addSsid() {
		hmSDK = HmSDK.getInstance();
		mSsid = getIntent().getStringExtra("ssid");
		mGateIp = getIntent().getStringExtra("gateip");
		// When the SDK finds no device for the gateway, mDeviceId stays null. onDeviceStateChange
		// then ignores every event, because it requires a non-null id that matches.
		DeviceIdBySsidInfo deviceIdBySsidInfo = hmSDK.getDeviceIdByIP(mGateIp);
		if (deviceIdBySsidInfo != null)
			mDeviceId = deviceIdBySsidInfo.deviceId;
		// On the fast path no listener is added and no connect call is made.
		int status = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
		if (status == DevicePresenceState.CANUSE.intValue())
			connecDeviceSuccess(mDeviceId);
		else {
			progressDialogs(true);
			// The listener is registered before connecting, so a state change reported as the
			// connection starts still reaches this activity.
			hmSDK.addDeviceStateListener(this);
			hmSDK.connectDeviceByAP(mGateIp);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("热点直连");
		Analytics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("热点直连");
		Analytics.onPause(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewId = v.getId();
		switch (viewId) {
		case R.id.watch_video_rl:
			if (canWatch) {
				startIntent();
			} else {
				Toast.makeText(this, "没有获取到配置信息", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.disconnect_ap_btn:
			userCancel();
			break;
		default:
			break;
		}
	}

	private void refreshView() {
		// Callers include onDeviceStateChange, whose thread the SDK chooses, so all view updates
		// are posted to the UI thread. dismissDialog here also closes the progress dialog opened
		// in addSsid.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				device_status_iv.setBackgroundColor(getResources().getColor(R.color.care_title_bar_color));
				// A null or empty device name falls back to the default new-device string.
				device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name)
						: deviceName);
				current_wifi_tv.setText(getString(R.string.ap_direct_device_current_wifi_tips) + " " + mSsid);
				dismissDialog();
			}
		});
	}

	/** 打开看视频页面 */
	private void startIntent() {
		DeviceConfigCache deviceConfigCache = DeviceConfigCache.getInstance();
		List<CameraInfo> mCameraInfos = deviceConfigCache.getConfig(mDeviceId).getCameraInfoList();
		// The lens type is taken from the first camera and stays NORMAL when the list is null or
		// empty. For example, a first camera of LENS_360 or LENS_720 adds isfisheyecamera true and
		// setupMode 0.
		int lensType = CameraLensType.NORMAL.intValue();
		if (mCameraInfos != null && mCameraInfos.size() > 0) {
			lensType = mCameraInfos.get(0).getLensType();
		}
		Intent intent = new Intent(ApDirectListActivity.this, LiveVideoActivity_.class);
		if (lensType == CameraLensType.LENS_360.intValue() || lensType == CameraLensType.LENS_720.intValue()) {
			intent.putExtra("isfisheyecamera", true);
			intent.putExtra("setupMode", 0);
		}

		intent.putExtra("groupId", mGroupId);
		intent.putExtra("deviceId", mDeviceId);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, userCancel also drops the Wi-Fi link and returns to the
		// main screen.
		super.onBackPressed();
		userCancel();
	}

	/** 放弃连接接口 */
	private void userCancel() {
		// The app-wide direct-connect flag is cleared before Wi-Fi is disconnected and the screen
		// closes.
		CareViewerApplication.isApDirect = false;
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiManager.disconnect();
		backToMainActivity();
		finish();
	}

	@Override
	public void onDeviceStateChange(String productId, String deviceId, DevicePresenceState devicePresenceState) {
		HmLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
		// Only a CANUSE state for the device found at the gateway counts; other devices and other
		// states are logged and ignored. The presence value is cached in DeviceConfigCache before
		// the success path runs.
		if (devicePresenceState == DevicePresenceState.CANUSE && mDeviceId != null && mDeviceId.equals(deviceId)) {
			dismissDialog();
			DeviceConfigCache deviceConfigCache = DeviceConfigCache.getInstance();
			deviceConfigCache.putInt(deviceId, devicePresenceState.intValue());
			connecDeviceSuccess(deviceId);
		}
	}

	/** 设备连接成功后的操作 */
	private void connecDeviceSuccess(String deviceId) {
		// Reached from the fast path in addSsid or from a matching state change, and sets the
		// app-wide flag that marks direct-connect mode.
		canWatch = true;
		CareViewerApplication.isApDirect = true;
		DeviceConfigCache deviceConfigCache = DeviceConfigCache.getInstance();
		DeviceInfo mDeviceInfo = deviceConfigCache.loadConfig(deviceId).getDeviceInfo();
		if (mDeviceInfo != null) {
			deviceName = mDeviceInfo.getDeviceName();
		}
		refreshView();
		device_screenshot.setTag(mDeviceId);
		ImageCache.getInstance().displayImage(mDeviceId, device_screenshot);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This runs on both paths, including the fast path where the listener was never added.
		hmSDK.removeDeviceStateListener(this);
	}
}

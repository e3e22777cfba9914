/*
 * Lets the user pick a light mode for a camera: lit for 1, 3, 6 or 10, auto IR, or IR. These are
 * coded 100 to 105 in lightInterval, which starts from the value DeviceManager stores and decides
 * which row is ticked. Each choice first needs Wi-Fi and a pass from ClickGuard, then shows a
 * progress dialog. The four timed choices go through a DeviceLightController that calls back
 * onSuccess or onFail. The two IR choices call HmSDK.setCamIRMode directly and clear the inner DAC
 * options in the cached DeviceInfo before saving the DeviceConfig. Either dismissRunnable or an
 * EventMessage of type 1031 ends the screen with the chosen code as the "light_interval" result
 * extra.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.IRMode;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.manager.DeviceLightController;
import com.torrelia.care.viewer.utils.ClickGuard;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.cache.DeviceManager;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.dao.DeviceInfoManager;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.viewer.callback.SettingCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class MultiLightSettingActivityEx extends BaseActivity implements SettingCallback {

	private String mDeviceId;

	private ImageView light_open_1_iv, light_open_3_iv, light_open_6_iv, light_open_10_iv, light_auto_iv, light_ir_iv;

	/**
	 * Codes map to rows: 100, 101, 102 and 103 for lit 1, 3, 6 and 10, 104 for auto, 105 for IR.
	 * Each handler sets the code before sending, so the result carries the last code chosen.
	 */
	private int lightInterval;

	private Handler handler = new Handler();

	private DeviceConfig deviceConfig;

	private DeviceInfo deviceInfo;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.multi_light_setting);
		customTitleBar(R.layout.custom_title_bar_main, R.string.double_light_mode, R.string.back_nav_item,
				R.string.save_btn, 2);
		mDeviceId = getIntent().getStringExtra("deviceId");
		lightInterval = DeviceManager.getInstance().getLightInterval(mDeviceId);
		deviceConfig = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
		deviceInfo = deviceConfig.getDeviceInfo();
		initView();
	}

	private void initView() {
		light_open_1_iv = (ImageView) findViewById(R.id.light_open_1_iv);
		light_open_3_iv = (ImageView) findViewById(R.id.light_open_3_iv);
		light_open_6_iv = (ImageView) findViewById(R.id.light_open_6_iv);
		light_open_10_iv = (ImageView) findViewById(R.id.light_open_10_iv);
		light_auto_iv = (ImageView) findViewById(R.id.light_auto_iv);
		light_ir_iv = (ImageView) findViewById(R.id.light_ir_iv);
		showLightSetting();
	}

	private void showLightSetting() {
		// All six rows are cleared first so at most one tick shows; a code outside 100 to 105
		// leaves none ticked.
		light_open_1_iv.setImageResource(R.drawable.tick_unselected);
		light_open_3_iv.setImageResource(R.drawable.tick_unselected);
		light_open_6_iv.setImageResource(R.drawable.tick_unselected);
		light_open_10_iv.setImageResource(R.drawable.tick_unselected);
		light_auto_iv.setImageResource(R.drawable.tick_unselected);
		light_ir_iv.setImageResource(R.drawable.tick_unselected);
		switch (lightInterval) {
		case 100:
			light_open_1_iv.setImageResource(R.drawable.tick);
			break;
		case 101:
			light_open_3_iv.setImageResource(R.drawable.tick);
			break;
		case 102:
			light_open_6_iv.setImageResource(R.drawable.tick);
			break;
		case 103:
			light_open_10_iv.setImageResource(R.drawable.tick);
			break;
		case 104:
			light_auto_iv.setImageResource(R.drawable.tick);
			break;
		case 105:
			light_ir_iv.setImageResource(R.drawable.tick);
			break;
		default:
			break;
		}
	}

	public void openLight1(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 100;
		// A new controller is made on every tap, and its outcome comes back through this
		// activity's onSuccess or onFail.
		DeviceLightController deviceLightController = new DeviceLightController(mDeviceId);
		deviceLightController.setCallback(this);
		deviceLightController.openLight(1);
	}

	public void openLight3(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 101;
		DeviceLightController deviceLightController = new DeviceLightController(mDeviceId);
		deviceLightController.setCallback(this);
		deviceLightController.openLight(3);
	}

	public void openLight6(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 102;
		DeviceLightController deviceLightController = new DeviceLightController(mDeviceId);
		deviceLightController.setCallback(this);
		deviceLightController.openLight(6);
	}

	public void openLight10(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 103;
		DeviceLightController deviceLightController = new DeviceLightController(mDeviceId);
		deviceLightController.setCallback(this);
		deviceLightController.openLight(10);
	}

	public void setLightAuto(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 104;
		HmSDK.getInstance().setCamIRMode(mDeviceId,0,IRMode.AUTO.intValue());
		// Clearing the inner DAC option list in the cached DeviceInfo and saving the config keeps
		// the local copy in step with the IR mode just sent.
		deviceInfo.setInnerDACOptionList(null);
		deviceConfig.setDeviceInfo(deviceInfo);
		DeviceInfoManager.getInstance().saveDeviceConfig(mDeviceId, deviceConfig);
		// The IR modes have no controller callback, so the 5000 ms close timer is posted here
		// directly.
		handler.postDelayed(dismissRunnable, 5000);
	}

	public void setLightIR(View v) {
		if (!isNetWorkAndDoubleClick()) {
			return;
		}
		progressDialogs();
		lightInterval = 105;
		HmSDK.getInstance().setCamIRMode(mDeviceId,0,IRMode.IR.intValue());
		deviceInfo.setInnerDACOptionList(null);
		deviceConfig.setDeviceInfo(deviceInfo);
		DeviceInfoManager.getInstance().saveDeviceConfig(mDeviceId, deviceConfig);
		handler.postDelayed(dismissRunnable, 5000);
	}

	/**
	 * Posted for 5000 ms after a command; it closes the screen as a success unless a 1031 event
	 * has already removed it.
	 */
	Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			setSuccess();
		}
	};

	/**
	 * Both connectivity and Wi-Fi are required. A tap rejected by ClickGuard returns false
	 * silently, and only the no-network case shows a toast.
	 */
	private boolean isNetWorkAndDoubleClick() {
		if (NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()) {
			if (ClickGuard.isFastClick()) {
				return false;
			} else {
				return true;
			}
		}
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.root_controller_network_error_label),
				Toast.LENGTH_SHORT).show();
		return false;
	}

	private void setSuccess() {
		dismissDialog();
		Intent intent = new Intent();
		// The caller reads "light_interval" to learn which of the codes 100 to 105 was chosen.
		intent.putExtra("light_interval", lightInterval);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMessage event) {
		// A type 1031 message cancels the pending timer first, so setSuccess does not run a second
		// time later.
		if (event.getType() == 1031) {
			handler.removeCallbacks(dismissRunnable);
			setSuccess();
		}
	}

	@Override
	public void onSuccess() {
		// Controller success only starts the 5000 ms wait; the screen still closes through
		// dismissRunnable or a 1031 event.
		handler.postDelayed(dismissRunnable, 5000);
	}

	@Override
	public void onFail() {
		// Failure only drops the dialog: the screen stays open and lightInterval keeps the newly
		// chosen code until another tap.
		dismissDialog();
	}

	@Override
	protected void onDestroy() {
		// Removing the pending runnable first keeps setSuccess from running on a destroyed
		// activity.
		handler.removeCallbacks(dismissRunnable);
		super.onDestroy();
	}
}

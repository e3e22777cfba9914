/*
 * Collects a name for a newly added camera, then ends the add flow. The user types a name, held to
 * 30 bytes, or picks a preset from a three-column grid. The next button then runs NickNameTask on
 * a NickNameThread, and on success switches to the device. A device already online or usable is
 * named at once. Otherwise the screen waits up to 10 s for a CANUSE state event. Naming, timeout,
 * switch failure and dialog cancel all go to toMainActivity, which opens the recharge page or the
 * success navigation.
 */
package com.torrelia.care.viewer.add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.viewer.AHCCommand.SyncDeviceTimeCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SceneNameAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.framwork.base.DeviceSwitchManager;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.DataPlanManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.network.model.DataPlanInformationResp;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.FontUtils;

import com.torrelia.care.viewer.callback.DataPlanCallback;
import com.torrelia.care.viewer.utils.NickNameTask;
import com.torrelia.care.viewer.utils.NickNameThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torrelia.care.viewer.callback.ItemClickListener;
import org.jetbrains.annotations.NotNull;
import com.torrelia.care.viewer.utils.HelpUrls;
import com.torrelia.care.modelBean.SceneName;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.viewer.callback.TaskCallback;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventMessage;

/**
 * <p>
 * 起摄像机名称
 * </p>
 */
@TypeMarker
public class NamingCameraActivity extends BaseActivity {
	private EditText camera_input;
	private InputMethodManager imm;
	private Button next_btn;
	private String deviceName;
	/**
	 * Taken from the "deviceId" intent extra in onCreate.
	 */
	private String mDeviceId;
	private RecyclerView mRecyclerView;
	private NickNameThread mNickNameThread;

	/**
	 * Cancelling the progress dialog skips any wait and goes straight to toMainActivity.
	 */
	private void checkNameNick() {
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				toMainActivity();
			}
		});
		DeviceSwitchManager.getInstance().switchDevice(mDeviceId, new DeviceSwitchManager.DeviceSwitchCallback() {
			@Override
			public void onSwitchSuccess(String mDeviceId) {
				// Reads the activity's field; the callback parameter of the same name is not used.
				int devicePresenceState = DeviceManager.getInstance().getDeviceStatus(NamingCameraActivity.this.mDeviceId);
				if (devicePresenceState == DevicePresenceState.ONLINE.intValue() || devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
					setDeviceName();
					return;
				}
				// Wait for the device to become usable, give up after 10 seconds
				listenCanUse = true;
				// The runnable is kept in canUseTimeout so onDeviceStateEvent can cancel it if the
				// device becomes usable first.
				handler.postDelayed(canUseTimeout = new Runnable() {
					@Override
					public void run() {
						listenCanUse = false;
						toMainActivity();
					}
				}, 10000);
			}

			@Override
			public void onSwitchFailed() {
				toMainActivity();
			}
		});

	}

	/**
	 * Main-looper handler used for the 10 s wait and the 4 s delay before navigating.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Builds one SceneName per entry of the sceneName string array, in array order.
	 */
	private List<SceneName> getData() {
		String[] strings = getResources().getStringArray(R.array.sceneName);
		List<SceneName> sceneNameList = new ArrayList<>();
		for (int i = 0; i < strings.length; i++) {
			SceneName sceneNam = new SceneName();
			sceneNam.setName(strings[i]);
			sceneNameList.add(sceneNam);
		}
		return sceneNameList;

	}

	private void gotoAddDeviceNavigation() {
		Intent intent = new Intent(NamingCameraActivity.this, AddDeviceSuccessNavigationActivity.class);
		intent.putExtra("deviceId", mDeviceId);
		intent.putExtra("device_name", deviceName);
		startActivity(intent);
	}

	private void initEvent() {
		next_btn.setOnClickListener(view -> {
			// The name is trimmed. A blank name focuses the input and shows the keyboard instead
			// of going on.
			deviceName = camera_input.getText().toString().trim();
			if (AppUtils.isBlank(deviceName)) {
				camera_input.setFocusableInTouchMode(true);
				camera_input.requestFocus();
				imm.showSoftInput(camera_input, 0);
				return;
			}
			progressDialog(R.string.loading_label);
			// Success goes on to checkNameNick, while failure only closes the dialog and leaves
			// the user on this screen to try again.
			mNickNameThread = new NickNameThread(new NickNameTask(NamingCameraActivity.this, new TaskCallback() {
				@Override
				public void fail() {
					dismissDialog();
				}

				@Override
				public void success() {
					checkNameNick();
				}
			}), deviceName);
			mNickNameThread.start();
		});

	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		List<SceneName> sceneNames = getData();
		// The adapter gets its own list from a second getData call. Clicks index sceneNames, which
		// has the same contents and order because both come from the same array.
		CommonRecyclerAdapter<SceneName> adapter = new SceneNameAdapter(this, getData(), R.layout.scene_name_item_layout);
		mRecyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(int position) {
				SceneName sceneName = sceneNames.get(position);
				camera_input.setText(sceneName.getName());
				camera_input.setSelection(sceneName.getName().length());
			}
		});
	}

	private void initView() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		camera_input = findViewById(R.id.camera_input);
		camera_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is replaced only when FontUtils.getByteLength reports at least 30 and
				// truncation changed it. The caret is then moved to the end.
				String result = FontUtils.limitByteLength(s.toString(), 30);
				int length = FontUtils.getByteLength();
				if (length >= 30 && !s.toString().equals(result)) {
					camera_input.setText(result);
					camera_input.setSelection(result.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		next_btn = findViewById(R.id.next_btn);
		mRecyclerView = findViewById(R.id.recycler_view);
		initRecyclerView();
		// With the title bar buttons hidden and onKeyDown consuming Back, the user can leave only
		// through the naming flow.
		findViewById(R.id.back_layout).setVisibility(View.GONE);
		findViewById(R.id.option_layout).setVisibility(View.GONE);
	}

	/**
	 * Every path ends here after a 4 s delay. Non-SIM devices go to the success navigation. SIM
	 * devices query the data plan with the card's ICCID. A success code opens the recharge page
	 * and finishes this activity, any other code goes to the navigation, and a failed query also
	 * goes to the navigation.
	 */
	private void toMainActivity() {
		// Navigation always waits 4000 ms after this call before running.
		handler.postDelayed(() -> {
			DeviceInfo deviceInfo = HmSDK.getInstance().getDeviceInfo(mDeviceId);
			// SIM devices open the data plan page when the query succeeds
			if (null != deviceInfo && deviceInfo.isSimMode()) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("iccid", deviceInfo.getSimCardID());
				DataPlanManager dataPlanManager = DataPlanManager.DataPlanManagerHolder.getInstance(NamingCameraActivity.this);
				dataPlanManager.queryDataPlan(parameters, new DataPlanCallback<DataPlanInformationResp>() {
					@Override
					public void onFailure() {
						dismissDialog();
						gotoAddDeviceNavigation();
					}

					@Override
					public void onSuccess(final @NotNull DataPlanInformationResp response) {
						dismissDialog();
						// Only the manager's success code opens the recharge page; any other code
						// falls back to the success navigation.
						if (DataPlanManager.DataPlanManagerHolder.getSuccessCode().equals(response.getCode())) {
							showToast(R.string.add_success_tips);
							Intent webViewIntent = new Intent(NamingCameraActivity.this, GPRSWebViewActivity.class);
							webViewIntent.putExtra("title", getResources().getString(R.string.camera_data_recharge));
							webViewIntent.putExtra("phone_number", deviceInfo.getSimCardID());
							webViewIntent.putExtra("WHETHER_BUY_PACKAGE", response.getFirstbuy());
							// The recharge URL is filled with the current language, the chosen
							// name and the SIM card id.
							String url = String.format(HelpUrls.RECHARGE_URL_FORMAT, HMUtil.getCurLanguage(), deviceName, deviceInfo.getSimCardID());
							webViewIntent.putExtra("web_url", url);
							startActivity(webViewIntent);
							finish();
						} else {
							gotoAddDeviceNavigation();
						}
					}
				});
			} else {
				dismissDialog();
				gotoAddDeviceNavigation();
			}
		}, 4000);
	}

	/**
	 * Sets the name, sends a time sync with the current time, schedules navigation, then posts
	 * event 1000 with the device id.
	 */
	private void setDeviceName() {
		HmSDK.getInstance().setDeviceName(mDeviceId, deviceName);
		new SyncDeviceTimeCommand(this, mDeviceId, DateUtils.getCurrentTime(), 28800, 1).execute(null);
		toMainActivity();
		EventBus.getDefault().post(new EventMessage<>(1000, mDeviceId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_camera_name);
		customTitleBar(R.layout.custom_title_bar_main, R.string.client_ap_setting_change_ipc_info_title, R.string.back_nav_item, 0, 2);
		mDeviceId = getIntent().getStringExtra("deviceId");
		initView();
		initEvent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so it never closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * True only while the 10 s wait is pending. The timeout or a CANUSE event clears it, so later
	 * events are ignored.
	 */
	private boolean listenCanUse;

	private Runnable canUseTimeout;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
		if (deviceStateEvent.getDeviceId().equals(mDeviceId)) {
			// Only CANUSE ends the wait here, although the first check in checkNameNick also
			// accepted ONLINE.
			if (listenCanUse && deviceStateEvent.getDeviceState() == DevicePresenceState.CANUSE.intValue()) {
				listenCanUse = false;
				handler.removeCallbacks(canUseTimeout);
				setDeviceName();
			}
		}
	}

}

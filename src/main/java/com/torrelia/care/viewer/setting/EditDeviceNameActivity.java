/*
 * Lets the user rename a camera, either by typing into a field capped at 30 counted characters or
 * by tapping a preset scene name in a grid. The save button trims the text and runs it through
 * NickNameTask on a NickNameThread. On success, checkNameNick either refocuses the field for an
 * empty name or wakes the device through DeviceSwitchManager. When the wake reports this same
 * device, the name is pushed with HmSDK.setDeviceName. A zero result updates the cached
 * DeviceInfo, posts an EventMessage of type 1020 carrying the name, and closes the screen.
 */
package com.torrelia.care.viewer.setting;

import com.torrelia.care.viewer.callback.TaskCallback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SceneNameAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.base.DeviceSwitchManager;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.FontUtils;

import com.torrelia.care.dao.DeviceInfoManager;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.viewer.callback.ItemClickListener;
import com.torrelia.care.modelBean.SceneName;
import com.torrelia.care.viewer.utils.NickNameTask;
import com.torrelia.care.viewer.utils.NickNameThread;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditDeviceNameActivity extends BaseActivity {

	private String mDeviceId;
	private DeviceInfo deviceInfo;
	private EditText camera_input;
	private Button update_camera;
	private InputMethodManager imm;
	private NickNameThread mNickNameThread;
	private String devicesName;
	/**
	 * Filled by getData and read by the grid click at the tapped position, so it needs at least as
	 * many entries as the resetSceneName array.
	 */
	private String[] umengName;
	/**
	 * Holds the umengName entry of the last preset tapped and is sent to Analytics.onEvent after a
	 * successful wake; typing a different name afterwards does not change it.
	 */
	private String sceneName;
	private RecyclerView mRecyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android accepts window features only before content is added, so this call precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_device_name);
		customTitleBar(R.layout.custom_title_bar_main, R.string.setting_page_camera_name, R.string.back_nav_item, 0,
				2);
		mDeviceId = getIntent().getStringExtra("deviceId");
		// initView must run before initEvent, because the click listener is attached to the
		// update_camera button that initView looks up.
		initView();
		initConfig();
		initEvent();
	}

	private void initEvent() {
		update_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a name of only spaces empty, so it takes the refocus path in
				// checkNameNick instead of waking the device.
				final String path = camera_input.getText().toString().trim();
				progressDialog(R.string.loading_label);
				// NickNameTask hands the trimmed name back on the main thread, where checkNameNick
				// decides on it.
				mNickNameThread = new NickNameThread(new NickNameTask(EditDeviceNameActivity.this, new TaskCallback() {
					@Override
					public void success() {
						checkNameNick(path);
						// An empty name starts no wake request, so nothing else would close the
						// loading dialog; for a non-empty name the wake callbacks dismiss it
						// instead.
						if (AppUtils.isEmpty(path)) {
							dismissDialog();
						}

					}

					@Override
					public void fail() {
						dismissDialog();
					}
				}), path);
				mNickNameThread.start();

			}
		});
	}

	private void initConfig() {
		DeviceConfig config = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
		deviceInfo = config.getDeviceInfo();
		// changeDeviceName writes the new name into this object, so without cached DeviceInfo the
		// screen reports failure and closes.
		if (deviceInfo == null) {
			showToast(R.string.warnning_request_failed);
			finish();
		}
    }

	private void initView() {
		final ImageView clearText = (ImageView) findViewById(R.id.clear_text);
		clearText.setVisibility(View.INVISIBLE);
		camera_input = (EditText) findViewById(R.id.camera_input);
        camera_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// When the limit applies and the text was cut, the field is replaced with the cut
				// text. That replacement fires this watcher again, but on the second pass s equals
				// the limited string, so it does not loop.
				String us = FontUtils.limitText(s.toString(), 30);
				int wc = FontUtils.getCharCount();
				if (wc >= 30 && !s.toString().equals(us)) {
					camera_input.setText(us);
					camera_input.setSelection(us.length());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		FontUtils.bindClearButton(camera_input,clearText);
		// A non-empty "device_name" extra pre-fills the field, shows the clear button and puts the
		// cursor at the end.
		devicesName = getIntent().getStringExtra("device_name");
		if (AppUtils.isNotEmpty(devicesName)) {
			camera_input.setText(devicesName);
			clearText.setVisibility(View.VISIBLE);
			camera_input.setSelection(camera_input.getText().toString().length());
		}
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		initRecyclerView();
		AccountUtils.setMaxLength(camera_input,30);// 设置EditText的最大长度
		update_camera = (Button) findViewById(R.id.update_camera);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

	}

	private void initRecyclerView() {
		// Lays out the presets in three columns.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
		// Clicks index into this list, while the adapter gets its own list from a second getData
		// call; both are built from the same array, so their positions match.
		final List<SceneName> sceneList = getData();
		CommonRecyclerAdapter<SceneName> cameraConfigAdapter = new SceneNameAdapter(this, getData(), R.layout.scene_name_item_layout);
		mRecyclerView.setAdapter(cameraConfigAdapter);
		cameraConfigAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(int position) {
				SceneName s = sceneList.get(position);
				// The analytics name is taken from the same position as the tapped preset, so the
				// two arrays pair up by index.
				sceneName=umengName[position];
				camera_input.setText(s.getName());
				camera_input.setSelection(s.getName().length());
			}
		});
	}

	private List<SceneName> getData() {
		// Each resetSceneName entry becomes one SceneName in order; loading umengName here means
		// it is ready before any grid click can happen.
		String[] reset = getResources().getStringArray(R.array.resetSceneName);
		umengName = getResources().getStringArray(R.array.umengName);
		List<SceneName> sceneNameList = new ArrayList<SceneName>();
		for (int i = 0; i < reset.length; i++) {
			SceneName sceneName = new SceneName();
			sceneName.setName(reset[i]);
		 	sceneNameList.add(sceneName);
		}
		return sceneNameList;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.back_layout) {
			finish();
		}
	}

	private void changeDeviceName(String dName) {
		try {
			String result = URLDecoder.decode(dName, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		// A return of 0 counts as success; any other value shows the failure toast and leaves the
		// screen open so the user can try again.
		if (HmSDK.getInstance().setDeviceName(mDeviceId,dName) == 0) {
			showToast(R.string.warnning_save_successfully);
			deviceInfo.setDeviceName(dName);
			// Type 1020 carries the new name to EventBus subscribers so other screens can show it.
			EventMessage<String> eventMessage = new EventMessage<>(1020, dName);
			EventBus.getDefault().post(eventMessage);
			finish();
		} else {
			showToast(R.string.warnning_request_failed);
		}
	}

	private void checkNameNick(final String path) {
		if (AppUtils.isEmpty(path)) {
			camera_input.setFocusableInTouchMode(true);
			camera_input.requestFocus();
			imm.showSoftInput(camera_input, 0);
		} else {
			// Cancelling the loading dialog while the wake is pending closes the whole screen.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
			DeviceSwitchManager.getInstance().wakeUpDevice(mDeviceId, new DeviceSwitchManager.DeviceSwitchCallback() {
				@Override
				public void onWakeSuccess(String deviceId) {
					// The wake callback carries a device id; only a match with mDeviceId dismisses
					// the dialog and renames, and any other id is ignored.
					if(deviceId.equals(mDeviceId)){
						dismissDialog();
						changeDeviceName(path);
						Analytics.onEvent(EditDeviceNameActivity.this, sceneName);
					}
				}

				@Override
				public void onWakeFailed() {
					dismissDialog();
					showToast(R.string.awake_device_failed_tips);
				}

			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause uses the same page literal, so the analytics start and end calls pair up.
		Analytics.onPageStart("\u6444\u50cf\u673a\u540d\u79f0");
		Analytics.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd("\u6444\u50cf\u673a\u540d\u79f0");
		Analytics.onPause(this);
	}
}

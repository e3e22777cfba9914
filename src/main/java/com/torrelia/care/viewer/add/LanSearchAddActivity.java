/*
 * Lets the user find cameras on the local network and add one to the account. A search click
 * clears the found list, restarts the SDK LAN search and schedules a runnable 3.5 s later, which
 * stops the search and shows either the list or the empty view. While the search runs,
 * onLanSearchDevice fills the list and skips grouped or repeated devices. Tapping a row's add
 * button records its id and calls addDevice, which runs the add command only once the device
 * manager reports the device as usable. A later state event for that id calls addDevice again, and
 * on success the naming screen opens with the id.
 */
package com.torrelia.care.viewer.add;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.LanSearchCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OSType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.LanSearchDevice;
import com.torrelia.care.viewer.AHCCommand.AddDeviceCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventMessage;

/**
 * <p>
 * 局域网搜索添加
 * </p>
 */
@TypeMarker
public class LanSearchAddActivity extends BaseActivity implements LanSearchCallback {
	private ListView device_listView;
	private Button search_device_btn;
	private LanSearchDeviceAdapter lanSearchDeviceAdapter;
	/**
	 * Guards addDevice so one tap starts at most one add request. Each row tap resets it to false,
	 * and it stays true after an error, so only a new tap retries.
	 */
	private boolean isAdd;
	/**
	 * Id of the row last tapped; state events are matched against it.
	 */
	private String mDeviceId;
	/**
	 * Written by the search callback, read by the adapter and the runnable, and cleared on each
	 * new search.
	 */
	private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<LanSearchDevice>(0);
	/**
	 * The runnable switches between these: tips before any search, the list when devices were
	 * found, the empty view otherwise.
	 */
	private Group add_tips_view, listview_group, none_device_view;
	private HmSDK hmViewerUser;
	private TextView device_count_tv;

	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
		}
	};

	/**
	 * Does nothing unless no add is running, an id is chosen and the device status equals CANUSE.
	 * In any other state it returns quietly and waits for onDeviceStateEvent to call it again.
	 * Both callbacks close the progress dialog shown by the row tap.
	 */
	private void addDevice() {
		HmLog.i(TAG, "addDevice isAdd:" + isAdd + ",mDeviceId:" + mDeviceId);
		if (!isAdd && !TextUtils.isEmpty(mDeviceId)) {
			int devicePresenceState = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
			HmLog.i(TAG, "addDevice devicePresenceState:" + devicePresenceState);
			if (devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
				// Set before the request starts, so a state event arriving while it is in flight
				// cannot start a second add.
				isAdd = true;
				new AddDeviceCommand(this, mDeviceId).execute(new RequestCallback() {
					@Override
					public void onError(HmError hmError) {
						Analytics.onEventWithParams(LanSearchAddActivity.this, "局域网", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "失败")));
						dismissDialog();
						// The toast ends with the numeric SDK error code.
						showToast(getString(R.string.warnning_request_failed) + "Errcode:" + hmError.intValue());
					}

					@Override
					public void onComplete() {
						Analytics.onEventWithParams(LanSearchAddActivity.this, "局域网", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "成功")));
						dismissDialog();
						HmLog.i(TAG, "add device success");
						// Other screens learn of the new device through event code 1022.
						EventBus.getDefault().post(new EventMessage<>(1022));
						// The id goes under the "deviceId" key, which NamingCameraActivity reads
						// in onCreate. Finishing here takes this screen off the back stack.
						startActivity(new Intent(LanSearchAddActivity.this, NamingCameraActivity.class).putExtra("deviceId", mDeviceId));
						finish();
					}
				});
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("局域网添加");
		Analytics.onPause(this);
	}

	/**
	 * 查询网络
	 */
	private void initData() {
		// Runs once, from onCreate, and is not refreshed later.
		int networkState = NetworkUtils2.getNetworkType(this);
		String wifiName = NetworkUtils2.getWifiName(this);
		// Search is enabled only when the network type equals 1 and the Wi-Fi name does not
		// contain "Care-". Otherwise the button is disabled and turns gray.
		boolean isEnable = !wifiName.contains("Care-") && networkState == 1;
		search_device_btn.setEnabled(isEnable);
		search_device_btn.setBackgroundResource(isEnable ? R.drawable.care_btn_selector : R.drawable.care_btn_gray_selector);
	}

	private void initView() {
		add_tips_view = findViewById(R.id.add_tips_view);
		listview_group = findViewById(R.id.listview_group);
		none_device_view = findViewById(R.id.none_device_view);
		add_tips_view.setVisibility(View.VISIBLE);
		listview_group.setVisibility(View.GONE);
		none_device_view.setVisibility(View.GONE);
		device_listView = findViewById(R.id.device_listView);
		lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
		device_listView.setAdapter(lanSearchDeviceAdapter);
		search_device_btn = findViewById(R.id.search_device_btn);
		// The activity handles clicks itself, and onClick dispatches on the view id.
		search_device_btn.setOnClickListener(this);
		device_count_tv = findViewById(R.id.device_count_tv);

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.search_device_btn:
			// Network type 0 shows the not-on-Wi-Fi toast and no search starts.
			if (NetworkUtils2.getNetworkType(this) == 0) {
				showToast(R.string.client_setwifi_not_wifi_tips);
			} else {
				// Clearing first means the count shown later covers only replies to this search.
				lanSearchDeviceList.clear();
				progressDialogs();
				// Stopping before starting restarts a search that may still be running from an
				// earlier tap.
				hmViewerUser.stopLansearch();
				hmViewerUser.startLansearch();
				// Removing the pending runnable first means repeated taps restart the 3.5 s window
				// rather than stack several timeouts.
				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 3500L);
			}
			break;
		case R.id.back_layout:
			// The search is stopped before the screen closes.
			hmViewerUser.stopLansearch();
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.lansearch_add_device);
		customTitleBar(R.layout.custom_title_bar_main, R.string.device_add_title, R.string.back_nav_item, 0, 2);
		AccountUtils.configure(this, true);
		hmViewerUser = HmSDK.getInstance();
		// Registers this activity for search results; onDestroy unregisters it.
		HmSDK.getInstance().addLanSearchCallback(this);
		// initView must run before initData, because initData reads search_device_btn.
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending runnable so it cannot touch views after destroy.
		handler.removeCallbacks(runnable);
		HmSDK.getInstance().removeLanSearchCallback(this);
	}

	@Override
	public void onLanSearchDevice(String license, String groupId, String deviceId, String deviceIp, OSType osType) {
		HmLog.i(TAG, "onLanSearchDevice  license:" + license + ",groupId:" + groupId + ",deviceId:" + deviceId + ",deviceIp:" + deviceIp + ",osType:" + osType.intValue());
		// A non-empty group id means the device is already in a group, so it is not offered.
		if (!TextUtils.isEmpty(groupId)) {
			HmLog.i(TAG, "this device has added groupId:" + groupId + ",deviceId:" + deviceId);
			return;
		}
		// Deduplicates by device id. For example, a camera that answers twice within the 3.5 s
		// window appears once. The adapter is not notified here; rows appear only when the
		// runnable runs.
		for (LanSearchDevice lanSearchDevice : lanSearchDeviceList) {
			String deviceId1 = lanSearchDevice.getDeviceId();
			if (deviceId1.equals(deviceId)) {
				return;
			}
		}
		LanSearchDevice lanSearchDevice = new LanSearchDevice();
		lanSearchDevice.setLicense(license);
		lanSearchDevice.setDeviceId(deviceId);
		lanSearchDevice.setDeviceIp(deviceIp);
		lanSearchDevice.setOsType(osType);
		if (!lanSearchDeviceList.contains(lanSearchDevice)) {
			lanSearchDeviceList.add(lanSearchDevice);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("局域网添加");
		Analytics.onResume(this);
	}

	/**
	 * Ends the search window. The button changes to the retry label, and the list title is
	 * formatted with the device count, e.g. 2.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			dismissDialog();
			hmViewerUser.stopLansearch();
			search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
			if (lanSearchDeviceList.size() > 0) {
				add_tips_view.setVisibility(View.GONE);
				listview_group.setVisibility(View.VISIBLE);
				none_device_view.setVisibility(View.GONE);
				device_count_tv.setText(String.format(getResources().getString(R.string.lansearch_device_list_title), lanSearchDeviceList.size()));
				lanSearchDeviceAdapter.notifyDataSetChanged();
			} else {
				add_tips_view.setVisibility(View.GONE);
				listview_group.setVisibility(View.GONE);
				none_device_view.setVisibility(View.VISIBLE);
			}
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
		String deviceId = deviceStateEvent.getDeviceId();
		int deviceState = deviceStateEvent.getDeviceState();
		HmLog.i(TAG, "onDeviceStateChange: mDeviceId:" + deviceId + ",deviceState:" + deviceState);
		if (deviceId.equals(mDeviceId)) {
			addDevice();
		}
	}

	/**
	 * Reads lanSearchDeviceList directly, and each row's id is its position.
	 */
	class LanSearchDeviceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return lanSearchDeviceList.size();
		}

		@Override
		public Object getItem(int position) {
			return lanSearchDeviceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DeviceViewHolder viewHolder;
			// A new row is inflated only when no recycled view is given; its holder is kept in the
			// view tag.
			if (convertView == null) {
				viewHolder = new DeviceViewHolder();
				convertView = LayoutInflater.from(LanSearchAddActivity.this).inflate(R.layout.lansearch_device_item, null);
				viewHolder.deviceTypeText = convertView.findViewById(R.id.device_type_tv);
				viewHolder.deviceIpText = convertView.findViewById(R.id.device_ip_tv);
				viewHolder.deviceIdText = convertView.findViewById(R.id.device_id_tv);
				viewHolder.addDeviceButton = convertView.findViewById(R.id.add_device_btn);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (DeviceViewHolder) convertView.getTag();
			}

			if (lanSearchDeviceList != null && lanSearchDeviceList.size() > 0) {
				LanSearchDevice device = lanSearchDeviceList.get(position);
				// LINUX devices get one type label, and every other OS type gets the default
				// device name label.
				if (device.getOsType() == OSType.LINUX) {
					viewHolder.deviceTypeText.setText(String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
				} else {
					viewHolder.deviceTypeText.setText(String.format(getString(R.string.device_type_label), getString(R.string.default_new_device_name)));
				}

				viewHolder.deviceIpText.setText(String.format(getString(R.string.device_ip_label), device.getDeviceIp()));
				viewHolder.deviceIdText.setText(String.format(getString(R.string.setting_device_id_label), device.getDeviceId()));
				// The listener is bound again on each call, so a recycled row always adds the
				// device now at its position.
				viewHolder.addDeviceButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing isAdd lets a device be tried again after an earlier attempt
						// failed.
						isAdd = false;
						mDeviceId = device.getDeviceId();
						progressDialogs();
						addDevice();
					}
				});
			}
			return convertView;
		}
	}

	class DeviceViewHolder {
		TextView deviceTypeText;
		TextView deviceIpText;
		TextView deviceIdText;
		Button addDeviceButton;
	}
}

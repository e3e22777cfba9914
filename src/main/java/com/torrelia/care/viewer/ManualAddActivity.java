/*
 * Searches the local network for devices that are not yet in a group and lets the user add one.
 * Tapping search clears the list and restarts the SDK LAN search. After 3 seconds the search stops
 * and the screen shows either the found list or the empty view. Adding is a chain: the row button
 * stores the device id and asks the device manager for a new group. The group id then arrives in
 * onNewGroupEvent, and addDevice binds the device to that group only once both ids are set and the
 * device's status is CANUSE. onAddDeviceEvent completes the flow.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.constraintlayout.widget.Group;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.LanSearchCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OSType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.NameCount;
import com.torrelia.care.event.TextValue;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.modelBean.LanSearchDevice;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.ap.ui.ApSettingMainActivity;
import com.torrelia.care.viewer.ap.ui.GiveCameraOneNameActivity;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.NetworkUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 局域网搜索添加界面-手动添加
 */
@TypeMarker
public class ManualAddActivity extends BaseActivity implements DeviceStateListener, LanSearchCallback {
	private DeviceManager deviceManager;
	private Group add_tips_view, listview_group, none_device_view;
	private ListView device_listView;
	private Button search_device_btn;
	private TextView device_count_tv;
	/**
	 * onLanSearchDevice fills this list during a search, and the adapter reads it. Each device id
	 * appears at most once, because the callback skips ids already listed.
	 */
	private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<>(0);
	private LanSearchDeviceAdapter lanSearchDeviceAdapter;
	/**
	 * Stops addDevice from calling addDeviceToGroup a second time after one tap. Each row button
	 * resets it to false.
	 */
	private boolean isAdd;
	private String mDeviceId, mGroupId;
	private HmSDK hmSDK;

	/**
	 * Runs 3000 ms after a search starts. It stops the search, relabels the button as retry, and
	 * chooses which view group to show by whether any device was collected. The adapter is
	 * refreshed only here, so devices found mid-search appear only when this runs.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			dismissDialog();
			hmSDK.stopLansearch();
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
	/**
	 * Used only to schedule the search timeout. Because it is bound to the main looper, the
	 * runnable always runs on the UI thread, where it can change views.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	class ViewHolder{
		TextView deviceTypeTv, deviceIdTv, deviceIpTv;
		Button addDeviceBtn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.lansearch_add_device);
		customTitleBar(R.layout.custom_title_bar_main, R.string.device_add_title, R.string.back_nav_item, 0,
				2);
		hmSDK = HmSDK.getInstance();
		// Both callbacks are removed in onDestroy. The pending timeout is removed there too, so it
		// cannot touch views after the screen is gone.
		hmSDK.addLanSearchCallback(this);
		hmSDK.addDeviceStateListener(this);
		deviceManager = DeviceManager.getInstance();
		initView();
	}

	private void initView() {
		add_tips_view = (Group) findViewById(R.id.add_tips_view);
		listview_group = (Group) findViewById(R.id.listview_group);
		none_device_view = (Group) findViewById(R.id.none_device_view);
		add_tips_view.setVisibility(View.VISIBLE);
		listview_group.setVisibility(View.GONE);
		none_device_view.setVisibility(View.GONE);
		device_listView = (ListView) findViewById(R.id.device_listView);
		lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
		device_listView.setAdapter(lanSearchDeviceAdapter);
		search_device_btn = (Button) findViewById(R.id.search_device_btn);
		search_device_btn.setOnClickListener(this);
		device_count_tv = (TextView) findViewById(R.id.device_count_tv);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("局域网添加");
		Analytics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("局域网添加");
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		hmSDK.removeLanSearchCallback(this);
		hmSDK.removeDeviceStateListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout://返回
			hmSDK.stopLansearch();
			finish();
			break;
		case R.id.search_device_btn://搜索设备
			// A network type of 0 blocks the search before it starts and shows the not-wifi toast.
			if (NetworkUtils.getNetworkType(this) == 0) {
				showToast(R.string.client_setwifi_not_wifi_tips);
				return;
			}
			lanSearchDeviceList.clear();
			progressDialogs();
			// Any running search is stopped before a new one starts, and any pending timeout is
			// removed before a new one is posted. Repeated taps therefore give a single 3-second
			// window, counted from the latest tap.
			hmSDK.stopLansearch();
			hmSDK.startLansearch();
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 3000);
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewGroupEvent(TextValue groupIdObj){
		mGroupId = groupIdObj.getText();
		HmLog.i(TAG, "onNewGroupEvent: mDeviceId:"+mDeviceId+",mGroupId:"+mGroupId);
		addDevice();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddDeviceEvent(NameCount o) {
		dismissDialog();
		// Success needs the event name to match the chosen device id and the count to equal
		// HM_OK's int value. Any earlier entry for this id is deleted before a new owned Device
		// carrying the group and user id is appended to the shared adapter list. Two events are
		// then posted, and the naming screen opens with the id.
		if (mDeviceId.equals(o.getName()) && o.getCount() == HmError.HM_OK.intValue()) {
			HmLog.i(TAG, "add device success");
			deviceManager.deleteDevice(mDeviceId);
			Device d = new Device();
			d.setDeviceId(mDeviceId);
			d.setGroupId(mGroupId);
			d.setOwner(true);
			d.setOwnerId(hmSDK.getUsrId());
			DeviceListViewAdapter.deviceList.add(d);
			EventBus.getDefault().post(new GenericBox(1022));
			EventBus.getDefault().post(new GenericBox(1000, mDeviceId));
			startActivity(new Intent(this, GiveCameraOneNameActivity.class).putExtra("deviceId", mDeviceId));
			finish();
		} else {
			HmLog.i(TAG, "add device fail err:" + o.getCount());
			showToast(R.string.add_failed_tips);
		}

	}

	@Override
	public void onLanSearchDevice(String uid, String id, String did, String ip, OSType deviceType) {
		HmLog.i(TAG, "onLanSearchDevice" + "  license:" + uid + ",groupId:" + id + ",deviceId:" + did + ",deviceIp:" + ip + ",osType:"+deviceType.intValue());
		// A non-empty group id means the device already belongs to a group, so it is not offered
		// for adding.
		if (!TextUtils.isEmpty(id)) {
			HmLog.i(TAG,"this device has added groupId:"+id+",deviceId:"+did);
			return;
		}
		for (LanSearchDevice d:lanSearchDeviceList) {
			if (d.getDeviceId().equals(did)) {
				return;
			}
		}
		LanSearchDevice lanSearchDevice = new LanSearchDevice();
		lanSearchDevice.setLicense(uid);
		lanSearchDevice.setDeviceId(did);
		lanSearchDevice.setDeviceIp(ip);
		lanSearchDevice.setOsType(deviceType);
		if (!lanSearchDeviceList.contains(lanSearchDevice)) {
			lanSearchDeviceList.add(lanSearchDevice);
		}
	}

	@Override
	public void onDeviceStateChange(String groupId, String deviceId, DevicePresenceState devicePresenceState) {
		HmLog.i(TAG, "onDeviceStateChange: mDeviceId:"+deviceId+",devicePresenceState:"+devicePresenceState.intValue());
		// State changes for other devices are ignored. For the chosen device, the new state is
		// cached and the add is retried, since the group id may already be known.
		if (deviceId.equals(mDeviceId)) {
			DeviceConfigCache.getInstance().putInt(deviceId, devicePresenceState.intValue());
			addDevice();
		}
	}

	private void addDevice(){
		HmLog.i(TAG, "addDevice isAdd:"+isAdd+",mDeviceId:"+mDeviceId+",mGroupId:"+mGroupId);
		// Example: right after a tap, mDeviceId is set but mGroupId is empty, so nothing happens.
		// When the group event fills mGroupId, the add goes ahead only if deviceManager reports
		// CANUSE. Otherwise a later state change for that device calls this again.
		if (!isAdd&&!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(mGroupId)) {
			int devicePresenceState = deviceManager.getDeviceStatus(mDeviceId);
			HmLog.i(TAG, "addDevice devicePresenceState:"+devicePresenceState);
			if (devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
				isAdd = true;
				deviceManager.addDeviceToGroup(mDeviceId,mGroupId);
			}
		}
	}

	class LanSearchDeviceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return lanSearchDeviceList.size();
		}

		@Override
		public Object getItem(int i) {
			return lanSearchDeviceList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			// Reuses the holder stored in a recycled row's tag, so findViewById runs only when a
			// new row is inflated.
			ViewHolder holder = null;
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(ManualAddActivity.this).inflate(R.layout.lansearch_device_item, null);
				holder.deviceTypeTv = (TextView) view.findViewById(R.id.device_type_tv);
				holder.deviceIpTv = (TextView) view.findViewById(R.id.device_ip_tv);
				holder.deviceIdTv = (TextView) view.findViewById(R.id.device_id_tv);
				holder.addDeviceBtn = (Button) view.findViewById(R.id.add_device_btn);
				view.setTag(holder);
			}else{
				holder = (ViewHolder) view.getTag();
			}
			if (lanSearchDeviceList != null && lanSearchDeviceList.size() > 0) {
				final LanSearchDevice lanSearchDevice = lanSearchDeviceList.get(i);
				// LINUX devices get one type label, and every other OS type gets the new-device
				// label.
				if (lanSearchDevice.getOsType() == OSType.LINUX) {
					holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
				} else {
					holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label), getString(R.string.default_new_device_name)));
				}
				holder.deviceIpTv.setText(String.format(getString(R.string.device_ip_label), lanSearchDevice.getDeviceIp()));
				holder.deviceIdTv.setText(String.format(getString(R.string.setting_device_id_label), lanSearchDevice.getDeviceId()));
				holder.addDeviceBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Resets isAdd, shows a progress dialog, records the id and clears
						// ApSettingMainActivity's static group id. It then requests a new group,
						// whose id comes back through onNewGroupEvent.
						isAdd = false;
						progressDialogs();
						mDeviceId = lanSearchDevice.getDeviceId();
						ApSettingMainActivity.mGroupId = "";
						deviceManager.createNewGroup();
					}
				});
			}
			return view;
		}
	}
}

/*
 * Shows the user's devices from DeviceManager's list, switches between that list and an
 * empty-state view, and opens live video for a tapped device. One Handler carries the UI updates:
 * list results, network banner changes and stopping the refresh spinner. That same handler is
 * shared with NetworkStateReceiver and CloudOrderHandler. EventBus subscribers, depending on the
 * event kind, reload the list from DeviceManager, ask the adapter to update, or only redraw.
 * Adding a device goes through the camera permission to a QR scanner, and its result under request
 * 8015 updates the adapter.
 */
package com.torrelia.care.viewer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.constant.CameraLensType;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.ItemInfo;
import com.torrelia.care.event.ProfileInfo;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.ap.ui.ApDirectFirstActivity;
import com.torrelia.care.viewer.broadcaseReceiver.NetworkStateReceiver;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cloud.payment.CloudOrderHandler;
import com.torrelia.care.viewer.message.CloudEventManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.NetworkUtils;
import com.torrelia.care.viewer.viewtools.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class DeviceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    public static String TAG = DeviceListFragment.class.getSimpleName();
    private SharedPreferences userInfo;
    /**
     * Last known network type from NetworkUtils; setShowContent treats 0 as no network.
     */
    private int connectstatus = 0;
    private TextView network_info_txt;
    private RelativeLayout ap_setting_rl;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout noneDeviceView;
    private ListView deviceListView;
    private Animation push_bottom_in, push_bottom_out, silde_up_out, silde_up_in;
    private DeviceListViewAdapter deviceListViewAdapter;
    private DeviceManager deviceManager;

    Context context;
    Device device;
    String userToken;
    String userId;
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Message codes: 1000 list result, 1001 stop refreshing, 4000 empty state, 9001 and
            // 9002 show and hide the network banner, and 9009 adapter update.
            switch (msg.what) {
                case 1000:
                    @SuppressWarnings("unchecked")
                    List<Device> list = (List<Device>) msg.obj;
                    // The list is applied only when present and arg1 is 0; an empty list switches
                    // to the empty-state view.
                    if (list != null && msg.arg1 == 0) {
                        deviceListViewAdapter.setDeviceList(list);
                        if (list.size() == 0) {
                            deviceListView.setVisibility(View.GONE);
                            noneDeviceView.setVisibility(View.VISIBLE);
                        } else {
                            noneDeviceView.setVisibility(View.GONE);
                            deviceListView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Whether or not the list was applied, the spinner stops and the pending
                    // fallback refreshRunnable is cancelled.
                    swipeRefreshLayout.setRefreshing(false);
                    handler.removeCallbacks(refreshRunnable);
                    break;

                case 9001:
                    network_info_txt.setVisibility(View.VISIBLE);
                    // Here connectstatus is read again from NetworkUtils, while 9002 takes the new
                    // type from arg1.
                    connectstatus = NetworkUtils.getNetworkType(context);
                    break;
                case 9002:
                    network_info_txt.setVisibility(View.GONE);
                    // This local shadows the field, so the assignment below reaches the field
                    // through DeviceListFragment.this.
                    int connectstatus = msg.arg1;
                    if (connectstatus != DeviceListFragment.this.connectstatus) {
                        DeviceListFragment.this.connectstatus = connectstatus;
                    }
                    break;
                case 9009:
                    deviceListViewAdapter.updateDeviceList();
                    break;
                case 1001:
                    swipeRefreshLayout.setRefreshing(false);
                    handler.removeCallbacks(refreshRunnable);
                    break;
                case 4000:
                    deviceListView.setVisibility(View.GONE);
                    noneDeviceView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
    NetworkStateReceiver deviceListReceiver;
    CloudOrderHandler cloudHandler;
    /**
     * Fallback that stops the spinner; onRefresh posts it 60 seconds after a pull, and a completed
     * refresh through the handler or refreshDeviceList cancels it.
     */
    Runnable refreshRunnable = new Runnable() {
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // The handler handed to CloudOrderHandler is the same one that updates this list.
        super.onAttach(activity);
        context = activity;
        userInfo = context.getSharedPreferences("", Context.MODE_PRIVATE);
        deviceManager = DeviceManager.getInstance();
        cloudHandler = new CloudOrderHandler(context, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_list_main, container, false);
        // From API 19 the title bar is padded by the status bar height so its content sits below
        // the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            ((RelativeLayout) view.findViewById(R.id.title_layout)).setPadding(0, AccountCodec.getStatusBarHeight(context), 0, 0);
        }
        network_info_txt = (TextView) view.findViewById(R.id.network_info_txt);
        view.findViewById(R.id.relayout_opt).setOnClickListener(this);
        silde_up_in = AnimationUtils.loadAnimation(context, R.anim.slide_up_in);
        silde_up_out = AnimationUtils.loadAnimation(context, R.anim.slide_up_out);
        push_bottom_in = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        push_bottom_out = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);

        ap_setting_rl = (RelativeLayout) view.findViewById(R.id.ap_setting_rl);
        ap_setting_rl.setOnClickListener(this);

        view.findViewById(R.id.add_device_img).setOnClickListener(this);
        noneDeviceView = (ConstraintLayout) view.findViewById(R.id.none_device_view);
        view.findViewById(R.id.play_rtmp_image).setOnClickListener(this);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.result_points);

        deviceListView = (ListView) view.findViewById(R.id.device_listView);
        deviceListView.setOnItemClickListener(this);

        // The adapter is created here and used by setShowContent and refreshDeviceList, which run
        // later in onActivityCreated.
        deviceListViewAdapter = new DeviceListViewAdapter(this, deviceListView);
        deviceListView.setAdapter(deviceListViewAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setShowContent runs first, creating the network receiver with the adapter and reading
        // the network type; the list is then filled from DeviceManager.
        setShowContent();
        userToken = HmSDK.getInstance().getUserToken();
        userId = HmSDK.getInstance().getUsrId();
        refreshDeviceList();
        // the token itself is a credential and is not written to the log
        HmLog.i(TAG, "userToken====" + (userToken == null ? "null" : "****"));
        HmLog.i(TAG, "userId====" + userId);
    }

    private void refreshDeviceList() {
        // Reads DeviceManager's current list; this method issues no request of its own.
        List<Device> list = deviceManager.getDeviceList();
        // On an empty list only the views switch; the spinner is left for refreshRunnable or a
        // handler message to stop.
        if (list.size() == 0) {
            deviceListView.setVisibility(View.GONE);
            noneDeviceView.setVisibility(View.VISIBLE);
        } else {
            // With devices present it refreshes the owner config, swaps the adapter data, stops
            // the spinner and cancels the fallback, then refreshes cloud calendars for the same
            // list.
            UserConfigCache.getInstance().refreshOwnerConfig(userId);
            deviceListViewAdapter.setDeviceList(list);
            noneDeviceView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            handler.removeCallbacks(refreshRunnable);

            CloudEventManager.getInstance().refreshCalendars(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(ItemInfo info) {
        // Every ItemInfo event, whatever its content, makes the adapter update its list.
        deviceListViewAdapter.updateDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupStateChange(GenericBox box) {
        // Each GenericBox subscriber receives every GenericBox and filters by kind; 1013 rereads
        // the whole list from DeviceManager.
        if (box.getKind() == 1013) {
            refreshDeviceList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChangedEvent(GenericBox box) {
        if (box.getKind() == 1022) {
            // After the update the adapter's static deviceList is checked; an empty one switches
            // to the empty view, and a non-empty one leaves the views as they are.
            deviceListViewAdapter.updateDeviceList();
            if (DeviceListViewAdapter.deviceList.size() == 0) {
                deviceListView.setVisibility(View.GONE);
                noneDeviceView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDeviceListView(GenericBox box) {
        int kind = box.getKind();
        // These kinds only redraw rows from the adapter's current data, without reloading the
        // list.
        if (kind == 1031 || kind == 1020 || kind == 1043 || kind == 1044 || kind == 1028) {
            deviceListViewAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewEventNotify(ProfileInfo event) {
        deviceListViewAdapter.notifyDataSetChanged();
    }

    private void setShowContent() {
        deviceListReceiver = new NetworkStateReceiver(context, handler, deviceListViewAdapter, deviceListView);
        // A type of 0 means no network and shows a long toast; the receiver is created either way.
        connectstatus = NetworkUtils.getNetworkType(context);

        if (connectstatus == 0) {
            Toast.makeText(context, R.string.net_type_prompt, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_rtmp_image:
                startActivity(new Intent(context, WebVideoActivity.class));
                break;
            case R.id.relayout_opt:
            // Both the option button and the add icon go through the camera permission check
            // before scanning.
            case R.id.add_device_img:
                applyCameraPermission();
                break;
            case R.id.ap_setting_rl: //强制跳转到AP模式的绑定设备流程
                Intent intent = new Intent(context, ApDirectFirstActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int which, long id) {
        // The status is compared as text, so only an exact 0 counts as no connection.
        String networkstatus = String.valueOf(NetworkUtils.getNetworkStatus(context));
        device = (Device) listView.getAdapter().getItem(which);
        // A null item stops here, before any status lookup.
        if (device == null) return;
        @SuppressWarnings("static-access")
        int state = DeviceManager.getInstance().getDeviceStatus(device.getDeviceId());

        if (networkstatus.equals("0")) {
            Toast.makeText(context, R.string.warnning_no_internet_connection, Toast.LENGTH_SHORT).show();
        } else if (DevicePresenceState.ONLINE.intValue() == state || DevicePresenceState.CANUSE.intValue() == state) {
            startIntent(device.getGroupId(), device.getDeviceId());
        } else if (DevicePresenceState.OFFLINE.intValue() == state) {
            showToast(R.string.warnning_streamer_offline);
        } else {
            showToast(R.string.warnning_streamer_offline);
        }
    }

    private void startIntent(String groupId, String deviceId) {
        // The lens type comes from the first camera in the device's cached config, with NORMAL as
        // the default when the list is null or empty.
        List<CameraInfo> cameraInfoList = DeviceConfigCache.getInstance().getConfig(deviceId).getCameraInfoList();
        int lensType = CameraLensType.NORMAL.intValue();
        if (cameraInfoList != null && cameraInfoList.size() > 0) {
            CameraInfo cameraInfo = cameraInfoList.get(0);
            lensType = cameraInfo.getLensType();
        }
        Intent intent = new Intent(context, LiveVideoActivity_.class);
        // 360 and 720 lenses mark the stream as fisheye with setupMode 0; other lenses send only
        // the two ids.
        if (lensType == CameraLensType.LENS_360.intValue() || lensType == CameraLensType.LENS_720.intValue()) {
            intent.putExtra("isfisheyecamera", true);
            intent.putExtra("setupMode", 0);
        }
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the field cleared, so a later pass cannot unregister it
        // again.
        if (deviceListReceiver != null) {
            deviceListReceiver.unregister();
            deviceListReceiver = null;
        }
        deviceListViewAdapter.destory();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 8015 is the request code from addDevice; only RESULT_OK updates the list.
            case 8015:
                if (resultCode == Activity.RESULT_OK) {
                    deviceListViewAdapter.updateDeviceList();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("我的设备");
    }


    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("我的设备");
    }


    @Override
    public void onRefresh() {
        // The reread waits 2 seconds, then refreshRunnable is posted 60 seconds later so the
        // spinner stops even if nothing else cancels it; removeCallbacks drops every queued copy
        // of that Runnable.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshDeviceList();
                handler.postDelayed(refreshRunnable, 60000);
            }

        }, 2000);
    }


    private void applyCameraPermission() {//获取相机权限，兼容6.0系统动态获取权限
        // From Android 6.0 the camera permission is granted at run time. If it is missing, it is
        // requested with code 1 on the host activity and addDevice is not called on this path. If
        // it is already granted, or on older versions, scanning starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                addDevice();
            }
        } else {
            addDevice();
        }
    }

    public void addDevice() {
        Intent intent = new Intent();
        intent.setClass(context, CaptureActivity.class);
        // The scanner opens in share-device mode, and its result comes back with request 8015 to
        // onActivityResult.
        intent.putExtra("qrcode_type", CaptureActivity.QRCODE_TYPE_SHARE_DEVICE);
        startActivityForResult(intent, 8015);
    }
}

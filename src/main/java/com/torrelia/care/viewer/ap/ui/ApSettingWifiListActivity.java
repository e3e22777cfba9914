/*
 * Lets the user choose a Wi-Fi network for a camera reached through its access point. onCreate
 * reads ssid, gateip and groupId from the intent, registers for SDK device-state and Wi-Fi-list
 * callbacks, and starts reConnectDevice. Until the device is usable, connectRunnable calls
 * connectDeviceByAP every 5 seconds. The device id is resolved from the gateway IP, and once its
 * state is CANUSE (checked at once in connectDevice or later in onDeviceStateChange), getWifiList
 * stops the loop and sends one list request. onGetWifiList passes a matching, successful reply
 * through the handler, which shows the list or an empty layout. A 30-second WifiListTimeoutTask
 * shows the empty layout if no list was handled. Choosing a network asks for a password, calls
 * DeviceManager.addDeviceToGroupByAp and moves on to ApSettingWaitingActivity.
 */
package com.torrelia.care.viewer.ap.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.GetWifiListCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ApSettingWifiListActivity extends BaseActivity implements AdapterView.OnItemClickListener, DeviceStateListener,
        GetWifiListCallback {
    private WifiDataAdapter mAdapter;
    /**
     * Replaced whole by the SDK's list in onGetWifiList; the adapter and onItemClick index
     * straight into it, so positions match what is shown.
     */
    private List<String> wifiList = new ArrayList<String>();
    /**
     * The handler acts only on MSG_WIFILIST.
     */
    public static final int MSG_WIFILIST = 1000;
    public static final int MSG_SELECT_WIFI_SUCCESS = 1001;
    public static final int MSG_SELECT_WIFI_FAILED = 1002;
    private Dialog mAddCameraDlg;
    private String mSsid;
    /**
     * Starts as an empty string, so the TextUtils.isEmpty checks treat the device as unresolved
     * until an id is found for the gateway IP.
     */
    private String mDeviceId = "";
    private String mGateIp;
    private HmSDK hmSDK;
    /**
     * Holds the id of the latest list request; replies with any other id are ignored in
     * onGetWifiList.
     */
    private int getWifiListReqId;
    private ListView mWifiListview;
    private LinearLayout option_layout;
    private String mGroupId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView refresh_iv;
    private LinearLayout wifilist_none_layout;
    private LinearLayout search_wifi_ll;
    private ImageView search_wifi_iv;
    private AnimationDrawable animation;
    private TextView title_tv;
    /**
     * Set true once a list request is issued, after which reConnectDevice asks for the list
     * directly instead of reconnecting; it is not reset afterwards.
     */
    private boolean connected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_setting_wifi_list);
        customTitleBar(R.layout.custom_title_bar_with_cancel_btn, R.string.client_ap_setting_wifilist_title, 0, R.string.cancel_btn, -1);

        hmSDK = HmSDK.getInstance();
        mSsid = getIntent().getStringExtra("ssid");
        mGateIp = getIntent().getStringExtra("gateip");
        mGroupId = getIntent().getStringExtra("groupId");
        HmLog.i(TAG, "connectDevice: mSsid:" + mSsid + ",mGateIp:" + mGateIp + ",mGroupId:" + mGroupId);
        // Both registrations are undone in onDestroy; the state listener is also removed as soon
        // as a list request starts.
        hmSDK.addDeviceStateListener(this);
        hmSDK.addGetWifiListCallback(this);
        initView();
        reConnectDevice();

    }

    private void initView() {
        title_tv = findViewById(R.id.title_tv);
        wifilist_none_layout = (LinearLayout) findViewById(R.id.wifilist_none_layout);
        search_wifi_ll = (LinearLayout) findViewById(R.id.search_wifi_ll);
        refresh_iv = (ImageView) findViewById(R.id.refresh_iv);
        refresh_iv.setOnClickListener(this);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        mWifiListview = (ListView) findViewById(R.id.wifi_list_view);
        mWifiListview.setOnItemClickListener(this);
        mAdapter = new WifiDataAdapter();
        mWifiListview.setAdapter(mAdapter);
        // The list stays hidden until the handler receives a non-empty list.
        mWifiListview.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reConnectDevice();
                    }
                });
        swipeRefreshLayout
                .setColorSchemeResources(R.color.red, R.color.blue,
                        R.color.result_points);
        findViewById(R.id.option_tv).setVisibility(View.GONE);
        option_layout = findViewById(R.id.option_layout);
        option_layout.setOnClickListener(this);
        // The option area shows a refresh icon but stays invisible until a non-empty list is
        // displayed.
        opt_icon_image = (ImageView) findViewById(R.id.option_iv);
        opt_icon_image.setVisibility(View.VISIBLE);
        opt_icon_image.setImageResource(R.drawable.store_refresh);
        option_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * All timeout tasks share this timer; timeoutTask points to the newest one, which is the only
     * one allowed to act.
     */
    private Timer timer = new Timer();
    private WifiListTimeoutTask timeoutTask;

    /**
     * Drops any existing AP link and restarts the connect loop; removing before posting keeps only
     * one loop running. If DeviceManager already reports the resolved id as CANUSE, the list is
     * requested at once; otherwise the screen waits for onDeviceStateChange.
     */
    private void connectDevice() {
        hmSDK.disconnectDeviceByAP(mGateIp);
        handler.removeCallbacks(connectRunnable);
        handler.post(connectRunnable);
        DeviceIdBySsidInfo deviceIdByIP = hmSDK.getDeviceIdByIP(mGateIp);
        if (deviceIdByIP != null) {
            mDeviceId = deviceIdByIP.deviceId;
            HmLog.i(TAG, "connectDevice: mDeviceId:" + mDeviceId);
            if (!TextUtils.isEmpty(mDeviceId) && DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DevicePresenceState.CANUSE.intValue()) {
                HmLog.i(TAG, "connectDevice: getWifiList");
                getWifiList();
            }
        }
    }

    private void getWifiList() {
        // Posted through the handler so the flag changes and view updates run in order with the
        // handler's other work, whether the call comes from an SDK callback or the UI.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Resetting the flag lets the pending timeout act if this request goes unanswered.
                getWifiList = false;
                connected = true;
                handler.removeCallbacks(connectRunnable);
                title_tv.setVisibility(View.GONE);
                mWifiListview.setVisibility(View.GONE);
                wifilist_none_layout.setVisibility(View.GONE);
                getWifiListReqId = hmSDK.getWifiList(mDeviceId);
                // The device is already usable, so further state changes would only trigger
                // duplicate list requests.
                hmSDK.removeDeviceStateListener(ApSettingWifiListActivity.this);
            }
        });
    }

    private void reConnectDevice() {
        // Each call schedules its own 30-second timeout on the shared timer. Only the latest timeout
        // acts, and only if no list has been handled since the flag was last reset.
        timeoutTask = new WifiListTimeoutTask();
        timer.schedule(timeoutTask, 30000);
        startAnimation();
        if (connected) {
            getWifiList();
        } else {
            connectDevice();
        }
    }

    /**
     * Hands the id, group, SSID and password to DeviceManager, then passes the device id to the
     * waiting screen and closes this one.
     */
    private void setWifiAndNotifyDeviceToGrp(String ssid, String password) {
        HmLog.i(TAG, "setWifiAndNotifyDeviceToGrp , mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId + "ssid:" + ssid);
        DeviceManager.getInstance().addDeviceToGroupByAp(mDeviceId, mGroupId, ssid, password);
        Intent intent = new Intent(ApSettingWifiListActivity.this, ApSettingWaitingActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                userCancel();
                break;
            case R.id.option_layout:
                // Disabled until the handler re-enables it when a list arrives, so repeated taps
                // cannot pile up searches.
                option_layout.setClickable(false);
                reConnectDevice();
                break;
            case R.id.refresh_iv:
                reConnectDevice();
                break;
        }
    }

    /**
     * Stops every pending action (timeouts, the connect loop and the AP link) before leaving.
     */
    private void userCancel() {
        timer.cancel();
        handler.removeCallbacks(connectRunnable);
        hmSDK.disconnectDeviceByAP(mGateIp);
        backToMainActivity();
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        showWifiSetDlg(wifiList.get(i));
    }

    /**
     * Any dialog that is still open is closed first, so only one shows. The password is sent as
     * typed, and an empty field is sent as an empty string.
     */
    public void showWifiSetDlg(final String ssid) {
        if (mAddCameraDlg != null && mAddCameraDlg.isShowing()) {
            mAddCameraDlg.dismiss();
            mAddCameraDlg = null;
        }
        View v = LayoutInflater.from(this).inflate(R.layout.wifi_choose_dialog, null);
        final EditText passwordEdit = v.findViewById(R.id.wifi_password);
        mAddCameraDlg = new AlertDialog.Builder(this)
                .setMessage(R.string.client_ap_setting_wifilist_connect_dialog_tips)
                .setView(v)
                .setTitle(R.string.wifi_set_controller_pswd_placeholer)
                .setPositiveButton(R.string.client_ap_setting_wifilist_goto_connect_wifi_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String password = passwordEdit.getText().toString();
                        progressDialogs();
                        setWifiAndNotifyDeviceToGrp(ssid, password);
                        mAdapter.notifyDataSetChanged();
                    }

                }).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        mAddCameraDlg.show();
    }

    /**
     * If the id is still unknown, it is looked up from the gateway IP. In both branches the list
     * is requested only when the state is CANUSE and the event's id equals mDeviceId, and that
     * state is first stored in DeviceConfigCache.
     */
    @Override
    public void onDeviceStateChange(String deviceName, String deviceId, DevicePresenceState devicePresenceState) {
        HmLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        if (TextUtils.isEmpty(mDeviceId)) {
            HmLog.i(TAG, "mDeviceId is empty");
            DeviceIdBySsidInfo deviceIdByIP = hmSDK.getDeviceIdByIP(mGateIp);
            if (deviceIdByIP != null) {
                mDeviceId = deviceIdByIP.deviceId;
                HmLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
                if (!TextUtils.isEmpty(mDeviceId)) {
                    HmLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
                    if (devicePresenceState == DevicePresenceState.CANUSE && mDeviceId.equals(deviceId)) {
                        DeviceConfigCache.getInstance().putInt(deviceId, devicePresenceState.intValue());
                        getWifiList();
                    }
                }
            }
        } else {
            HmLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DevicePresenceState.CANUSE && mDeviceId.equals(deviceId)) {
                DeviceConfigCache.getInstance().putInt(deviceId, devicePresenceState.intValue());
                getWifiList();
            }
        }
    }

    @Override
    public void onGetWifiList(int reqId, List<String> lists, HmError hmError) {
        HmLog.i(TAG, "onGetWifiList: requestId:" + reqId + ",hmError:" + hmError);
        // Stale replies from earlier requests and error replies are dropped, so an error leaves
        // the 30-second timeout to show the empty layout.
        if (getWifiListReqId == reqId && hmError == HmError.HM_OK) {
            // The list may be null; the handler treats null like an empty list.
            wifiList = lists;
            stopAnimation();
            handler.sendEmptyMessage(MSG_WIFILIST);
        }
    }

    /**
     * Created per reConnectDevice call and run once on the timer's thread.
     */
    class WifiListTimeoutTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Acts only if no list has been handled since the last request, and only if
                    // this is the newest task. Example: refreshes at 0 s and 10 s give tasks
                    // firing at 30 s and 40 s; the 30 s one does nothing, and the 40 s one acts
                    // unless a list arrived.
                    if (!getWifiList && timeoutTask == WifiListTimeoutTask.this) {
                        handler.removeCallbacks(connectRunnable);
                        // This is TimerTask.cancel on this task, not a cancel of the shared timer.
                        cancel();
                        swipeRefreshLayout.setRefreshing(false);
                        HmLog.e(TAG, "run:getListFailed##################################");
                        stopAnimation();
                        wifilist_none_layout.setVisibility(View.VISIBLE);
                        search_wifi_ll.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WIFILIST) {
                // Marks the list as handled so any pending timeout task does nothing.
                getWifiList = true;
                search_wifi_ll.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                option_layout.setClickable(true);
                // A null or empty list shows the empty layout and hides the option button.
                if (wifiList != null && wifiList.size() > 0) {
                    title_tv.setVisibility(View.VISIBLE);
                    option_layout.setVisibility(View.VISIBLE);
                    mWifiListview.setVisibility(View.VISIBLE);
                    wifilist_none_layout.setVisibility(View.GONE);
                    mWifiListview.setVisibility(View.VISIBLE);
                    mWifiListview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    title_tv.setVisibility(View.GONE);
                    option_layout.setVisibility(View.INVISIBLE);
                    mWifiListview.setVisibility(View.GONE);
                    wifilist_none_layout.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * Calls connectDeviceByAP every 5000 ms until removed. Removal happens when the list request
     * starts, on timeout, on user cancel or destroy, or at the next connectDevice.
     */
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            HmLog.i(TAG, "--connectDeviceByAP--");
            hmSDK.connectDeviceByAP(mGateIp);
            handler.postDelayed(this, 5000);
        }
    };
    /**
     * False from the moment a list request is issued until the handler processes MSG_WIFILIST; the
     * timeout task reads it.
     */
    private boolean getWifiList;

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    public static class WifiViewHolder {
        TextView wifiNameText;
    }

    public class WifiDataAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return wifiList.size();
        }

        @Override
        public Object getItem(int i) {
            return wifiList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            WifiViewHolder holder ;
            // A recycled row already carries its holder in the tag; a new row is inflated and
            // tagged.
            if (convertView == null) {
                convertView = LayoutInflater.from(ApSettingWifiListActivity.this).inflate(R.layout.wifi_list_item, null);
                holder = new WifiViewHolder();
                holder.wifiNameText = convertView.findViewById(R.id.wifi_name_txt);
                convertView.setTag(holder);
            } else {
                holder = (WifiViewHolder) convertView.getTag();
            }
            String wifiName = wifiList.get(i);
            // Names starting with a backslash are treated as escaped bytes: every backslash-x pair
            // is removed and the remaining hex is decoded. For example, a name written as
            // backslash-x-4-8 then backslash-x-6-9 becomes 4869, which decodes to the bytes 0x48
            // 0x69, or Hi.
            if (wifiName.startsWith("\\")) {
                wifiName = wifiName.replaceAll("\\\\x", "");
                wifiName = hexStringToString(wifiName);
                holder.wifiNameText.setText(wifiName);
            } else {
                holder.wifiNameText.setText(wifiName);
            }
            return convertView;
        }
    }

    /**
     * Returns null for null or empty input. Spaces are removed, and each two hex digits become one
     * byte, so an odd final digit is dropped. A pair that fails to parse prints a stack trace and
     * leaves that byte as 0. The bytes are then decoded as UTF-8.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    private void startAnimation() {
        search_wifi_ll.setVisibility(View.VISIBLE);
        animation.start();

    }

    /**
     * Stopping is posted to the main looper, so this can be called from SDK callback threads such
     * as onGetWifiList.
     */
    private void stopAnimation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters both SDK callbacks and stops the timer and the connect loop, so nothing
        // calls back into this finished activity.
        super.onDestroy();
        hmSDK.removeDeviceStateListener(this);
        timer.cancel();
        handler.removeCallbacks(connectRunnable);
        hmSDK.removeGetWifiListCallback(this);
    }
}

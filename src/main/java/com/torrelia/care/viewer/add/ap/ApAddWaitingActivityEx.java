/*
 * Adds a camera by way of its own Wi-Fi hotspot. It joins the chosen hotspot, checks every second
 * until the phone is on a network whose SSID contains "-AP", then asks the SDK every 2 seconds to
 * connect to the device at that network's gateway IP. Once the device reports as usable, either at
 * once or through device-state events, it fetches the Wi-Fi networks the camera can see and then
 * sends the add command with the home SSID and password. Success opens the naming screen; a
 * 90-second deadline or an add error shows the failure view. The flags listenBroadcast and
 * listenDeviceState decide which listeners still act, and the Timer plus main-thread Handler carry
 * the repeating and delayed steps.
 */
package com.torrelia.care.viewer.add.ap;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.bean.WiFiInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.SetWiFiStatusCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.SetDeviceNetStatus;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.AHCCommand.AddDeviceCommand;
import com.torrelia.care.viewer.AHCCommand.WifiListCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.NamingCameraActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.wifi.WifiConnector;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.WifiScanner;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.WifiInfoHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.dao.DeviceInfoManager;

/**
 * Screen shown while the phone pairs with a camera over its hotspot; implements
 * SetWiFiStatusCallback only to satisfy the SDK interface.
 */
@TypeMarker
public class ApAddWaitingActivityEx extends BaseActivity  implements SetWiFiStatusCallback {
    /**
     * SDK singleton set in initData; used to connect to, disconnect from and look up the device by
     * gateway IP.
     */
    private HmSDK hmViewer;

    private WifiManager wifiManager;

    /**
     * mDeviceId starts from the intent extra and may be replaced by getDeviceIdByIP or by the add
     * command's result; mGateIp is set once the phone is on the hotspot; mSsid and mPwd are the
     * home network details sent to the camera.
     */
    private String mDeviceId, mGateIp, mSsid, mPwd, mGroupId;

    /**
     * One Timer for the whole screen: getWifiList, showFailView, userCancel and onDestroy cancel
     * it, and a cancelled java.util.Timer cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    /**
     * Runs the 90-second timeout and the connectAP retries on the main thread;
     * removeCallbacksAndMessages(null) clears both at once.
     */
    private Handler mMainHandler = new Handler(
            Looper.getMainLooper());


    private long startTime, endTime;

    private TextView percentage_text_tv;

    private HorizontalProgressBar progressBar;

    private TextView progressPercentage;

    private RelativeLayout linear;

    /**
     * Number of connectHotpot attempts so far; the tenth attempt starts the hotspot polling even
     * if every attempt failed.
     */
    private int count;

    /**
     * Subscription for the once-a-second hotspot check; disposed when the hotspot is found, on
     * failure, on cancel and on destroy.
     */
    private Disposable curWifiDispos;
    /**
     * The camera hotspot picked on the previous screen, read from the "selected_ap" extra;
     * initData assumes it is present.
     */
    private ScanResult mScanResult;
    /**
     * Chooses which screen the retry button opens.
     */
    private boolean isConfigSettingWifi;

    /**
     * Armed only after the add command is sent, so the connectivity receiver ignores the network
     * changes caused by joining the hotspot.
     */
    private boolean listenBroadcast;
    /**
     * Cleared once getWifiList or showFailView runs, so later device-state events cannot start the
     * Wi-Fi list query a second time.
     */
    private boolean listenDeviceState = true;
    private boolean isAddDeviceEvent = true;
    private Button retry_btn;
    private TextView select_other_tv;
    private Group connect_failed_group;
    private ImageView search_wifi_iv;
    private TextView wait_desc_tv;
    /**
     * Reacts to connectivity changes: after the add request is out, if the phone lands on some
     * other connected network, it stops listening and tries to join the home network mSsid.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!listenBroadcast) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                WifiInfoHelper currentWifiInfo = new WifiInfoHelper().load(ApAddWaitingActivityEx.this);
                HmLog.e(TAG, "onReceive: currentWifiInfo:" + currentWifiInfo.toString());
                String currentSsid = currentWifiInfo.getSsid();
                // Uses contains rather than equals, so any current SSID that includes mSsid counts
                // as already on the home network.
                if (currentWifiInfo.isConnected() && !TextUtils.isEmpty(currentSsid) && !currentSsid.contains(mSsid)) {
                    listenBroadcast = false;
                    connectSpecificWifi();
                }
            }

        }
    };

    /**
     * Posted for 90 seconds in initData; removed when the add command completes or fails with
     * anything but a timeout.
     */
    Runnable TimeoutRunnable = () -> {
        HmLog.e(TAG, "add device time out!");
        showFailView();
    };



    /**
     * Runs on the Timer's background thread every 2 seconds from startConnectDevice, repeating the
     * SDK connect to the gateway until the timer is cancelled.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            HmLog.i(TAG, "--connectDeviceByAP--");
            hmViewer.connectDeviceByAP(mGateIp);
            WifiInfoHelper currentWifiInfo = new WifiInfoHelper().load(ApAddWaitingActivityEx.this);
            HmLog.i(TAG, "connectDeviceByAP getCurWifiInfo: " + currentWifiInfo.toString());
        }
    };

    /**
     * Drives the progress bar over 20 seconds with 1-second ticks, moving it only on certain
     * elapsed seconds.
     */
    CountDownTimer timerProgress = new CountDownTimer(20000, 1000) {

        @Override
        public void onTick(final long millisUntilFinished) {

            // Seconds elapsed plus one, by integer division: with 19990 ms left, 19990 / 1000 = 19
            // and 21 - 19 = 2, giving 10%; with 4990 ms left, 21 - 4 = 17, giving 80%. Ticks
            // between the listed values leave the bar unchanged.
            long sum = 21 - millisUntilFinished / 1000;
            if (sum == 2) {
                progressBar.setProgress(10);
                progressPercentage.setText("10%");
            } else if (sum == 4) {
                progressBar.setProgress(25);
                progressPercentage.setText("25%");
            } else if (sum == 8) {
                progressBar.setProgress(45);
                progressPercentage.setText("45%");
            } else if (sum == 10) {
                progressBar.setProgress(55);
                progressPercentage.setText("55%");
            } else if (sum == 13) {
                progressBar.setProgress(60);
                progressPercentage.setText("60%");
            } else if (sum == 16) {
                progressBar.setProgress(75);
                progressPercentage.setText("75%");
            }else if (sum == 17) {
                progressBar.setProgress(80);
                progressPercentage.setText("80%");
            } else if (sum == 20) {
                progressBar.setProgress(90);
                progressPercentage.setText("90%");
            }
        }

        @Override
        public void onFinish() {
            // Holds at 90%; this timer never shows 100%, so the bar waits there until success or
            // failure.
            progressBar.setProgress(90);
            progressPercentage.setText("90%");
        }
    };

    /**
     * Sends the home SSID and password to the camera through AddDeviceCommand, then arms the
     * connectivity receiver; success hands off to the naming screen and failure shows the failure
     * view.
     */
    private void addDeviceByAP() {
        percentage_text_tv.setText(R.string.phone_waits_camera_network);
        search_wifi_iv.setBackgroundResource(R.drawable.connect04);
        AddDeviceCommand addDeviceCommand = new AddDeviceCommand(this, mGroupId, mDeviceId, mSsid, mPwd);
        addDeviceCommand.execute(new RequestCallback() {
            @Override
            public void onComplete() {
                // The command's result replaces the device ID before it is passed on as the
                // "deviceId" extra.
                mDeviceId = addDeviceCommand.getResult();
                isAddDeviceEvent = false;
                mMainHandler.removeCallbacks(TimeoutRunnable);
                endTime = System.currentTimeMillis();
                long val = endTime - startTime;
                // Clears the group ID that ApAddSelectWiFiActivity keeps in a static field, so the
                // next add flow does not reuse it.
                ApAddSelectWiFiActivity.mGroupId = "";
                startActivity(new Intent(ApAddWaitingActivityEx.this, NamingCameraActivity.class).putExtra("deviceId", mDeviceId));
                finish();

            }

            @Override
            public void onError(HmError m) {
                // An SDK timeout is ignored here: the failure view is not shown and the 90-second
                // TimeoutRunnable stays posted to decide the outcome.
                if (m == HmError.HM_ERR_TIME_OUT) {

                } else {
                    isAddDeviceEvent = false;
                    mMainHandler.removeCallbacks(TimeoutRunnable);
                    endTime = System.currentTimeMillis();
                    long val = endTime - startTime;

                    showFailView();
                }
            }
        });
        // Set after execute returns, so the receiver can react as soon as the request is under
        // way.
        listenBroadcast = true;
    }

    /**
     * Tries to join the camera hotspot up to once a second. A successful join, or the tenth
     * attempt, switches to polling the current network; otherwise it reposts itself. For example,
     * if every join fails, attempts run at about 0 to 9 seconds and polling begins near 10
     * seconds.
     */
    private void connectAP() {
        if (wifiManager == null) {
            return;
        }
        count++;
        boolean result = connectHotpot();
        HmLog.i(TAG, "connectHotpot result:" + result + ",count:" + count);
        if (result || count >= 10) {
            //每秒检查是否已连上设备热点，连上后开始连接设备
            curWifiDispos = Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            WifiInfoHelper currentWifiInfo = new WifiInfoHelper().load(ApAddWaitingActivityEx.this);
                            HmLog.i(TAG, "connectAP getCurWifiInfo: " + currentWifiInfo.toString());
                            if (currentWifiInfo.isConnected() && currentWifiInfo.getSsid().contains("-AP")) {
                                // Disposed before going on, so startConnectDevice runs only once
                                // per polling run.
                                curWifiDispos.dispose();
                                mGateIp = currentWifiInfo.getGatewayIp();
                                if (mGateIp.equals("0.0.0.0")) {
                                    mGateIp = "192.168.66.1";
                                }
                                startConnectDevice();
                            }
                        }
                    });

        } else {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectAP();
                }
            }, 1000);
        }

    }

    /**
     * Joins mScanResult, reusing a saved configuration that matches its SSID and security when one
     * exists; otherwise it adds a new network with a null password. It returns the connector's
     * result.
     */
    private boolean connectHotpot() {
        boolean connectResult;
        String security = WifiConnector.WifiSsidHelper.getSecurity(mScanResult);
        WifiConfiguration existingConfig = WifiConnector.getWifiConfiguration(wifiManager, mScanResult, security);

        if (existingConfig == null) {
            // The value of this setting, 10 when it is missing, is passed unchanged as the last
            // argument to connectToNewNetwork.
            int networkIdToConnect = Settings.Secure.getInt(getContentResolver(), Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);
            connectResult = WifiConnector.connectToNewNetwork(this,wifiManager, mScanResult, null, networkIdToConnect);
            HmLog.i(TAG, "connectToNewNetwork result:" + connectResult);
        } else {
            connectResult = WifiConnector.connectToConfiguredNetwork(this,wifiManager, existingConfig, true);
            HmLog.i(TAG, "connectToConfiguredNetwork config:" + existingConfig + ",result:" + connectResult);
        }
        return connectResult;
    }

    /**
     * Scans and joins the first result whose SSID exactly equals mSsid, using the same
     * saved-or-new choice as connectHotpot; the break limits it to one attempt, and no match does
     * nothing. The result is only logged.
     */
    private void connectSpecificWifi() {
        List<ScanResult> scanResults = new WifiScanner(this).getScanResults();
        boolean connectResult;
        for (ScanResult scanResult : scanResults) {
            if (!scanResult.SSID.equals(mSsid)) {
                continue;
            }
            String security = WifiConnector.WifiSsidHelper.getSecurity(scanResult);
            WifiConfiguration existingConfig = WifiConnector.getWifiConfiguration(wifiManager, scanResult, security);
            if (existingConfig == null) {
                int networkIdToConnect = Settings.Secure.getInt(getContentResolver(), Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);
                connectResult = WifiConnector.connectToNewNetwork(this,wifiManager, scanResult, null, networkIdToConnect);
                HmLog.i(TAG, "connectSpecificWifi result:" + connectResult);
            } else {
                connectResult = WifiConnector.connectToConfiguredNetwork(this,wifiManager, existingConfig, true);
                HmLog.i(TAG, "connectSpecificWifi config:" + existingConfig + ",result:" + connectResult);
            }
            break;
        }
    }

    /**
     * Stops device-state handling and the connect polling, then asks the camera which networks it
     * sees. An empty or null list, or one containing mSsid, goes straight to adding; an error, or
     * a list without mSsid, asks the user through openDialogMessage.
     */
    private void getWifiList() {
        listenDeviceState = false;
        timer.cancel();
        WifiListCommand wifiListCommand = new WifiListCommand(this, mDeviceId);
        wifiListCommand.execute(new RequestCallback() {
            @Override
            public void onError(HmError m) {
                openDialogMessage();
            }

            @Override
            public void onComplete() {
                List<WiFiInfo> wifiInfoList = wifiListCommand.getResult();
                if (wifiInfoList == null || wifiInfoList.size() == 0) {
                    addDeviceByAP();
                    return;
                }
                for (WiFiInfo wiFiInfo : wifiInfoList) {
                    if (mSsid.equals(wiFiInfo.getWifiSSID())) {
                        addDeviceByAP();
                        return;
                    }
                }
                openDialogMessage();
            }
        });
    }

    /**
     * Must run after initView, since connectAP's later steps, the progress animation and the
     * countdown all touch views. It reads the extras, starts the 90-second deadline, begins
     * joining the hotspot, starts both progress displays and registers the connectivity receiver.
     */
    private void initData() {
        hmViewer = HmSDK.getInstance();
        wifiManager = (WifiManager) (getApplicationContext()).getSystemService(Context.WIFI_SERVICE);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        mSsid = getIntent().getStringExtra("ssid");
        mPwd = getIntent().getStringExtra("wifi_pwd");
        mScanResult =getIntent().getParcelableExtra("selected_ap");
        isConfigSettingWifi = getIntent().getBooleanExtra("configSettingWifi",false);
        HmLog.i(TAG,"mScanResult:"+ mScanResult.toString());
        mMainHandler.postDelayed(TimeoutRunnable, 90000);
        connectAP();
        progressBar.startAnim(800);
        timerProgress.start();
        // onDestroy unregisters with the same model test, so the receiver is always removed from
        // the manager it was registered with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0以上
            String model = Build.MODEL;
            if (model.contains("V1818A") && model.contains("A3000") && model.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } else {
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Binds the views and sets the searching state: first search image and "searching" text,
     * progress area shown, option layout hidden.
     */
    private void initView() {
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        progressBar = findViewById(R.id.progressBar);
        progressPercentage = findViewById(R.id.progress_percentage);
        linear = findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        select_other_tv = findViewById(R.id.select_other_tv);
        select_other_tv.setText(getString(R.string.select_other_way_add_label)+">");
        retry_btn = findViewById(R.id.retry_btn);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        search_wifi_iv.setBackgroundResource(R.drawable.connect01);
        percentage_text_tv.setText(R.string.camera_search_in);
        retry_btn.setOnClickListener(this);
    }

    /**
     * Lets the user choose whether to add the camera even though the home SSID was not in its
     * Wi-Fi list. If the screen is already finishing, it adds without asking.
     */
    private void openDialogMessage() {
        if (isFinishing()) {
            // 页面正在关闭，不显示Dialog
            addDeviceByAP();
        } else {
            // Posted with runOnUiThread so the dialog is built on the main thread whatever thread
            // the command callback used.
            runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.alert_title);
                // The tip string is formatted with mSsid. The dialog can't be cancelled, so the
                // user must choose: No closes the screen and Yes goes on to add.
                builder.setMessage(String.format(getString(R.string.camera_not_support_24g_wifi_tips),mSsid));
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.no_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        finish();
                    }
                });
                builder.setPositiveButton(R.string.yes_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        addDeviceByAP();
                    }
                });
                builder.show();
            });


        }
    }

    /**
     * Ends the wait and shows the failure state. It stops the hotspot polling, device-state
     * handling and the connect timer, hides the progress views and shows the retry group and the
     * other-way option; the 90-second deadline is not removed here.
     */
    private void showFailView() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        isAddDeviceEvent = false;
        listenDeviceState = false;
        timer.cancel();
        search_wifi_iv.setVisibility(View.GONE);
        wait_desc_tv.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.GONE);
        connect_failed_group.setVisibility(View.VISIBLE);
        select_other_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the 2-second connect task at once, then looks up the device ID by gateway IP. If
     * DeviceManager already lists that device as usable, the Wi-Fi list is fetched now; otherwise
     * onDeviceStateEvent waits for a usable state.
     */
    private void startConnectDevice() {
        timer.schedule(timerTask, 0, 2000);
        DeviceIdBySsidInfo deviceIdBySsidInfo = hmViewer.getDeviceIdByIP(mGateIp);
        if (deviceIdBySsidInfo == null) {
            return;
        }
        mDeviceId = deviceIdBySsidInfo.deviceId;
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        if (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DevicePresenceState.CANUSE.intValue()) {
            getWifiList();
        }
    }

    /**
     * Stops every pending step (polling, handler posts, timer), drops the hotspot link, and
     * returns to the main screen before finishing.
     */
    private void userCancel() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        mMainHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        hmViewer.disconnectDeviceByAP(mGateIp);
        backToMainActivity();
        finish();
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same cleanup as the cancel button.
        super.onBackPressed();
        userCancel();

    }

    /**
     * The back layout cancels the flow; retry restarts it from the hotspot setup screen, or from
     * the direct reset screen when isConfigSettingWifi is set, and finishes this one.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_layout) {
            userCancel();
        }else if (id == R.id.retry_btn){
            if (!isConfigSettingWifi){
                startActivity(new Intent(this, com.torrelia.care.viewer.ap.ui.ApSettingMainActivity.class));
                finish();
            }else {
                startActivity(new Intent(this, ApDirectResetActivity.class));
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_setting_watting);
        startTime = System.currentTimeMillis();
        customTitleBar(R.layout.custom_title_bar_with_cancel_btn, R.string.client_ap_setting_connect_ipc_loading_title, 0, R.string.cancel_btn, -1);
        // Kept false while this screen is active; onDestroy sets it back to true.
        CareViewerApplication.needChangeNetStatus = false;
        AccountUtils.configure(this, true);
        // The SDK has no Wi-Fi status registration (onStatusUpdate is never called): the wait
        // follows its own polling, device-state events and 90-second deadline.
        initView();
        initData();
    }

    @Override
    public void onStatusUpdate(int statusCode, SetDeviceNetStatus status) {

    }

    /**
     * Releases everything this screen started: the hotspot link, the animation, the polling, the
     * receiver, handler posts and the timer, then restores the application's network-status flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hmViewer.disconnectDeviceByAP(mGateIp);
        if (progressBar != null) {
            progressBar.stopAnim();
        }
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0以上
            String model = Build.MODEL;
            if (model.contains("V1818A") && model.contains("A3000") && model.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            } else {
                unregisterReceiver(receiver);
            }
        } else {
            unregisterReceiver(receiver);
        }

        mMainHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        CareViewerApplication.needChangeNetStatus = true;
    }

    /**
     * Called on the main thread for each device presence change; it moves on only when the changed
     * device is the one on this hotspot and it is usable.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        if (!listenDeviceState) {
            return;
        }
        String deviceId = event.getDeviceId();
        int devicePresenceState = event.getDeviceState();
        HmLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        // With no ID yet, it looks one up by gateway IP and acts only if the event's state is
        // usable and its ID matches the looked-up one.
        if (TextUtils.isEmpty(mDeviceId)) {
            HmLog.i(TAG, "mDeviceId is empty");
            DeviceIdBySsidInfo deviceIdBySsidInfo = hmViewer.getDeviceIdByIP(mGateIp);
            if (deviceIdBySsidInfo != null) {
                mDeviceId = deviceIdBySsidInfo.deviceId;
                HmLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
                if (!TextUtils.isEmpty(mDeviceId)) {
                    HmLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
                    if (devicePresenceState == DevicePresenceState.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                        DeviceInfoManager.getInstance().updateDeviceState(deviceId, devicePresenceState);
                        getWifiList();
                    }
                }
            }
        } else {
            HmLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            // With an ID already held, a usable event first refreshes the ID from the gateway
            // lookup when that returns a non-empty one, then requires the event's ID to match.
            if (devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
                DeviceIdBySsidInfo deviceIdBySsidInfo = hmViewer.getDeviceIdByIP(mGateIp);
                if (deviceIdBySsidInfo != null && !TextUtils.isEmpty(deviceIdBySsidInfo.deviceId)) {
                    mDeviceId = deviceIdBySsidInfo.deviceId;
                }
                if (mDeviceId.equals(deviceId)) {
                    DeviceInfoManager.getInstance().updateDeviceState(deviceId, devicePresenceState);
                    getWifiList();
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    /**
     * Opens the other-ways screen without finishing this one, so the pairing wait keeps running
     * behind it.
     */
    public void selectOtherWay(View view) {
        startActivity(new Intent(this,OtherWayAddDeviceActivity.class));
    }
}

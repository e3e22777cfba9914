/*
 * Keeps a camera reachable over its own Wi-Fi hotspot connected, then serves as that device's home
 * screen. The ssid and gateway IP come in through the launching intent. A timer asks HmSDK to
 * connect through that gateway every two seconds until the device is usable. Success is detected
 * either by a direct status check at start-up or by a DeviceStateEvent for the same device id.
 * connectDeviceSuccess then stops polling, sets canWatch, checks the device clock and fills the
 * views. The click handler routes to live video, messages, SD-card playback, settings or Wi-Fi
 * setup. Leaving by the disconnect button or onDestroy cancels the timer and disconnects the
 * gateway.
 */
package com.torrelia.care.viewer.add.ap.direct;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.CameraLensType;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.AHCCommand.DeviceTimeQueryCommand;
import com.torrelia.care.viewer.AHCCommand.SdCardQueryCommand;
import com.torrelia.care.viewer.AHCCommand.SwitchSceneCommand;
import com.torrelia.care.viewer.AHCCommand.SyncDeviceTimeCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.ap.ui.ApSettingWifiListActivity;
import com.torrelia.care.viewer.cache.ImageCache;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.SceneModeSettingActivity;
import com.torrelia.care.viewer.timeLine.TimeLineActivity_;
import com.torrelia.care.viewer.timeLine.TimeLineView;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.WifiInfoHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.dao.DeviceInfoManager;

@TypeMarker
public class ApDirectDeviceActivityEx extends BaseActivity {
    private TextView current_wifi_tv, device_name_tv, mode_tv;
    private String mSsid, mGateIp, deviceName, mDeviceId;
    private Button disconnect_ap_btn, config_setting_wifi_btn;
    private RelativeLayout watch_video_rl;
    private View history_video_layout;
    private ImageView mode_set_img, alarm_message_img, cloud_video_img, setting_menu_img,
            device_status_iv, device_screenshot;
    private WifiManager wifiManager;

    /**
     * Bound to the main looper so the delayed live-video launch in startIntent runs on the UI
     * thread; onDestroy clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs timerTask on its own background thread. Cancelling a Timer is permanent and repeat
     * calls have no effect, so connectDeviceSuccess, userCancel and onDestroy can all cancel it
     * safely.
     */
    private Timer timer = new Timer();
    /**
     * Becomes true once connectDeviceSuccess has run; it gates the watch button and makes later
     * success signals no-ops.
     */
    private boolean canWatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_list_layout);
        clearNotification();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the two-second live-video launch,
        // so no activity starts after this one is gone.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        // Releases the SDK connection for the gateway even when userCancel has already done so.
        HmSDK.getInstance().disconnectDeviceByAP(mGateIp);
    }

    private void clearNotification() {
        NotificationManager notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifier == null) {
            return;
        }
        // Clears the notification posted with id 1000 and no tag.
        notifier.cancel(1000);
    }

    private void initView() {
        device_name_tv = findViewById(R.id.device_name_tv);
        current_wifi_tv = findViewById(R.id.current_wifi_tv);
        watch_video_rl = findViewById(R.id.watch_video_rl);
        // All click listeners point at this activity, and onClick dispatches on the view id.
        watch_video_rl.setOnClickListener(this);
        disconnect_ap_btn = findViewById(R.id.disconnect_ap_btn);
        config_setting_wifi_btn = findViewById(R.id.config_setting_wifi_btn);
        disconnect_ap_btn.setOnClickListener(this);
        config_setting_wifi_btn.setOnClickListener(this);
        device_status_iv = findViewById(R.id.device_status_iv);
        device_screenshot = findViewById(R.id.device_screenshot);
        mode_set_img = findViewById(R.id.mode_set_img);
        alarm_message_img = findViewById(R.id.alarm_message_img);
        cloud_video_img = findViewById(R.id.cloud_video_img);
        history_video_layout = findViewById(R.id.history_video_layout);
        setting_menu_img = findViewById(R.id.setting_menu_img);

        mode_set_img.setOnClickListener(this);
        alarm_message_img.setOnClickListener(this);
        cloud_video_img.setOnClickListener(this);
        history_video_layout.setOnClickListener(this);
        setting_menu_img.setOnClickListener(this);

        mode_tv = findViewById(R.id.mode_tv);
    }

    private void initData() {
        // The progress dialog stays up until connectDeviceSuccess or refreshView dismisses it.
        progressDialogs(true);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // mGateIp is the key for every SDK connect, disconnect and device-id lookup in this class.
        mSsid = getIntent().getStringExtra("ssid");
        mGateIp = getIntent().getStringExtra("gateip");
        startConnectDevice();
    }

    private void startConnectDevice() {
        // A delay of 0 and a period of 2000 ms make the first connect attempt immediate, then
        // every two seconds until the timer is cancelled.
        timer.schedule(timerTask, 0, 2000);
        // The device may already be known and usable, in which case success is reached without
        // waiting for an event.
        DeviceIdBySsidInfo deviceIdBySsidInfo = HmSDK.getInstance().getDeviceIdByIP(mGateIp);
        if (deviceIdBySsidInfo != null) {
            mDeviceId = deviceIdBySsidInfo.deviceId;
            if (TextUtils.isEmpty(mDeviceId)) {
                // With no id yet, polling continues and onDeviceStateEvent fills mDeviceId later.
                return;
            }
            if (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DevicePresenceState.CANUSE.intValue()) {
                connectDeviceSuccess();
            }
        }
    }

    /**
     * Runs on the Timer thread, not the UI thread. The WifiInfoHelper is built only to log the
     * current Wi-Fi state.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            HmLog.i(TAG, "--connectDeviceByAP--");
            //一直在连接这个热点下的设备
            HmSDK.getInstance().connectDeviceByAP(mGateIp);
            WifiInfoHelper wifiInfo = new WifiInfoHelper().withContext(ApDirectDeviceActivityEx.this);
            HmLog.i(TAG, "connectDeviceByAP getCurWifiInfo: " + wifiInfo.toString());
        }
    };

    /**
     * Delivered on the main thread. Only the usable state is acted on; any other state is logged
     * and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        String deviceId = event.getDeviceId();
        int devicePresenceState = event.getDeviceState();
        HmLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        if (devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
            // The id is looked up again on each event because the start-up lookup may have found
            // nothing. A null lookup keeps the previous id.
            DeviceIdBySsidInfo deviceIdBySsidInfo = HmSDK.getInstance().getDeviceIdByIP(mGateIp);
            if (deviceIdBySsidInfo != null) {
                mDeviceId = deviceIdBySsidInfo.deviceId;
            }
            // Events for other devices are ignored. The usable state is stored before the success
            // path reads the device config.
            if (mDeviceId != null && mDeviceId.equals(deviceId)) {
                DeviceInfoManager.getInstance().updateDeviceState(deviceId, devicePresenceState);
                connectDeviceSuccess();
            }

        }
    }

    private void connectDeviceSuccess() {
        // Both the start-up check and repeated events can arrive here, so only the first call
        // proceeds.
        if (canWatch) {
            return;
        }
        timer.cancel();
        dismissDialog();
        canWatch = true;
        deviceName = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId).getDeviceInfo().getDeviceName();
        DeviceTimeQueryCommand timeQuery = new DeviceTimeQueryCommand(this, mDeviceId);
        timeQuery.execute(new RequestCallback() {
            @Override
            public void onComplete() {
                String time = timeQuery.getTime();
                if (TextUtils.isEmpty(time)) {
                    return;
                }
                String dateStr = "";
                // Old-format times are cut to their first 16 characters, so "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-dd HH:mm". A shorter string throws, dateStr stays "", the
                // comparison below fails and the sync prompt appears.
                if (AppUtils.isOldVersion()) {
                    try {
                        dateStr = time.substring(0, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dateStr = DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                }
                // Minute precision: any difference of one minute or more, including a minute
                // boundary crossed between query and check, opens the sync prompt.
                if (!dateStr.equals(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm"))) {
                    openSyncTimeDialog();
                }
            }

            // A failed time query is ignored, so no sync prompt is shown.
            @Override
            public void onError(HmError error) {

            }

        });
        // The view is filled right away without waiting for the time query.
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceNameEvent(EventMessage eventMessage) {
        // Only messages of type 1020 carry a new name. Its trimmed form is shown through the name
        // label format.
        if (eventMessage.getType() == 1020) {
            deviceName = eventMessage.getData().toString();
            device_name_tv.setText(String.format(getString(R.string.setting_device_name_label), deviceName.trim()));
        }
    }

    private void refreshView() {
        // runOnUiThread runs immediately when already on the UI thread and posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                device_screenshot.setTag(mDeviceId);
                ImageCache.getInstance().displayImage(mDeviceId, device_screenshot);

                device_status_iv.setBackgroundResource(R.drawable.shape_device_state);
                // Falls back to the default name when the device config has none.
                device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
                current_wifi_tv.setText(getString(R.string.ap_direct_device_current_wifi_tips) + " " + mSsid);
                refreshSceneMode();
            }
        });
    }

    private void openSyncTimeDialog() {
        showAlertDialog(getString(R.string.ap_mode_sync_time_tips), new SyncTimeClickListener(this));
    }

    /**
     * Static, so it carries no implicit reference to the outer activity; it reaches the activity
     * only through its field.
     */
    private static class SyncTimeClickListener implements DialogInterface.OnClickListener {

        private ApDirectDeviceActivityEx activity;

        public SyncTimeClickListener(ApDirectDeviceActivityEx activity) {
            WeakReference<ApDirectDeviceActivityEx> activityWeakReference = new WeakReference<>(activity);
            this.activity = activityWeakReference.get();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is dismissed only while the activity is alive, but the sync commands are
            // sent either way.
            if (!activity.isDestroyed()) {
                dialog.dismiss();
            }
            // Two commands are sent that differ only in their last argument, 0 then 1. Both send
            // current time in whole seconds, so 12,345 ms becomes 12 and the milliseconds are
            // dropped. No callback is passed.
            new SyncDeviceTimeCommand(activity, activity.mDeviceId, DateUtils.getTimeZoneId(),
                    DateUtils.getCurrentTimeMillis() / 1000, 0).execute(null);
            new SyncDeviceTimeCommand(activity, activity.mDeviceId, DateUtils.getTimeZoneId(),
                    DateUtils.getCurrentTimeMillis() / 1000, 1).execute(null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.watch_video_rl: {
                // Live video opens only after a connection succeeded; before that a request-failed
                // toast is shown.
                if (canWatch) {
                    startIntent();
                } else {
                    showToast(R.string.warnning_request_failed);
                }
            }
            break;
            case R.id.disconnect_ap_btn:
                userCancel();
                break;
            case R.id.config_setting_wifi_btn: {
                Intent intent = new Intent(this, ApSettingWifiListActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                // Copies this activity's own extras, such as ssid and gateip, into the Wi-Fi setup
                // intent alongside the device id.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
            break;
            // Scene mode cannot be changed in hotspot mode, so only a toast is shown.
            case R.id.mode_set_img:
                showToast(R.string.ap_mode_not_support_tips);
                break;
            case R.id.alarm_message_img: {
                Intent intent = new Intent(this, ApDirectMessageActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("ap_mode", true);
                startActivity(intent);
            }
            break;
            case R.id.cloud_video_img:

                showToast(R.string.ap_mode_not_support_tips);
                break;
            case R.id.history_video_layout: {
                // Playback opens only when the SD-card query reports a non-zero count. A zero
                // count or a query error both show the same no-card toast.
                progressDialogs();
                SdCardQueryCommand sdCardQuery = new SdCardQueryCommand(this, mDeviceId);
                sdCardQuery.execute(new RequestCallback() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                        if (sdCardQuery.count == 0) {
                            showToast(R.string.warnning_sd_card_not_found);
                        } else {
                            Intent intent = new Intent(ApDirectDeviceActivityEx.this, TimeLineActivity_.class);
                            intent.putExtra("deviceId", mDeviceId);
                            intent.putExtra("device_name", deviceName);
                            intent.putExtra("time_line_mode", TimeLineView.TIME_LINE_MODE_RECORD);
                            // Here the fisheye flag comes from DeviceManager, whereas startIntent
                            // derives it from the first camera's lens type.
                            intent.putExtra("isfisheyecamera",
                                    DeviceManager.getInstance().isFisheyeCamera(mDeviceId));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(HmError error) {
                        dismissDialog();
                        showToast(R.string.warnning_sd_card_not_found);
                    }
                });

            }
            break;
            case R.id.setting_menu_img: {
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("ap_mode", true);
                startActivity(intent);
            }
            break;

        }
    }

    /**
     * Stops polling before disconnecting so the timer cannot reconnect in between. It then drops
     * the phone's Wi-Fi, returns to the main screen and finishes.
     */
    private void userCancel() {
        timer.cancel();
        HmSDK.getInstance().disconnectDeviceByAP(mGateIp);
        disConnectWiFi();
        backToMainActivity();
        finish();
    }

    private void disConnectWiFi() {
        if (wifiManager == null) {
            return;
        }
        // A null or empty list returns early, skipping both disableNetwork and disconnect.
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null || existingConfigs.size() <= 0) {
            return;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            // Saved SSIDs may be wrapped in double quotes, so "\"Cam\"" becomes Cam before it is
            // compared with mSsid. A null or empty SSID compares as "".
            String ssid = !TextUtils.isEmpty(existingConfig.SSID) ? existingConfig.SSID.replace("\"", "") : "";

            if (ssid.equals(mSsid)) {
                // Only the first matching saved network is disabled. The disconnect below runs
                // whether or not a match was found.
                wifiManager.disableNetwork(existingConfig.networkId);
                break;
            }
        }
        wifiManager.disconnect();
    }

    private void startIntent() {
        progressDialogs();
        // The launch runs 2000 ms later on the main looper. onDestroy cancels it if the activity
        // goes away first.
        handler.postDelayed(() -> {
            List<CameraInfo> cameraInfoList = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId).getCameraInfoList();
            int lensType = CameraLensType.NORMAL.intValue();
            // Only the first camera's lens type is checked; with no camera info the type stays
            // NORMAL.
            if (cameraInfoList != null && cameraInfoList.size() > 0) {
                lensType = cameraInfoList.get(0).getLensType();

            }

            Intent intent = new Intent(ApDirectDeviceActivityEx.this, LiveVideoActivity_.class);
            // The fisheye extra is added only for the 360, 720 and no-crop 360 lens types; for any
            // other type it is absent.
            if (lensType == CameraLensType.LENS_360.intValue() ||
                    lensType == CameraLensType.LENS_720.intValue() ||
                    lensType == CameraLensType.NOCROP360.intValue()) {

                intent.putExtra("isfisheyecamera", true);
            }

            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("ap_mode", true);

            startActivity(intent);
            dismissDialog();
        }, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start use the same page name, so each resume/pause pair marks one
        // visit.
        Analytics.onPageEnd("热点直连");
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("热点直连");
        Analytics.onResume(this);
    }

    /**
     * super is not called, so Back opens the launcher instead of finishing this activity, and the
     * hotspot connection remains.
     */
    @Override
    public void onBackPressed() {
        startLauncher();
    }

    /**
     * On success the mode icon and text are refreshed. On error the command's failure list is
     * shown for the device.
     */
    private void switchScene(String deviceId, int sceneId) {

        progressDialogs();
        SwitchSceneCommand sceneCommand = new SwitchSceneCommand(this, deviceId, sceneId);
        sceneCommand.execute(new RequestCallback() {
            @Override
            public void onComplete() {
                dismissDialog();
                refreshSceneMode();
            }

            @Override
            public void onError(HmError error) {
                dismissDialog();
                showFailListDialog(deviceId, sceneCommand.getFailList());
            }
        });
    }

    /**
     * The dialog cannot be dismissed by touching outside it. OK opens scene-mode settings for the
     * given device.
     */
    private void openSceneDialog(String deviceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.devicelist_mode_not_open_tips);
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                Intent intent = new Intent(ApDirectDeviceActivityEx.this, SceneModeSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        builder.show();

    }

    /**
     * Maps the device's current scene id to an icon and caption. An id matching none of the four
     * cases leaves both views unchanged.
     */
    private void refreshSceneMode() {
        int curSceneId = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId).getCurSceneId();
        if (curSceneId == SceneID.NO_MODE.intValue()) {
            mode_set_img.setImageResource(R.drawable.mode_close);
            mode_tv.setText(R.string.devicelist_mode_switch_tips);
        } else if (curSceneId == SceneID.SLEEP.intValue()) {
            mode_set_img.setImageResource(R.drawable.sleep_mode);
            mode_tv.setText(R.string.alarm_sleep_mode_tips);
        } else if (curSceneId == SceneID.HOME.intValue()) {
            mode_set_img.setImageResource(R.drawable.home_mode);
            mode_tv.setText(R.string.alarm_home_mode_tips);
        } else if (curSceneId == SceneID.AWAY.intValue()) {
            mode_set_img.setImageResource(R.drawable.away_mode);
            mode_tv.setText(R.string.alarm_away_mode_tips);
        }
    }
}

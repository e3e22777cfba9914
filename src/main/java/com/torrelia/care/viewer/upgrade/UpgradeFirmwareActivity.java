/*
 * Sends the downloaded firmware to one device and follows the update until it finishes. onCreate
 * starts the update through FirmwareUpdateManager; UpdateState events on the main thread drive a
 * bar where upload covers 0–50 and recovery 50–100, and COMPLETE switches to the success group.
 * For an old device, recovery also starts a LAN search restarted every five seconds and listens
 * for device state changes; a search hit on the device's IP or id adopts the reported id and shows
 * success. The success button then either posts GenericBox(1035) and closes, or, for an old
 * device, creates a group and adds the device once it is usable. The back key never leaves this
 * screen.
 */
package com.torrelia.care.viewer.upgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.LanSearchCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OSType;
import com.ixvevan.client.constant.UpdateStatus;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.NameCount;
import com.torrelia.care.event.TextValue;
import com.torrelia.care.event.UpdateState;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.ap.ui.GiveCameraOneNameActivity;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.FirmwareUpdateManager;
import com.torrelia.care.viewer.utils.WaveInterpolator;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class UpgradeFirmwareActivity extends BaseActivity implements
        DeviceStateListener, LanSearchCallback {

    /**
     * mGroupId is filled from the TextValue event after a new group is requested; mDeviceId can be
     * replaced by the id a LAN search reports.
     */
    private String mGroupId, mDeviceId;
    private Group upgrading_group, upgrade_success_group;
    private ProgressBar upgrade_progressBar;
    private TextView upgrade_progress_tv, upgrade_tips_tv, upgrade_warning_tv;
    private Button retry_upgrade_btn, upgrade_success_btn;
    private ImageView error_icon_iv, upgrade_progress_iv;
    /**
     * isAdd lets addDevice request the group add at most once until the add dialog is confirmed
     * again; isSchedule keeps the timer from being scheduled twice, since scheduling the same
     * TimerTask again throws IllegalStateException.
     */
    private boolean isAdd, isSchedule;
    private DeviceManager deviceManager;
    private HmSDK hmSDK;
    private Timer timer = new Timer();
    // Periodically restarts the LAN search
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer's own background thread; stopping first makes each tick begin a
            // fresh search.
            hmSDK.stopLansearch();
            hmSDK.startLansearch();
        }
    };

    private boolean upgradeOldDevice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.upgrade_firmware_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.upgrade_firmware_title,
                R.string.back_nav_item, 0, 2);
        mDeviceId = getIntent().getStringExtra("deviceId");
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        hmSDK = HmSDK.getInstance();
        deviceManager = DeviceManager.getInstance();
        initView();
        upgradeFirmware();
    }

    private void initView() {
        upgrading_group = findViewById(R.id.upgrading_group);
        upgrade_success_group = findViewById(R.id.upgrade_success_group);
        upgrade_progressBar = findViewById(R.id.upgrade_progressBar);
        upgrade_progress_tv = findViewById(R.id.upgrade_progress_tv);
        upgrade_tips_tv = findViewById(R.id.upgrade_tips_tv);
        upgrade_warning_tv = findViewById(R.id.upgrade_warning_tv);

        retry_upgrade_btn = findViewById(R.id.retry_upgrade_btn);
        retry_upgrade_btn.setOnClickListener(this);

        upgrade_success_btn = findViewById(R.id.upgrade_success_btn);
        upgrade_success_btn.setOnClickListener(this);

        error_icon_iv = findViewById(R.id.error_icon_iv);
        upgrade_progress_iv = findViewById(R.id.upgrade_progress_iv);
    }

    private void upgradeFirmware() {
        startAlphaBreathAnimation();
        FirmwareUpdateManager.getInstance().updateDeviceVersion(mDeviceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVersionStatus(UpdateState updateState) {
        // The version field is compared with the device id; a mismatch or any error gives the same
        // failure state as UpdateStatus.ERROR.
        if (updateState.getVersion().equals(mDeviceId) && updateState.getError() == HmError.HM_OK) {
            UpdateStatus updateStatus = updateState.getStatus();
            int value = updateState.getProgress();
            int progress = 0;
            // Uploading fills the first half of the bar, recovering the second half
            if (updateStatus == UpdateStatus.UPLOAD) {
                // Integer division: an upload value of 37 gives 18, and a recover value of 37
                // gives 50 + 18 = 68.
                progress = (int) Math.floor(value / 2);
                upgrade_tips_tv.setText(getString(R.string.upgrade_send_firmware_tips));
            } else if (updateStatus == UpdateStatus.RECORVER) {
                progress = 50 + (int) Math.floor(value / 2);
                upgrade_tips_tv.setText(getString(R.string.upgrade_recover_device_tips));
                // Only for old devices and only on the first recover event: registers this
                // activity for search results and state changes, then runs the search timer at
                // once and every 5000 ms.
                if (upgradeOldDevice && !isSchedule) {
                    isSchedule = true;
                    hmSDK.addLanSearchCallback(this);
                    hmSDK.addDeviceStateListener(this);
                    timer.schedule(timerTask, 0, 5000);
                }
            } else if (updateStatus == UpdateStatus.COMPLETE) {
                progress = 100;
                upgrading_group.setVisibility(View.GONE);
                upgrade_success_group.setVisibility(View.VISIBLE);
            } else if (updateStatus == UpdateStatus.ERROR) {
                // Clears the bar and text, offers retry and returns early so the shared progress
                // update below does not overwrite the cleared bar. The error icon appears only
                // while the upgrading group is still shown.
                upgrade_progressBar.setProgress(0);
                upgrade_progress_tv.setText("");
                if (upgrading_group.getVisibility() == View.VISIBLE) {
                    error_icon_iv.setVisibility(View.VISIBLE);
                }
                retry_upgrade_btn.setVisibility(View.VISIBLE);
                upgrade_warning_tv.setVisibility(View.GONE);
                upgrade_tips_tv.setText(getString(R.string.upgrade_firmware_failed_tips));
                return;
            }
            // Any status not matched above leaves progress at 0, so the bar reads "0%".
            upgrade_progressBar.setProgress(progress);
            upgrade_progress_tv.setText(progress + "%");
        } else {
            upgrade_progressBar.setProgress(0);
            upgrade_progress_tv.setText("");
            if (upgrading_group.getVisibility() == View.VISIBLE) {
                error_icon_iv.setVisibility(View.VISIBLE);
            }
            retry_upgrade_btn.setVisibility(View.VISIBLE);
            upgrade_warning_tv.setVisibility(View.GONE);
            upgrade_tips_tv.setText(getString(R.string.upgrade_firmware_failed_tips));
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_upgrade_btn:
                // Retry restarts the whole chain at the version check, keeping the device id and
                // the old-device flag.
                Intent intent = new Intent(this, CheckVersionActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("upgrade_old_device", upgradeOldDevice);
                startActivity(intent);
                finish();
                break;
            case R.id.upgrade_success_btn:
                // Old devices must be added to a new group before leaving; otherwise
                // GenericBox(1035) is posted and the screen closes.
                if (upgradeOldDevice) {
                    openAddDeviceDialog();
                } else {
                    EventBus.getDefault().post(new GenericBox(1035));
                    finish();
                }
                break;

            case R.id.back_layout:
                backPressed();
                break;
            default:
                break;
        }
    }

    private void startAlphaBreathAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(upgrade_progress_iv, "alpha", 0f, 1f);
        alpha.setDuration(2000);
        alpha.setInterpolator(new WaveInterpolator());
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.start();
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never closes this screen; it only shows the
        // cannot-exit message.
        backPressed();
    }

    private void backPressed() {
        openDialogMessage(R.string.alert_title,
                getString(R.string.upgrade_firmware_cant_exit_tips));
    }

    @Override
    protected void onDestroy() {
        // Unregisters both SDK callbacks and cancels the timer so no search restarts after the
        // activity is gone.
        super.onDestroy();
        hmSDK.removeLanSearchCallback(this);
        hmSDK.removeDeviceStateListener(this);
        timer.cancel();
    }


    @Override
    public void onLanSearchDevice(String groupId, String deviceName, final String deviceId,
                                  String deviceIp, OSType osType) {
        HmLog.i(TAG, "onLanSearchDevice deviceId:" + deviceId + ",deviceIp:" + deviceIp);
        // Matches when mDeviceId equals either the reported IP or the reported id, then adopts the
        // reported id so later state changes and the group add use it. View changes go through
        // runOnUiThread so they run on the main thread whichever thread delivers the callback.
        if (mDeviceId.equals(deviceIp) || mDeviceId.equals(deviceId)) {
            mDeviceId = deviceId;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upgrading_group.setVisibility(View.GONE);
                    upgrade_success_group.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDeviceStateChange(String groupId, String deviceId, DevicePresenceState state) {
        HmLog.i(TAG, "onDeviceStateChange: mDeviceId:" + deviceId + ",devicePresenceState:" + state.intValue());
        // Only the upgraded device counts: its presence state is cached in DeviceConfigCache, then
        // addDevice is tried again, which proceeds only once a group exists and the device is
        // usable.
        if (deviceId.equals(mDeviceId)) {
            DeviceConfigCache.getInstance().putInt(deviceId, state.intValue());
            addDevice();
        }
    }

    private void openAddDeviceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.add_device_to_list_btn);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.device_add_title, new
                DialogInterface.OnClickListener() {
                    // Resets isAdd so a new attempt can start, shows progress and requests a new
                    // group; the group id arrives later in onNewGroupEvent.
                    public void onClick(DialogInterface dialog, int id) {
                        builder.create().dismiss();
                        isAdd = false;
                        progressDialogs();
                        deviceManager.createNewGroup();
                    }
                });
        builder.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGroupEvent(TextValue event) {
        // The text of any TextValue event is taken as the group id, then addDevice is tried.
        mGroupId = event.getText();
        HmLog.i(TAG, "onNewGroupEvent: mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId);
        addDevice();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDeviceEvent(NameCount event) {
        dismissDialog();
        // Success needs the event name to equal mDeviceId and the count to equal the int value of
        // HM_OK. The device is removed from the device manager, re-added to the shared static list
        // as owned by the current user in the new group, two GenericBox events are posted and the
        // naming screen opens.
        if (mDeviceId.equals(event.getName()) && event.getCount() == HmError.HM_OK.intValue()) {
            HmLog.i(TAG, "add device success");
            deviceManager.deleteDevice(mDeviceId);
            Device device = new Device();
            device.setDeviceId(mDeviceId);
            device.setGroupId(mGroupId);
            device.setOwner(true);
            device.setOwnerId(hmSDK.getUsrId());
            DeviceListViewAdapter.deviceList.add(device);
            EventBus.getDefault().post(new GenericBox(1022));
            EventBus.getDefault().post(new GenericBox(1000, mDeviceId));
            startActivity(new Intent(this, GiveCameraOneNameActivity.class)
                    .putExtra("deviceId", mDeviceId));
            finish();
        } else {
            // On failure isAdd stays true, so later state changes do not retry until the add
            // dialog is confirmed again.
            HmLog.i(TAG, "add device fail err:" + event.getCount());
            showToast(R.string.add_failed_tips);
        }
    }


    private void addDevice() {
        HmLog.i(TAG, "addDevice isAdd:" + isAdd + ",mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId);
        // Three conditions must hold: no add requested yet, a device id and a group id. If a state
        // change arrives before the group event, mGroupId is still empty and nothing happens;
        // onNewGroupEvent calls addDevice again, so either arrival order can lead to the add.
        if (!isAdd && !TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(mGroupId)) {
            int devicePresenceState = deviceManager.getDeviceStatus(mDeviceId);
            HmLog.i(TAG, "addDevice devicePresenceState:" + devicePresenceState);
            // Only the CANUSE presence state from DeviceManager triggers the add; isAdd is set
            // first so further calls stop.
            if (devicePresenceState == DevicePresenceState.CANUSE.intValue()) {
                isAdd = true;
                deviceManager.addDeviceToGroup(mDeviceId, mGroupId);
            }
        }
    }


}

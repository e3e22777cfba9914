/*
 * Shows a waiting screen with a looping animation while a device is being added, and reports the
 * outcome. The result arrives as a NameCount event delivered on the main thread. If the count
 * equals HM_OK, the screen opens the naming screen. Any other count shows a dialog, and its
 * message depends on how DeviceManager already knows the device. If no event arrives within 60
 * seconds, a Timer task swaps in a failure layout whose retry button restarts at
 * ApSettingMainActivity. CareViewerApplication.needChangeNetStatus is held false from onCreate
 * until onDestroy.
 */
package com.torrelia.care.viewer.ap.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.NameCount;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class ApSettingWaitingActivity extends BaseActivity {

    private TextView wait_load_tv;
    private String deviceId;
    private TextView wait_desc_tv;
    private ImageView search_wifi_iv;
    private AnimationDrawable animation;
    private Group connect_failed_group;
    private Button reset_ap_setting;
    /**
     * Holds the single timeout task. It is cancelled on failure, on the failure layout and in
     * onDestroy, and a cancelled Timer accepts no further tasks.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before content is set, and customTitleBar
        // only applies after setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_setting_watting);
        customTitleBar(R.layout.custom_title_bar_with_cancel_btn, R.string.client_ap_setting_connect_ipc_loading_title, 0, R.string.cancel_btn, -1);
        deviceId = getIntent().getStringExtra("deviceId");
        HmLog.i(TAG, "onCreate: deviceId=" + deviceId);
        // Stays false for the life of this screen and is set back to true in onDestroy.
        CareViewerApplication.needChangeNetStatus = false;
        isDestory = true;
        initView();
        // 60000 ms is 60 seconds; if no add-device event arrives first, the task shows the failure
        // layout.
        timer.schedule(task, 60000);
    }

    private void initView() {
        reset_ap_setting = findViewById(R.id.retry_btn);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_load_tv = findViewById(R.id.wait_load_tv);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        // The image view's background must be an animation drawable in the layout, or this cast
        // throws ClassCastException.
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        startAnimation();
    }

    /**
     * The TimerTask runs on the Timer's own thread, so the view changes are passed to
     * runOnUiThread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HmLog.e(TAG, "add device time out!");
                    showFailedLayout();
                }
            });
        }
    };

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
            default:
                break;
        }
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDeviceEvent(NameCount nameCount) {
        HmLog.i(TAG, "onAddDeviceEvent deviceID:" + nameCount.getName() + ",error:" + nameCount.getCount());
        deviceId = nameCount.getName();
        if (nameCount.getCount() == HmError.HM_OK.intValue()) {
            //添加设备成功
            addDeviceSuccess();
        } else if (DeviceManager.getInstance().containsDevice(deviceId) && !DeviceManager.getInstance().isDefaultRoleMember(deviceId)) {
            //已在家庭组中
            timer.cancel();
            // Reached when the code is not OK and DeviceManager holds the device outside the
            // default role; the timer is cancelled so the timeout layout cannot appear under the
            // dialog.
            stopAnimation();
            HmLog.e(TAG, "onAddDeviceEvent failed, already added");
            showFailedDialog(R.string.add_device_failed_already_added_tips);
        } else {
            //同属于另一个家庭组
            timer.cancel();
            // Reached when the code is not OK and the device is either unknown to DeviceManager or
            // a default-role member.
            stopAnimation();
            HmLog.e(TAG, "onAddDeviceEvent failed, added by other");
            showFailedDialog(R.string.add_device_failed_added_by_other_user_tips);
        }
    }

    /**
     * Clears the shared group id on ApSettingMainActivity and posts a GenericBox carrying the
     * device id before opening the naming screen with the same id.
     */
    private void addDeviceSuccess() {
        ApSettingMainActivity.mGroupId = "";
        stopAnimation();
        EventBus.getDefault().post(new GenericBox(1000, deviceId));
        startActivity(new Intent(ApSettingWaitingActivity.this, GiveCameraOneNameActivity.class).putExtra("deviceId", deviceId));
        finish();
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so its OK button is the only way
     * out, and that button calls backToMainActivity.
     */
    private void showFailedDialog(int tipId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(tipId);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                backToMainActivity();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CareViewerApplication.needChangeNetStatus = true;
        timer.cancel();
    }

    /**
     * The retry button gets its listener only here, so tapping it before the timeout does nothing.
     */
    private void showFailedLayout() {
        timer.cancel();
        search_wifi_iv.setVisibility(View.GONE);
        wait_load_tv.setVisibility(View.GONE);
        wait_desc_tv.setVisibility(View.GONE);
        connect_failed_group.setVisibility(View.VISIBLE);
        reset_ap_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ApSettingWaitingActivity.this, ApSettingMainActivity.class));
                finish();
            }
        });
    }

    private void startAnimation() {
        search_wifi_iv.setVisibility(View.VISIBLE);
        animation.start();

    }

    /**
     * Stopping is posted to the main looper, so this can be called from any thread.
     */
    private void stopAnimation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });
    }
}

/*
 * onCreate reads the groupId, deviceId and qr_setwifi extras, hides the failure views and starts a
 * countdown. Two main-thread EventBus handlers share the waiting flag, and setWifi picks which of
 * them may act. Group-change boxes serve a new camera and device state events serve a Wi-Fi
 * change. A success clears waiting and cancels the timer, while the timer's end clears waiting
 * through showFailView, so events after either outcome are ignored. Retry goes back to the first
 * QR screen with the same extras, and onDestroy cancels the timer.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.NamingCameraActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.databinding.QrcodeNetworkConfigurationBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.DeviceStateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Last step of the QR add: waits, with a countdown of WAIT_SECONDS, for the camera that read the
 * code to join. A new camera has joined when the cloud reports a group change and the group of
 * the code holds a camera; it is then named. A listed camera given new Wi-Fi (qr_setwifi) has
 * joined when it is back online. When the countdown ends first, the failure view offers a retry
 * and the other ways to add.
 */
@TypeMarker
public class QrcodeNetworkConfigurationActivity extends BaseActivity {

    /**
     * 120 s gives 120000 ms for the timer, with one tick each second.
     */
    private static final int WAIT_SECONDS = 120;

    private QrcodeNetworkConfigurationBinding binding;
    private String mGroupId;
    private String mDeviceId;
    private boolean setWifi;
    /**
     * Starts true and is cleared once, on success or on timeout. After that both handlers return
     * at once.
     */
    private boolean waiting = true;

    /**
     * Built with the activity. Its callbacks use the binding, which is set in onCreate before
     * start is called.
     */
    private final CountDownTimer waitTimer = new CountDownTimer(WAIT_SECONDS * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. For example, 119400 ms left shows "119s".
            binding.countdown.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            HmLog.e(TAG, "camera did not join group " + mGroupId + " in time");
            showFailView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = QrcodeNetworkConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customTitleBar(R.layout.custom_title_bar_main, R.string.add_device_by_qrcode_tips, R.string.back_nav_item, 0, 2);
        mGroupId = getIntent().getStringExtra("groupId");
        mDeviceId = getIntent().getStringExtra("deviceId");
        setWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        binding.searchWifiIv.setImageResource(R.drawable.search_wifi);
        // The ">" marks the text as a link to the other ways.
        binding.selectOtherTv.setText(getString(R.string.select_other_way_add_label) + ">");
        binding.connectFailTips.setVisibility(View.GONE);
        binding.retryBtn.setVisibility(View.GONE);
        binding.selectOtherTv.setVisibility(View.GONE);
        binding.retryBtn.setOnClickListener(this);
        binding.selectOtherTv.setOnClickListener(this);
        // Shown until the first tick replaces it.
        binding.countdown.setText(WAIT_SECONDS + "s");
        waitTimer.start();
    }

    /** A camera of the code's group, or null while the group has none. */
    private String joinedDevice() {
        // Without a group id no camera can match, so the wait can only end by timeout.
        if (TextUtils.isEmpty(mGroupId)) {
            return null;
        }
        // The first camera whose group equals the code's group wins.
        for (Device device : DeviceManager.getInstance().getDeviceList(false)) {
            if (mGroupId.equals(device.getGroupId())) {
                return device.getDeviceId();
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupStateChange(GenericBox box) {
        // Only boxes of kind 1013 count. The box's own content is not read, and the device list is
        // checked again instead.
        if (!waiting || setWifi || box.getKind() != 1013) {
            return;
        }
        String deviceId = joinedDevice();
        if (deviceId != null) {
            waiting = false;
            waitTimer.cancel();
            // The camera found is passed on by its deviceId to be named.
            startActivity(new Intent(this, NamingCameraActivity.class).putExtra("deviceId", deviceId));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        if (!waiting || !setWifi || !event.getDeviceId().equals(mDeviceId)) {
            return;
        }
        int state = event.getDeviceState();
        // Either ONLINE or CANUSE counts as the camera being back.
        if (state == DevicePresenceState.ONLINE.intValue() || state == DevicePresenceState.CANUSE.intValue()) {
            waiting = false;
            waitTimer.cancel();
            showToast(R.string.success);
            finish();
        }
    }

    private void showFailView() {
        // Stops any late event from still treating the add as a success.
        waiting = false;
        binding.searchWifiIv.setImageResource(R.drawable.connect_failed);
        binding.connectingDevice.setVisibility(View.GONE);
        binding.countdown.setVisibility(View.GONE);
        binding.deviceConnectStatus.setVisibility(View.GONE);
        binding.connectFailTips.setVisibility(View.VISIBLE);
        binding.retryBtn.setVisibility(View.VISIBLE);
        binding.selectOtherTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retry_btn) {
            Intent intent = new Intent(this, QRAddMainActivity.class);
            intent.putExtras(getIntent());
            // If the first QR screen is still in the task, the screens above it are closed. That
            // instance gets the intent instead of a new one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (id == R.id.select_other_tv) {
            // Goes to the list of other ways. Finishing drops this failed wait from the stack.
            startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        waitTimer.cancel();
        super.onDestroy();
    }
}

/*
 * Reads the push extras once in onCreate: the event type picks the title, and the device id gives
 * the name shown. On OK, the device id also picks the camera whose live video opens. Either button
 * ends the screen.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvevan.client.constant.DACDevice;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.databinding.PushActivityBinding;

/**
 * The alarm screen that an alarm push opens (extras deviceId, eventType and from_push): what
 * happened and on which camera; OK opens that camera's live video, Cancel closes the screen.
 */
public class AlarmMsgActivity extends Activity implements View.OnClickListener {
    private PushActivityBinding binding;
    /**
     * Kept from the intent for the OK button.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PushActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        deviceId = getIntent().getStringExtra("deviceId");
        // A missing event type falls back to MOTION, so the screen then shows the motion-detection
        // title.
        int eventType = getIntent().getIntExtra("eventType", DACDevice.MOTION.intValue());
        if (eventType == DACDevice.DOORBELL.intValue() || eventType == DACDevice.INNER_DOORBELL.intValue()) {
            binding.titleText.setText(R.string.doorbell_label);
        } else if (eventType == DACDevice.MOTION.intValue() || eventType == DACDevice.HUMAN_DETECT.intValue()) {
            binding.titleText.setText(R.string.alarm_motion_detect_label);
        } else {
            binding.titleText.setText(R.string.setting_alarm_notification_label);
        }
        String deviceName = DeviceManager.getInstance().getDeviceName(deviceId);
        // An unknown or empty name falls back to the default new-device name.
        binding.messageText.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
        binding.okText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.okText) {
            Intent intent = new Intent(this, LiveVideoActivity_.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }
        // Runs for both buttons, so after OK the screen closes behind the live video.
        finish();
    }
}

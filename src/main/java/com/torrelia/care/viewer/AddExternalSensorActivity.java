package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrelia.care.viewer.viewtools.BaseActivity;

/**
 * Explains the external sensors; its button opens the scanner for a sensor's QR code
 * (CaptureActivity with qrcode_type 2) on the camera named by "deviceId".
 */
public class AddExternalSensorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_external_sensor_layout);
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.add_sensor_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_sensor_btn) {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"));
            intent.putExtra("qrcode_type", CaptureActivity.QRCODE_TYPE_ADD_DAC);
            startActivity(intent);
            finish();
        } else {
            super.onClick(v);
        }
    }
}

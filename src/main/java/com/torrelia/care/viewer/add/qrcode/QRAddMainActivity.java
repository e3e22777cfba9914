package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.QrAddMainBinding;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * First step of adding a camera (or giving a listed camera new Wi-Fi, extra qr_setwifi true with
 * its deviceId) by a QR code that the phone shows: the user confirms the camera is ready to scan
 * (the check box) before going on to the Wi-Fi step. The extras are handed on to every step.
 */
public class QRAddMainActivity extends BaseActivity {

    private QrAddMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = QrAddMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean setWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        customTitleBar(R.layout.custom_title_bar_main,
                setWifi ? R.string.config_setting_wifi_btn : R.string.add_device_by_qrcode_tips, R.string.back_nav_item, 0, 2);
        binding.nextButton.setEnabled(binding.checkbox.isChecked());
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.nextButton.setEnabled(isChecked));
        binding.nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            Intent intent = new Intent(this, QrAddConnectWifiActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}

/*
 * Fills three rows of icon and text, with both views of each row clickable, and routes taps
 * through onClick to one of three add flows. Each pick finishes this screen, and any other tap is
 * left to BaseActivity.
 */
package com.torrelia.care.viewer.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.databinding.SelectOtherWayAddDeviceBinding;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * Offered when an add fails: the other ways to add a camera, one row each (icon and text): the
 * phone's QR code, the camera's hotspot, the wired network. A row opens that way's first screen.
 */
public class OtherWayAddDeviceActivity extends BaseActivity {

    private SelectOtherWayAddDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = SelectOtherWayAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customTitleBar(R.layout.custom_title_bar_main, R.string.select_other_way_add_label, R.string.back_nav_item, 0, 2);
        binding.imageView25.setImageResource(R.drawable.qrcode);
        binding.textView33.setText(R.string.add_device_by_qrcode_tips);
        binding.imageView27.setImageResource(R.drawable.apwifi);
        binding.textView35.setText(R.string.add_device_by_ap_tips);
        binding.imageView30.setImageResource(R.drawable.localnet);
        binding.textView39.setText(R.string.device_add_by_wired_network_btn);
        // The icon and the text of a row are both listeners, so a tap on either starts the same
        // flow.
        binding.imageView25.setOnClickListener(this);
        binding.textView33.setOnClickListener(this);
        binding.imageView27.setOnClickListener(this);
        binding.textView35.setOnClickListener(this);
        binding.imageView30.setOnClickListener(this);
        binding.textView39.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView25 || id == R.id.textView33) {
            // qr_setwifi false makes the QR steps add a new camera rather than give a listed one
            // new Wi-Fi. These extras are handed on to every QR step.
            startActivity(new Intent(this, QRAddMainActivity.class)
                    .putExtra("qr_setwifi", false).putExtra("device_type", "wifi_device"));
            // Finishing here means that backing out of the chosen flow does not return to this
            // list.
            finish();
        } else if (id == R.id.imageView27 || id == R.id.textView35) {
            startActivity(new Intent(this, ApDirectResetActivity.class));
            finish();
        } else if (id == R.id.imageView30 || id == R.id.textView39) {
            startActivity(new Intent(this, LanSearchAddActivity.class));
            finish();
        } else {
            // Any id other than the six row views is handled by BaseActivity.
            super.onClick(v);
        }
    }
}

/*
 * Shows the incoming stream choice as a pair of toggles. A tap on either row records the new type,
 * sends it to the camera through HmSDK, and returns it to the caller straight away.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ToggleButton;

import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * Picks the recording stream (0 HD, 1 VGA), writes it to the camera's channel ("cameraId") and
 * returns it under "bitstream_setting" to the settings hub.
 */
public class BitstreamSettingActivity extends BaseActivity {
	private ToggleButton hd_toggle, vga_toggle;
	private int streamType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bitstream_setting);
		customTitleBar(R.layout.custom_title_bar_main, R.string.setting_bitstream_label, R.string.back_nav_item, 0, 2);
		// A caller that leaves out the extra gets 1, so VGA shows as selected.
		streamType = getIntent().getIntExtra("bitstream_setting", 1);
		hd_toggle = (ToggleButton) findViewById(R.id.hd_toggle);
		vga_toggle = (ToggleButton) findViewById(R.id.vga_toggle);
		findViewById(R.id.bitstream_hd_layout).setOnClickListener(this);
		findViewById(R.id.bitstream_vga_layout).setOnClickListener(this);
		hd_toggle.setChecked(streamType == 0);
		// Exactly one toggle is checked; any value other than 0 shows as VGA.
		vga_toggle.setChecked(streamType != 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bitstream_hd_layout) {
			streamType = 0;
		} else if (id == R.id.bitstream_vga_layout) {
			streamType = 1;
		} else {
			// Other views, such as the title bar, go to the base class, and the return skips the
			// SDK call and the result.
			super.onClick(v);
			return;
		}
		hd_toggle.setChecked(streamType == 0);
		vga_toggle.setChecked(streamType != 0);
		// Sent on every row tap, even when the type is unchanged; a missing cameraId means channel
		// 0.
		HmSDK.getInstance().setCamRecordStreamType(getIntent().getStringExtra("deviceId"),
				getIntent().getIntExtra("cameraId", 0), streamType);
		Intent data = new Intent();
		data.putExtra("bitstream_setting", streamType);
		setResult(RESULT_OK, data);
		finish();
	}
}

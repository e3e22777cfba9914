package com.torrelia.care.viewer.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * Last step of adding a sensor: shows the sensor's icon ("ICON") and the camera it is paired with
 * ("DEVICE_ID"); the next button closes it.
 */
public class AssociatedCameraActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.associated_camera_layout);
		int icon = getIntent().getIntExtra("ICON", 0);
		if (icon != 0) {
			((ImageView) findViewById(R.id.dac_type_iv)).setImageResource(icon);
		}
		((TextView) findViewById(R.id.device_name_tv)).setText(
				DeviceManager.getInstance().getDeviceName(getIntent().getStringExtra("DEVICE_ID")));
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.reset_next_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}

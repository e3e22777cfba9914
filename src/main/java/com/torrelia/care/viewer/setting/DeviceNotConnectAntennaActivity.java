package com.torrelia.care.viewer.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * Tells the user that the camera's sensor antenna is not connected, so no sensor can be added.
 */
public class DeviceNotConnectAntennaActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		TextView tips = new TextView(this);
		tips.setGravity(Gravity.CENTER);
		tips.setText(R.string.check_anntena_not_work_tips);
		setContentView(tips);
		customTitleBar(R.layout.custom_title_bar_main, 0, R.string.back_nav_item, 0, 2);
	}
}

/*
 * Lets the user rename a camera: it reads the device id from the launching intent, checks the
 * typed name, and sends it to the device through the SDK. An empty name puts focus back on the
 * field and opens the soft keyboard, and an invalid name shows a toast. A failed SDK call keeps
 * the screen open, while success returns to the main activity and closes this screen.
 */
package com.torrelia.care.viewer.ap.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class GiveCameraOneNameActivity extends BaseActivity {
	private Button next_btn;
	private EditText camera_input;
	private InputMethodManager imm;
	private String deviceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature has to be requested before any content view is set on the
		// window, so this runs before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_camera_name);
		customTitleBar(R.layout.custom_title_bar_main, R.string.client_ap_setting_change_ipc_info_title,
				R.string.back_nav_item, 0, 2);

		Intent intent = getIntent();
		// This is null when the intent has no "deviceId" extra, and it is passed unchanged to
		// setDeviceName.
		deviceId = intent.getStringExtra("deviceId");
		initView();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		backToMainActivity();
		this.finish();
	}

	private void initView() {
		imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);// 弹出软键盘
		camera_input = findViewById(R.id.camera_input);
		next_btn = findViewById(R.id.next_btn);
		next_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String input = camera_input.getText().toString().trim();

				if (CommonUtils.isEmptyInput(input)) {
					camera_input.setFocusableInTouchMode(true);
					camera_input.requestFocus();
					imm.showSoftInput(camera_input, 0);
					return;
				}
				if (!CommonUtils.isValidDeviceName(input)) {
					showToast(R.string.set_devicename_invalid_label);
					return;
				}

				progressDialog(R.string.loading_label);
				// Cancelling the progress dialog closes this whole screen, not just the dialog.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				});
				// A failed call keeps this screen open with the failure shown. Otherwise the screen
				// returns to the main activity and shows success.
				if (HmSDK.getInstance().setDeviceName(deviceId, input) != 0) {
					dismissDialog();
					showToast(R.string.warnning_request_failed);
					return;
				}
				backToMainActivity();
				showToast(R.string.add_success_tips);
				finish();
			}
		});

		// Both title bar areas are hidden, so the system back key is the only way back, and
		// onBackPressed also returns to the main activity.
		findViewById(R.id.back_layout).setVisibility(View.GONE);
		findViewById(R.id.option_layout).setVisibility(View.GONE);
	}
}

/*
 * Lets the owner edit their own nickname. The owner vCard is read from the cached UserConfig of
 * the signed-in user, and the field is pre-filled from the "nick_name" extra. On save, an empty
 * name refocuses the field and opens the keyboard, an invalid one shows a toast, and a valid one
 * runs through NickNameTask on a NickNameThread behind a loading dialog. When that succeeds,
 * changeNickName writes the name into the vCard and sends it with HmSDK.setOwnerVCardInfo. A zero
 * result posts an EventMessage of type 1045, returns the name as the "nick_name" result extra and
 * closes the screen.
 */
package com.torrelia.care.viewer.setting;

import com.torrelia.care.viewer.callback.TaskCallback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.HmSDK;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.AppUtils;

import com.torrelia.care.dao.ClientCounter;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.viewer.utils.NickNameTask;
import com.torrelia.care.viewer.utils.NickNameThread;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {

	String deviceId;
	/**
	 * Overwritten on each save click; changeNickName reads this field rather than the text box, so
	 * it sends the text as it was at the last click.
	 */
	String nickName;
	EditText nickname_et;
	Button update_nickname_btn;
	InputMethodManager imm;
	private NickNameThread mNickNameThread;
	private UserVCardInfo userVCardInfo;
	private UserConfig userConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_nickname_name);
		customTitleBar(R.layout.custom_title_bar_main, R.string.share_people_nickname_tips, R.string.back_nav_item, 0, 2);
		// With no UserConfig, userVCardInfo stays null and every save ends in the failure toast,
		// because changeNickName then keeps result at -1.
		userConfig = ClientCounter.getInstance(this).getUserConfig(HmSDK.getInstance().getUsrId());
		if(userConfig!=null){
			userVCardInfo = userConfig.getOwnerVCardInfo();
		}
		deviceId = getIntent().getStringExtra("deviceId");
		nickName = getIntent().getStringExtra("nick_name");
		nickname_et = (EditText) findViewById(R.id.nickname_et);
		if (AppUtils.isNotEmpty(nickName)) {
			nickname_et.setText(nickName);
			nickname_et.setSelection(nickname_et.getText().toString().length());
		}
		update_nickname_btn = (Button) findViewById(R.id.update_nickname_btn);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		update_nickname_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is not trimmed, so a name of only spaces passes the empty check and is
				// left for isValidName to judge.
				nickName = nickname_et.getText().toString();
				if (AppUtils.isEmpty(nickName)) {
					nickname_et.setFocusableInTouchMode(true);
					nickname_et.requestFocus();
					imm.showSoftInput(nickname_et, 0);
				} else {
					if (AppUtils.isValidName(nickName)) {
						progressDialog(R.string.loading_label);
						// Cancelling the loading dialog, for example with the back key, closes the
						// screen while the task is still running.
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								finish();
							}
						});
						mNickNameThread = new NickNameThread(new NickNameTask(EditNickNameActivity.this,new TaskCallback() {
							@Override
							public void success() {
								changeNickName();
								dismissDialog();
							}

							@Override
							public void fail() {
								dismissDialog();
							}

							}), nickName);
						mNickNameThread.start();
					} else {
						showToast(R.string.set_devicename_invalid_label);
					}
				}
			}
		});
	}

	private void changeNickName() {
		// stays non-zero (failure) when there is no vCard to update
		int result=-1;
		if(userVCardInfo!=null){
			userVCardInfo.setNickname(nickName);
			result = HmSDK.getInstance().setOwnerVCardInfo(userVCardInfo);
		}
		// Runs before either toast so the dialog is gone whichever way the save ends.
		dismissDialog();
		if (result==0) {
			showToast(R.string.warnning_save_successfully);
			EventMessage<String> message = new EventMessage<>(1045, nickName);
			EventBus.getDefault().post(message);
			Intent intent = new Intent();
			intent.putExtra("nick_name", nickName);
			// RESULT_OK with the "nick_name" extra hands the saved name back to the screen that
			// started this one.
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showToast(R.string.warnning_request_failed);
		}
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.back_layout) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart("\u6444\u50cf\u673a\u540d\u79f0");
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd("\u6444\u50cf\u673a\u540d\u79f0");
		Analytics.onPause(this);
	}
}

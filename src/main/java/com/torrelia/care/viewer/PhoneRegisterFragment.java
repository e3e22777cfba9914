/*
 * Registers a new account by mobile number and SMS verification code, then logs in with the same
 * credentials. onAttach hooks smsEventHandler into SMSSDK and adds the fragment as a request
 * callback on the shared HmSDK instance, and onDestroy undoes both and drops pending runnables.
 * SMS results go from smsEventHandler to handler as messages 1025 or 1026, which drive the resend
 * countdown and the error toasts. Register and login results reach onCommonRequestResult, are
 * matched by request id and re-posted on EventBus as GenericBox kinds 1002 and 1003. onEvent
 * handles those on the main thread: a successful register starts the login and its 45-second
 * timeout, and a successful login stores the encoded phone and calls
 * RegisterMainActivity.registerAndLoginSuccess.
 */
package com.torrelia.care.viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class PhoneRegisterFragment extends BaseFragment implements
		CommonRequestCallback {
	private final String tag = PhoneRegisterFragment.class.getSimpleName();
	private Context context;
	private SharedPreferences preferences;
	private HmSDK sdk;
	private RelativeLayout areaLayout;
	private EditText phoneEdit, verifyCodeEdit, passwordEdit;
	private TextView sendCodeText, areaNameText, areaCodeText;
	private Button registerButton;
	/**
	 * Seconds left before a code can be resent. Each successful send resets it to 59, and
	 * countdownRunnable lowers it once per tick.
	 */
	private int countdown = 59;
	/**
	 * Milliseconds, so 45 seconds, between starting the login and timeoutRunnable showing a
	 * failure toast if no login result has cancelled it.
	 */
	private int loginTimeout = 45000;
	private InputMethodManager inputMethodManager;
	private String areaCode, regionCode, areaName;
	private String phone, password, verifyCode;

	/**
	 * Maps a region code to its display name and is used only in onAttach to find areaName for the
	 * device's region.
	 */
	private HashMap<String, String> countryCodes = new HashMap<String, String>(
			0);

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		context = activity;
		preferences = context.getSharedPreferences("", 0);
		inputMethodManager = (InputMethodManager) context
				.getSystemService(context.INPUT_METHOD_SERVICE);
		// After this, results of getVerificationCode reach smsEventHandler.afterEvent. onDestroy
		// unregisters it, so the two calls must stay paired.
		SMSSDK.registerEventHandler(smsEventHandler);
		sdk = HmSDK.getInstance();
		// The fragment receives the SDK's common request results, and onCommonRequestResult keeps
		// only those whose id matches a request made here.
		sdk.addCommonRequestCallback(this);
		regionCode = CommonUtils.getCountryCode(context);
		Log.e(tag, "countryCode:" + regionCode);
		countryCodes = CommonUtils.getCountryNameMap();
		// If the device region is not in the map, areaName stays null and initViews puts that
		// value in the area name label.
		if (countryCodes != null && countryCodes.size() > 0) {
			if (countryCodes.containsKey(regionCode)) {
				areaName = (String) countryCodes.get(regionCode);
			}

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.register_phone_layout, container,
				false);
		initViews(view);
		return view;
	}

	/**
	 * Id returned by registerByMobile. A value of 0 or less means the request was not accepted,
	 * and onCommonRequestResult compares incoming ids against it.
	 */
	private int registerRequestId;
	/**
	 * Id returned by loginByMobile in onEvent. A negative value is treated as a failed submission.
	 */
	private int loginRequestId;

	private void initViews(View view) {
		areaLayout = (RelativeLayout) view.findViewById(R.id.select_phone_area);
		phoneEdit = (EditText) view.findViewById(R.id.phone_number_edit);
		verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code_edit);
		passwordEdit = (EditText) view.findViewById(R.id.password_edit);
		sendCodeText = (TextView) view.findViewById(R.id.send_verify_code);
		areaNameText = (TextView) view.findViewById(R.id.area_cede_name);
		areaCodeText = (TextView) view.findViewById(R.id.area_cede_tv);
		// The label carries the dialing code with a plus sign, for example "+86", and onClick
		// strips the plus before using it.
		areaCodeText.setText("+" + regionCode);
		areaNameText.setText(areaName);
		registerButton = (Button) view.findViewById(R.id.register_btn);
		areaLayout.setOnClickListener(this);
		sendCodeText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The code is re-read from the label on every click, so a country chosen in the picker is
		// used. "+86" becomes "86".
		areaCode = areaCodeText.getText().toString().trim();
		if (CommonUtils.isNotEmpty(areaCode)) {
			if (areaCode.contains("+")) {
				areaCode = areaCode.replace("+", "");
			}
		}
		switch (id) {
		case R.id.select_phone_area:
			Intent intent = new Intent(mContext, CountryPickerActivity.class);
			// Request code 1000 is the one onActivityResult checks for.
			startActivityForResult(intent, 1000);
			break;
		case R.id.send_verify_code:
			phone = phoneEdit.getText().toString().trim();
			// When the phone field is empty, it is focused and the keyboard opens instead of
			// sending a code.
			if (CommonUtils.isEmpty(phone)) {
				phoneEdit.setFocusableInTouchMode(true);
				phoneEdit.requestFocus();
				inputMethodManager.showSoftInput(phoneEdit, 0);
				return;
			}
			// Only for area code 86 must the number be exactly 11 characters. Other codes skip the
			// length check.
			if (areaCode.equals("86")) {
				if (phone.length() != 11) {
					showToast(R.string.send_verify_code_incorrect_phonenumber);
					break;
				}

			}
			// The outcome arrives asynchronously in smsEventHandler.afterEvent, not here.
			SMSSDK.getVerificationCode(areaCode, phone);
			break;
		case R.id.register_btn:
			phone = phoneEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			verifyCode = verifyCodeEdit.getText().toString().trim();
			if (CommonUtils.isEmpty(phone)) {
				phoneEdit.setFocusableInTouchMode(true);
				phoneEdit.requestFocus();
				inputMethodManager.showSoftInput(phoneEdit, 0);
				return;
			}
			if (CommonUtils.isEmpty(password)) {
				passwordEdit.setFocusableInTouchMode(true);
				passwordEdit.requestFocus();
				inputMethodManager.showSoftInput(passwordEdit, 0);
				return;
			}
			if (CommonUtils.isEmpty(verifyCode)) {
				verifyCodeEdit.setFocusableInTouchMode(true);
				verifyCodeEdit.requestFocus();
				inputMethodManager.showSoftInput(verifyCodeEdit, 0);
				return;
			}
			// The password needs at least 6 characters and must also pass
			// CommonUtils.isValidPassword.
			if (password.length() < 6 || !CommonUtils.isValidPassword(password)) {
				showToast(R.string.register_password_invalid_tips);
				return;
			}

			// The dialog stays up until onEvent kind 1002 dismisses it, or until the check below
			// finds the submission failed.
			progressDialog(R.string.loading_label);
			registerRequestId = sdk.registerByMobile(phone, areaCode, password,
					verifyCode);
			// A non-positive id means no result will ever arrive for this request, so the dialog
			// is closed here.
			if (registerRequestId <= 0) {
				dismissDialog();
				showToast(R.string.warnning_request_failed);
			}
			break;

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		HmLog.e("", "onDestroy: PhoneRegisterFragment");
		// Removing both runnables keeps the countdown and the login timeout from touching views
		// after the fragment is destroyed.
		handler.removeCallbacks(countdownRunnable);
		handler.removeCallbacks(timeoutRunnable);
		SMSSDK.unregisterEventHandler(smsEventHandler);
		sdk.removeCommonRequestCallback(this);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Takes the zone_name and zone_code extras and shows the code with a "+" prefix, so the
		// next onClick reads the new code from the label.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			areaNameText.setText(data.getStringExtra("zone_name").trim());
			areaCodeText.setText("+" + data.getStringExtra("zone_code").trim());
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (dialog != null) {
				dialog.dismiss();
			}
			if (msg.what == 0) {
				inputMethodManager.hideSoftInputFromWindow(
						phoneEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				showToast(R.string.login_success_tips);
				((RegisterMainActivity) getActivity())
						.registerAndLoginSuccess();
				return;
			}
			if (msg.what == 1) {
				showToast(R.string.warnning_request_failed);
			} else if (msg.what == 1003) {
				showToast(R.string.warnning_request_time_out);
			} else if (msg.what == 1005) {
				showToast(R.string.warnning_wrong_password_tips);
			} else if (msg.what == 1010) {
				showToast(R.string.register_mobile_has_registed);
			} else if (msg.what == 1011) {
				showToast(R.string.send_verify_code_failed_invaild);
			} else if (msg.what == 1020) {
				showToast(R.string.login_failed_invalid_account);
			} else if (msg.what == 1023) {
				showToast(R.string.warnning_register_failed_msg);
			} else if (msg.what == 1025) {// 发送短信成功
				// The pending tick is removed before the new one is posted, so only one countdown
				// chain runs even after a resend.
				countdown = 59;
				handler.removeCallbacks(countdownRunnable);
				handler.postDelayed(countdownRunnable, 0);
				showToast(R.string.send_verify_code_success);
			} else if (msg.what == 1026) {// 发送短信验证码失败
				try {
					String errorJson = (String) msg.obj;
					HmLog.i(tag, "send_verify_code error:" + errorJson);
					// If the parse yields null, no toast is shown. Any exception, including a null
					// obj, falls back to the common failure toast.
					SmsErrorBean error = JsonSerializer.fromJson(errorJson,
							SmsErrorBean.class);
					if (error != null) {
						String status = error.getStatus();
						// Status "457" or "603" shows the incorrect-number toast, "477" shows the
						// upper-limit toast, and any other status shows the common failure toast.
						if (status.equals("457") || status.equals("603")) {
							showToast(R.string.send_verify_code_incorrect_phonenumber);

						} else if (status.equals("477")) {
							showToast(R.string.send_verify_code_failed_upper_limit);

						} else {
							showToast(R.string.send_verify_code_failed_common);
						}
					}
				} catch (Exception e) {
					showToast(R.string.send_verify_code_failed_common);
				}

			}

		}
	};
	/**
	 * Forwards only verification-code events to handler instead of touching views directly.
	 */
	EventHandler smsEventHandler = new EventHandler() {
		@Override
		public void onRegister() {
			super.onRegister();
		}

		@Override
		public void afterEvent(int event, int result, Object data) {
			HmLog.e(tag, "afterEvent: event:" + event + ",result:" + result
					+ ",data:" + data.toString());
			if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					handler.sendEmptyMessage(1025);// countdown
				} else {
					// On failure, data is cast to Throwable, and its message is the error JSON
					// that case 1026 parses.
					String error = ((Throwable) data).getMessage();
					Message message = Message.obtain();
					message.what = 1026;
					message.obj = error;
					handler.sendMessage(message);
				}
			}
		}
	};
	/**
	 * Each run shows the remaining seconds, disables the button and reposts itself after 1000 ms.
	 * Starting at 59, it shows 59 down to 2, then at 1 shows the resend text and makes the button
	 * clickable again.
	 */
	Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			if (countdown <= 1) {
				sendCodeText.setText(R.string.send_verify_code_resend);
				sendCodeText.setClickable(true);
				handler.removeCallbacks(this);
			} else {
				sendCodeText.setClickable(false);
				sendCodeText.setText(String.format(
						getString(R.string.send_verify_code_countdown),
						countdown));
				countdown--;
				handler.postDelayed(this, 1000);
			}

		}
	};
	/**
	 * Posted once a login request is accepted, and removed as soon as any login result arrives in
	 * onEvent kind 1003.
	 */
	Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			showToast(R.string.warnning_request_failed);
		}
	};

	/**
	 * Runs on the main thread. getKind is 1002 for a register result and 1003 for a login result,
	 * and getCount carries the HmError int value.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GenericBox box) {
		switch (box.getKind()) {
		case 1002:
			dismissDialog();
			int registerCode = box.getCount();
			if (registerCode == HmError.HM_OK.intValue()) {
				// Logs in with the phone, area code and password kept from the register click.
				loginRequestId = sdk.loginByMobile(phone, areaCode, password);
				if (loginRequestId < 0) {
					dismissDialog();
					showToast(R.string.warnning_request_failed);
					break;
				}
				handler.removeCallbacks(timeoutRunnable);
				// Removing first keeps only one timeout pending if registration succeeds more than
				// once.
				handler.postDelayed(timeoutRunnable, loginTimeout);

			} else if (registerCode == HmError.HM_ERR_BUSINESS_PHONENUM_EXIST
					.intValue()) {
				showToast(R.string.register_mobile_has_registed);
			} else if (registerCode == HmError.HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST
					.intValue()) {
				showToast(R.string.send_verify_code_failed_invaild);
			} else if (registerCode == HmError.HM_ERR_BUSINESS_HTTP_TIME_OUT
					.intValue()) {
				showToast(R.string.warnning_request_time_out);
			} else {
				showToast(R.string.warnning_request_failed);
			}
			break;

		case 1003:
			dismissDialog();
			int loginReturnCode = box.getCount();
			// The timeout is cancelled for any login result, success or failure.
			handler.removeCallbacks(timeoutRunnable);
			if (loginReturnCode == HmError.HM_OK.intValue()) {
				// login success, save account
				if (CommonUtils.isNotEmpty(phone)) {
					// The phone is stored encoded by AccountCodec under "useraccount". commit
					// writes the value synchronously.
					preferences
							.edit()
							.putString("useraccount",
									AccountCodec.encode(phone)).commit();
				}
				// The isAdded check keeps getActivity from being cast and used after the fragment
				// is detached.
				if (isAdded()) {
					showToast(R.string.login_success_tips);
					((RegisterMainActivity) getActivity())
							.registerAndLoginSuccess();
				}

			} else {
				if (loginReturnCode == HmError.HM_ERR_BUSINESS_ACCOUNT_OR_PWD_WRONG
						.intValue()) {
					showToast(R.string.warnning_wrong_password_tips);
				} else if (loginReturnCode == HmError.HM_ERR_BUSINESS_HTTP_TIME_OUT
						.intValue()) {
					showToast(R.string.warnning_request_time_out);
				} else if (loginReturnCode == HmError.HM_ERR_BUSINESS_USER_IS_NOT_EXIST
						.intValue()) {
					showToast(R.string.login_failed_invalid_account);
				} else {
					showToast(R.string.warnning_request_failed);
				}
			}
			break;
		}
	}

	@Override
	public void onCommonRequestResult(int requestId, HmError hmError) {
		// Ids that match neither request are ignored. Posting the result to EventBus lets onEvent
		// handle it on the main thread.
		if (registerRequestId == requestId) {
			HmLog.i("PhoneRegisterFragment", "registerReqId:"
					+ registerRequestId + ",requestId:" + requestId
					+ ",hmError:" + hmError.intValue());
			EventBus.getDefault().post(
					new GenericBox(1002, hmError
							.intValue()));
		} else if (loginRequestId == requestId) {
			HmLog.i("PhoneRegisterFragment", "loginReqId:"
					+ loginRequestId + ",requestId:" + requestId
					+ ",hmError:" + hmError.intValue());
			EventBus.getDefault().post(
					new GenericBox(1003, hmError
							.intValue()));
		}
	}
}

/*
 * Runs the phone-number registration page: the user picks a country code, requests an SMS
 * verification code, then submits phone, password and code, after which the same credentials are
 * used to log in and the hosting RegisterMainActivity is told to move on. A code is first
 * requested through SendBindVerifyCodeCommand, and the code falls back to SMSSDK only when the
 * server answers HM_ERR_SVR_CANNOT_SEND_SMS_ERR. verifyCodePlatform records which path was taken
 * and is passed to RegisterTask. Both send paths end on the main-looper handler, where message
 * 1025 starts the resend countdown and 1026 turns an SMSSDK error into a toast. The SMSSDK event
 * handler is registered in onAttach and unregistered in onDestroy, which also clears pending
 * handler work.
 */
package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VerifyCodePlatform;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.AHCCommand.PhoneLoginCommand;
import com.torrelia.care.viewer.AHCCommand.RegisterTask;
import com.torrelia.care.viewer.AHCCommand.SendBindVerifyCodeCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CountryCodeUtil;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.framwork.utiles.AppUtils;

import java.util.HashMap;
import java.util.Map;

import com.torrelia.care.dao.ClientCounter;

/**
 * Clicks arrive through onClick because each clickable view is given this fragment as its listener
 * in initViews.
 */
public class PhoneRegisterFragment extends BaseFragment {

	private final String tag = PhoneRegisterFragment.class.getSimpleName();

	private EditText phoneNumberEdit, verifyCodeEdit, passwordEdit;

	private Button registerBtn;

	private TextView sendCodeTv, areaCodeTv, areaNameTv;

	private RelativeLayout selectPhoneArea;

	/**
	 * Seconds shown before resending is allowed; reset to 59 on each successful send and
	 * decremented once per tick by countdownRunnable.
	 */
	private int countdown = 59;

	private Context context;
	/**
	 * Maps a country code to a country name; filled in onAttach and used only to find the name for
	 * the device's default code.
	 */
	private HashMap<String, String> countryMap = new HashMap<>();
	private InputMethodManager inputMethodManager;

	/**
	 * phone, password, verifyCode and countryCode are captured from the inputs on each click and
	 * later reused by the send methods and loginAfterRegister.
	 */
	private String defaultCountryCode, defaultCountryName, phone, password, verifyCode, countryCode;
	/**
	 * Which SMS path produced the latest code: sendCodeByTencent sets HMSDK, sendCodeByMob sets
	 * MOBSDK, and RegisterTask receives whatever value holds at submit time.
	 */
	private VerifyCodePlatform verifyCodePlatform = VerifyCodePlatform.MOBSDK;


	/**
	 * Bound to the main looper, so messages posted from SMSSDK or command callbacks update views
	 * on the UI thread; every message first dismisses the progress dialog.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dismissDialog();
			switch (msg.what) {
				case 1026:
					try {
						String errArr = (String) msg.obj;
						HmLog.i(tag, "send_verify_code error:" + errArr);
						// The SMSSDK error text is parsed as JSON; a parse failure lands in the
						// catch and shows the generic failure toast.
						SmsErrorBean smsErrorBean = JsonSerializer.fromJson(errArr, SmsErrorBean.class);
						if (smsErrorBean != null) {
							String status = smsErrorBean.getStatus();
							// Known status values map to specific toasts; any other status shows
							// the generic text with the raw error string appended.
							if (status.equals("457") || status.equals("603"))
								showToast(R.string.send_verify_code_incorrect_phonenumber);
							else if (status.equals("477"))
								showToast(R.string.send_verify_code_failed_upper_limit);
							else if (status.equals("462"))
								showToast(R.string.client_operation_is_too_frequent_tips);
							else
								showToast(getString(R.string.send_verify_code_failed_common)
										+ "ErrCode:" + errArr);
						}
					} catch (Exception e) {
						showToast(R.string.send_verify_code_failed_common);
					}
					break;
				case 1025:
					// Resetting to 59 and removing any pending tick first keeps two countdowns
					// from running at once when codes are sent back to back.
					countdown = 59;
					handler.removeCallbacks(countdownRunnable);
					handler.postDelayed(countdownRunnable, 0);
					showToast(R.string.send_verify_code_success);
					break;
				default:
					break;
			}
		}
	};

	EventHandler smsEventHandler = new EventHandler() {
		@Override
		public void afterEvent(int event, int result, Object data) {
			HmLog.e(tag, "afterEvent: event:" + event + ",result:" + result + ",data:" + data.toString());
			// event 2: verification code requested, result -1: success
			if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// Only code-request events are handled: success posts 1025, and failure wraps
					// the Throwable's message in a 1026 message for the handler.
					if (result == SMSSDK.RESULT_COMPLETE) {
							handler.sendEmptyMessage(1025);
					} else {
							String errInfo = ((Throwable) data).getMessage();
							Message msg = Message.obtain();
							msg.what = 1026;
							msg.obj = errInfo;
							handler.sendMessage(msg);
					}
			}
		}
		@Override
		public void onRegister() {
			super.onRegister();
		}
	};

	/**
	 * Each tick shows the current value, decrements it and reposts itself one second later;
	 * starting from 59 the label reads 59 down to 2, and on the tick where countdown is 1 the
	 * resend text returns and the view becomes clickable again.
	 */
	Runnable countdownRunnable = new Runnable() {
		public void run() {
			if (countdown <= 1) {
				sendCodeTv.setText(R.string.send_verify_code_resend);
				sendCodeTv.setClickable(true);
				handler.removeCallbacks(this);
			} else {
				sendCodeTv.setClickable(false);
				sendCodeTv.setText(String.format(getResources().getString(R.string.send_verify_code_countdown), countdown));
				countdown--;
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.register_phone_layout, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Registered here and unregistered in onDestroy, so SMSSDK results reach this fragment for
		// that whole span.
		SMSSDK.registerEventHandler(smsEventHandler);
		defaultCountryCode = AppUtils.getCountryCode(context);
		HmLog.i(tag, "onAttach countryCode:" + defaultCountryCode);
		countryMap = CountryCodeUtil.getCountryMap();
		// defaultCountryName stays null when the map is empty or lacks the device's code.
		if (countryMap != null && countryMap.size() > 0 && countryMap.containsKey(defaultCountryCode))
			defaultCountryName = countryMap.get(defaultCountryCode);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onResume(context);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPause(context);
	}

	private void initViews(View rootView) {
		selectPhoneArea = (RelativeLayout) rootView.findViewById(R.id.select_phone_area);
		phoneNumberEdit = (EditText) rootView.findViewById(R.id.phone_number_edit);
		verifyCodeEdit = (EditText) rootView.findViewById(R.id.verify_code_edit);
		passwordEdit = (EditText) rootView.findViewById(R.id.password_edit);
		sendCodeTv = (TextView) rootView.findViewById(R.id.send_verify_code);
		areaNameTv = (TextView) rootView.findViewById(R.id.area_cede_name);
		areaCodeTv = (TextView) rootView.findViewById(R.id.area_cede_tv);
		// The code is shown with a leading plus, which onClick strips before any request uses it.
		areaCodeTv.setText("+" + defaultCountryCode);
		areaNameTv.setText(defaultCountryName);

		registerBtn = (Button) rootView.findViewById(R.id.register_btn);

		//添加点击事件
		selectPhoneArea.setOnClickListener(this);
		sendCodeTv.setOnClickListener(this);
		registerBtn.setOnClickListener(this);

		//默认进入页面弹出软键盘
		phoneNumberEdit.setFocusableInTouchMode(true);
		phoneNumberEdit.requestFocus();
		// Focus is requested at once, and the soft keyboard is requested 500 ms later.
		phoneNumberEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				inputMethodManager.showSoftInput(phoneNumberEdit, 0);
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// countryCode is re-read from the label on every click, so "+86" becomes "86" and always
		// reflects the latest picker result.
		countryCode = areaCodeTv.getText().toString().trim();
		if (AppUtils.isNotEmpty(countryCode) && countryCode.contains("+"))
			countryCode = countryCode.replace("+", "");
		switch (id) {
			case R.id.select_phone_area:
				// Request code 1000 is matched in onActivityResult.
				startActivityForResult(new Intent(mContext, CountryPickerActivity.class), 1000);
				break;
			case R.id.send_verify_code://获取验证码
				phone = phoneNumberEdit.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					phoneNumberEdit.setFocusableInTouchMode(true);
					phoneNumberEdit.requestFocus();
					inputMethodManager.showSoftInput(phoneNumberEdit, 0);
				} else if ("86".equals(countryCode) && phone.length() != 11) {
					// For code 86 the phone must be exactly 11 characters; other codes only need a
					// non-empty number.
					showToast(R.string.send_verify_code_incorrect_phonenumber);
				} else {
					progressDialogs();
	                // The counter stored under this class's simple name is bumped by one after the
	                // send has been started.
	                Map<String, Integer> counterMap = ClientCounter.getInstance(context).getCounts();
	                int count = counterMap.get(PhoneRegisterFragment.class.getSimpleName());
	                HmLog.e(tag, "get verify code count:" + count);
					sendCodeByTencent();
					counterMap.put(PhoneRegisterFragment.class.getSimpleName(), count + 1);
				}
				break;
			case R.id.register_btn: // 注册
				phone = phoneNumberEdit.getText().toString().trim();
				password = passwordEdit.getText().toString().trim();
				verifyCode = verifyCodeEdit.getText().toString().trim();

				// Empty fields are checked in the order phone, password, code; the first empty one
				// gets focus and the keyboard, and nothing is sent.
				if (TextUtils.isEmpty(phone)) {
					phoneNumberEdit.setFocusableInTouchMode(true);
					phoneNumberEdit.requestFocus();
					inputMethodManager.showSoftInput(phoneNumberEdit, 0);
					return;
				}

				if (TextUtils.isEmpty(password)) {
					passwordEdit.setFocusableInTouchMode(true);
					passwordEdit.requestFocus();
					inputMethodManager.showSoftInput(passwordEdit, 0);
					return;
				}

				if (TextUtils.isEmpty(verifyCode)) {
					verifyCodeEdit.setFocusableInTouchMode(true);
					verifyCodeEdit.requestFocus();
					inputMethodManager.showSoftInput(verifyCodeEdit, 0);
					return;
				}
				// The password must be at least 6 characters and also pass
				// AppUtils.isValidPassword.
				if (password.length() < 6 || !AppUtils.isValidPassword(password)) {
					showToast(R.string.register_password_invalid_tips);
					return;
				}

				// 注册
				progressDialogs();
				// The progress dialog stays up on success because onComplete does not dismiss it;
				// the callbacks in loginAfterRegister dismiss it instead.
				new RegisterTask(context, phone, countryCode, password, verifyCode, verifyCodePlatform).execute(new RequestCallback() {
					@Override
					public void onError(HmError error) {
						// Callbacks can arrive after the fragment is detached, so UI work runs
						// only while it is still added.
						if (!isAdded())
							return;
						Analytics.onEventWithParams(getContext(), "失败", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "手机号")));
						dismissDialog();
						switch (error) {
							case HM_ERR_VERIFYCODE_INVALID:
								showToast(R.string.send_verify_code_failed_invaild);
								break;
							case HM_ERR_SVR_ACCOUNT_ISEXIST:
								showToast(R.string.register_mobile_has_registed);
								break;
							default:
								showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + error.intValue());
								break;
						}
					}

					@Override
					public void onComplete() {
						if (!isAdded())
							return;
						Analytics.onEventWithParams(getContext(), "成功", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "手机号")));
						loginAfterRegister();
					}
				});
				break;

			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Accepts only the result of the picker started with request code 1000; the zone code is
		// stored with a leading plus to match the label format.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			areaNameTv.setText(data.getStringExtra("zone_name").trim());
			areaCodeTv.setText("+" + data.getStringExtra("zone_code").trim());
		}
	}

	private void loginAfterRegister() {
		HmLog.e(tag, "registerSuccessToLogin");
		// Logs in with the phone, country code and password captured at the register click.
		new PhoneLoginCommand(context, phone, countryCode, password).execute(new RequestCallback() {
			@Override
			public void onError(HmError error) {
				if (!isAdded())
					return;
				dismissDialog();
				switch (error) {
					case HM_ERR_SVR_ACCOUNT_NOTEIXST:
						showToast(R.string.login_failed_invalid_account);
						break;
					case HM_ERR_SVR_USER_ACCOUNT_PWD_ERR:
						showToast(R.string.warnning_wrong_password_tips);
						break;
					default:
						showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + error.intValue());
						break;
				}
			}
			@Override
			public void onComplete() {
				if (!isAdded())
					return;
				// The hosting context must be a RegisterMainActivity, since it is cast to that
				// type to finish the flow.
				dismissDialog();
				showToast(R.string.login_success_tips);
				((RegisterMainActivity) context).registerAndLoginSuccess();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		HmLog.e(tag, "onDestroy");
		// Drops pending countdown ticks and queued 1025/1026 messages so none of them run after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		SMSSDK.unregisterEventHandler(smsEventHandler);
	}

	private void sendCodeByTencent() {
		HmLog.e(tag, "sendCodeByTencent");
		// Only HM_ERR_SVR_CANNOT_SEND_SMS_ERR falls back to SMSSDK; every other error ends in a
		// toast.
		new SendBindVerifyCodeCommand(context, phone, countryCode, BussType.GETVERIFY_REGIST).execute(new RequestCallback() {
			@Override
			public void onError(HmError error) {
				if (!isAdded())
					return;
				dismissDialog();
				switch (error) {
					case HM_ERR_SVR_CANNOT_SEND_SMS_ERR:
						sendCodeByMob();
						break;
					case HM_ERR_SVR_ACCOUNT_ISEXIST:
						showToast(R.string.register_mobile_has_registed);
						break;
					case HM_ERR_SVR_ACCOUNT_NOTEIXST:
						showToast(R.string.login_failed_invalid_account);
						break;
					case HM_ERR_SVR_SMS_SEND_FREQUENCY_LIMIT:
						showToast(R.string.verification_code_many_times);
						break;
					case HM_ERR_SVR_OPTION_FREQUENTLY:
						showToast(R.string.client_operation_is_too_frequent_tips);
						break;
					default:
						showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + error.intValue());
						break;
				}
			}
			@Override
			public void onComplete() {
				if (!isAdded())
					return;
				// Success reuses the 1025 path, so both send routes start the same countdown and
				// show the same toast.
				handler.sendEmptyMessage(1025);
			}
		});
		// Set right after the request starts, before its callback runs; a later fallback to
		// sendCodeByMob overwrites it with MOBSDK.
		verifyCodePlatform = VerifyCodePlatform.HMSDK;
	}

	private void sendCodeByMob() {
		HmLog.e(tag, "sendCodeByMob");
		// The result comes back through smsEventHandler.afterEvent rather than through a callback
		// here.
		SMSSDK.getVerificationCode(countryCode, phone);
		verifyCodePlatform = VerifyCodePlatform.MOBSDK;
	}
}

/*
 * Phone-number login screen that sends an SMS verification code through SMSSDK and then logs in
 * with that code through HmSDK. onAttach registers the SMS event handler and the HmSDK request
 * callback, and onDestroy removes both along with pending runnables, so the two must stay paired.
 * SMS results reach handler as message 1025 or 1026, which either start the resend countdown or
 * map the error to a toast. A login result comes back through onCommonRequestResult and is
 * reposted on EventBus as a GenericBox of kind 1004. onLoginEvent handles it on the main thread
 * and also cancels the login timeout.
 */
package com.torrelia.care.viewer;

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
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.login.CountryPickerActivity;
import com.torrelia.care.viewer.login.LoginMainActivity;
import com.torrelia.care.viewer.main.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class PhoneVerifyCodeFragment extends BaseFragment implements CommonRequestCallback {
  private Context context;
  private final String TAG = PhoneVerifyCodeFragment.class.getSimpleName();
  private EditText phoneNumberEdit, verifyCodeEdit;
  private TextView sendVerifyCodeTv, loginByAccountTv, areaCodeTv, areaCodeNameTv;
  private RelativeLayout selectPhoneArea;
  private Button loginBtn;
  private String defaultCountryCode, defaultCountryName;
  /**
   * Maps country code to display name; it is replaced in onAttach and cleared in onDestroy.
   */
  private HashMap<String, String> countryCodeMap = new HashMap<String, String>(0);
  private InputMethodManager inputMethodManager;
  /**
   * Refreshed from the views on each click; countryCode is stored without the leading +.
   */
  private String phoneNumber, countryCode, verifyCode;
  private SharedPreferences sharedPreferences;
  /**
   * Seconds left before a resend is allowed; reset to 59 each time a code is sent successfully.
   */
  private int countdownSeconds = 59;
  /**
   * Milliseconds that timeoutRunnable waits for a login result before reporting failure.
   */
  private int requestTimeout = 45000;
  private HmSDK hmSdk;
  /**
   * Id returned by the last loginByVerifyCode call. It picks this screen's result out of all HmSDK
   * request callbacks.
   */
  private int loginRequestId;


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    SMSSDK.registerEventHandler(smsEventHandler);//注册短信回调（记得销毁，避免泄露内存）
    hmSdk = HmSDK.getInstance();
    hmSdk.addCommonRequestCallback(this);
    defaultCountryCode = CommonUtils.getCountryCode(context);
    Log.e(TAG, "countryCode:" + defaultCountryCode);
    countryCodeMap = CommonUtils.getCountryCodeMap();
    // The default name is set only when the map knows the detected code; otherwise
    // defaultCountryName is still null when initViews fills the name label.
    if (null != countryCodeMap && countryCodeMap.size() > 0 && countryCodeMap.containsKey(defaultCountryCode)) {
      defaultCountryName = countryCodeMap.get(defaultCountryCode);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.login_verifycode_layout, container, false);
    initViews(rootView);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.onPageStart("短信登录");
  }

  @Override
  public void onPause() {
    super.onPause();
    Analytics.onPageEnd("短信登录");
  }

  private void initViews(View rootView) {
    phoneNumberEdit = rootView.findViewById(R.id.phone_number_edit);
    verifyCodeEdit = rootView.findViewById(R.id.verify_code_edit);
    sendVerifyCodeTv = rootView.findViewById(R.id.send_verify_code);
    loginByAccountTv = rootView.findViewById(R.id.login_by_account_tv);
    areaCodeNameTv = rootView.findViewById(R.id.area_cede_name);
    selectPhoneArea = rootView.findViewById(R.id.select_phone_area);
    areaCodeTv = rootView.findViewById(R.id.area_cede_tv);
    // The + prefix shown here is stripped again by onClick when it reads the code back.
    areaCodeTv.setText("+" + defaultCountryCode);
    areaCodeNameTv.setText(defaultCountryName);
    loginBtn = rootView.findViewById(R.id.login_btn);
    sendVerifyCodeTv.setOnClickListener(this);
    loginByAccountTv.setOnClickListener(this);
    selectPhoneArea.setOnClickListener(this);
    loginBtn.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int viewID = v.getId();
    // The code is read back from the label, so "+86" becomes "86", and a country picked in
    // onActivityResult takes effect on the next click.
    countryCode = areaCodeTv.getText().toString().trim();
    if (CommonUtils.isNotEmpty(countryCode) && countryCode.contains("+")) {
      countryCode = countryCode.replace("+", "");
    }
    switch (viewID) {
      case R.id.send_verify_code:
        phoneNumber = phoneNumberEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(phoneNumber)) {
          phoneNumberEdit.setFocusableInTouchMode(true);
          phoneNumberEdit.requestFocus();
          inputMethodManager.showSoftInput(phoneNumberEdit, 0);
          return;
        }
        // Only code 86 gets a length check, which requires exactly 11 characters; any other code
        // accepts any non-empty number.
        if (countryCode.equals("86") && (phoneNumber.length() != 11)) {
          showToast(R.string.send_verify_code_incorrect_phonenumber);
          return;
        }
        progressDialog(R.string.loading_label);
        // The result arrives asynchronously in smsEventHandler.afterEvent, not here.
        SMSSDK.getVerificationCode(countryCode, phoneNumber);
        break;
      case R.id.select_phone_area:
        startActivityForResult(new Intent(mContext, CountryPickerActivity.class), 1000);
        break;
      case R.id.login_btn:
        phoneNumber = phoneNumberEdit.getText().toString().trim();
        verifyCode = verifyCodeEdit.getText().toString();
        if (CommonUtils.isEmpty(phoneNumber)) {
          phoneNumberEdit.setFocusableInTouchMode(true);
          phoneNumberEdit.requestFocus();
          inputMethodManager.showSoftInput(phoneNumberEdit, 0);
          return;
        }
        if (CommonUtils.isEmpty(verifyCode)) {
          verifyCodeEdit.setFocusableInTouchMode(true);
          verifyCodeEdit.requestFocus();
          inputMethodManager.showSoftInput(verifyCodeEdit, 0);
          return;
        }
        progressDialog(R.string.loading_label);
        //验证用户输入短信验证码是否正确
        loginRequestId = hmSdk.loginByVerifyCode(phoneNumber, countryCode, verifyCode);
        // A negative id means the request was not started, so no result will come back and the
        // timeout is not armed.
        if (loginRequestId < 0) {
          dismissDialog();
          showToast(R.string.warnning_request_failed);
          break;
        }
        // Removing the old timeout first keeps only one pending if login is tapped again;
        // onLoginEvent cancels it when the result arrives.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, requestTimeout);
        break;
      case R.id.login_by_account_tv:
        ((LoginMainActivity) getActivity()).setTabSelection(0);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pending runnables touch this fragment's views, so they are removed here; the SMS and HmSDK
    // registrations made in onAttach are undone as well.
    handler.removeCallbacks(countdownRunnable);
    handler.removeCallbacks(timeoutRunnable);
    SMSSDK.unregisterEventHandler(smsEventHandler);
    HmLog.e("", "onDestroy: AccountLoginFragment");
    hmSdk.removeCommonRequestCallback(this);
    countryCodeMap.clear();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1000 is the request code used when opening CountryPickerActivity, which returns the
    // zone_name and zone_code extras.
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      areaCodeNameTv.setText(data.getStringExtra("zone_name").trim());
      areaCodeTv.setText("+" + data.getStringExtra("zone_code").trim());
    }
  }

  /**
   * Does the UI work for events posted from the SMS callback. Every message first dismisses the
   * open dialog, and 1024 then shows a new one.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (dialog != null) {
        dialog.dismiss();
      }
      if (msg.what == 0) {
        showToast(R.string.login_success_tips);
        ((LoginMainActivity) getActivity()).loginSuccess();
      } else if (msg.what == 1) {
        showToast(R.string.warnning_request_failed);
      } else if (msg.what == 1003) {
        showToast(R.string.warnning_request_time_out);
      } else if (msg.what == 1005) {
        showToast(R.string.warnning_wrong_password_tips);
      } else if (msg.what == 1011) {
        showToast(R.string.send_verify_code_failed_invaild);
      } else if (msg.what == 1020) {
        showToast(R.string.login_failed_invalid_account);
      } else if (msg.what == 1022) {
        showToast(R.string.warnning_login_failed_msg);
      } else if (msg.what == 1024) {//show progress dialog
        inputMethodManager.hideSoftInputFromWindow(phoneNumberEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        progressDialog(R.string.loading_label);
      } else if (msg.what == 1025) {//Send message to request the server, successfully returned
        // The countdown restarts from 59 and its first tick runs at once; removing the old
        // callback first stops two countdowns from running together.
        countdownSeconds = 59;
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 0);
        showToast(R.string.send_verify_code_success);
      } else if (msg.what == 1026) {//Send message to request the server and return error result
        try {
          String errorMsg = (String) msg.obj;
          HmLog.i(TAG, "send_verify_code error:" + errorMsg);
          // The error text is parsed as JSON into SmsErrorBean. Text that fails to parse, or has a
          // null status, lands in the catch and gives the generic failure toast.
          SmsErrorBean smsErrorBean = JsonSerializer.fromJson(errorMsg, SmsErrorBean.class);
          if (smsErrorBean != null) {
            String errorCode = smsErrorBean.getStatus();
            // Status 457 or 603 shows the incorrect-number toast, 477 shows the upper-limit toast,
            // and any other status shows the generic one.
            if (errorCode.equals("457") || errorCode.equals("603")) {
              showToast(R.string.send_verify_code_incorrect_phonenumber);
            } else if (errorCode.equals("477")) {
              showToast(R.string.send_verify_code_failed_upper_limit);
            } else {
              showToast(R.string.send_verify_code_failed_common);
            }
          }
        } catch (Exception ex) {
          showToast(R.string.send_verify_code_failed_common);
        }
      }
    }
  };

  EventHandler smsEventHandler = new EventHandler() {
    @Override
    public void onRegister() {
      super.onRegister();
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
      // Only the send-code event is handled. On failure, data is cast to Throwable and its message
      // is forwarded as message 1026.
      if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
        if (result == SMSSDK.RESULT_COMPLETE) {
          handler.sendEmptyMessage(1025);
        } else {
          String errorMsg = ((Throwable) data).getMessage();
          Message message = Message.obtain();
          message.what = 1026;
          message.obj = errorMsg;
          handler.sendMessage(message);
        }
      }
    }
  };

  /**
   * Trace: the first run shows 59 and leaves 58, then one tick per second shows 58 down to 2. The
   * run that finds 1 restores the resend text and makes the button clickable again, about 58
   * seconds after sending.
   */
  Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      if (countdownSeconds <= 1) {
        sendVerifyCodeTv.setText(R.string.send_verify_code_resend);
        sendVerifyCodeTv.setClickable(true);
        handler.removeCallbacks(this);
      } else {
        sendVerifyCodeTv.setClickable(false);
        sendVerifyCodeTv.setText(String.format(getString(R.string.send_verify_code_countdown), countdownSeconds));
        countdownSeconds--;
        handler.postDelayed(this, 1000);
      }
    }
  };

  /**
   * Fires only if no login result has cancelled it within requestTimeout.
   */
  Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      dismissDialog();
      showToast(R.string.warnning_request_failed);
    }
  };

  @Override
  public void onCommonRequestResult(int requestID, final HmError intRet) {
    // The dialog is dismissed for any HmSDK request result, even one for another request id.
    if (dialog != null) dialog.dismiss();
    if (loginRequestId == requestID) {
      HmLog.i("VerifyCodeLoginFragment", "loginRequestId:" + loginRequestId + ",requestId:" + requestID + ",hmError:" + intRet.intValue());
      // The result is passed on through EventBus rather than handled here, so onLoginEvent deals
      // with it on the main thread.
      EventBus.getDefault().post(new GenericBox(1004, intRet.intValue()));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(GenericBox kindCountPair) {
    if (kindCountPair.getKind() == 1004) {
      handler.removeCallbacks(timeoutRunnable);
      int errorCode = kindCountPair.getCount();
      // On success, the phone number is saved under useraccount in encoded form before the
      // activity is told. isAdded keeps a detached fragment, whose getActivity can be null, from
      // calling loginSuccess.
      if (errorCode == HmError.HM_OK.intValue()) {
        if (CommonUtils.isNotEmpty(phoneNumber)) {
          sharedPreferences.edit().putString("useraccount", AccountCodec.encode(phoneNumber)).commit();
        }
        if(isAdded()){
          showToast(R.string.login_success_tips);
          ((LoginMainActivity) getActivity()).loginSuccess();
        }
      } else if (errorCode == HmError.HM_ERR_BUSINESS_ACCOUNT_OR_PWD_WRONG.intValue()) {
        showToast(R.string.warnning_wrong_password_tips);
      } else if (errorCode == HmError.HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST.intValue()) {
        showToast(R.string.send_verify_code_failed_invaild);
      } else if (errorCode == HmError.HM_ERR_BUSINESS_HTTP_TIME_OUT.intValue()) {
        showToast(R.string.warnning_request_time_out);
      } else if (errorCode == HmError.HM_ERR_BUSINESS_USER_IS_NOT_EXIST.intValue()) {
        showToast(R.string.login_failed_invalid_account);
      } else {
        showToast(R.string.warnning_request_failed);
      }
    }
  }
}

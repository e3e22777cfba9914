/*
 * Handles the second step of password reset. It asks SMSSDK for a verification code for the zone
 * code and phone number passed in the intent, then sends that code and a new password to HmSDK.
 * SMSSDK results arrive in eventHandler, which forwards them to handler as message 1025 or 1026;
 * 1025 starts runnable, a once-a-second countdown that keeps the send button disabled. The reset
 * result comes back through onCommonRequestResult, is reposted on EventBus as a GenericBox of kind
 * 1007 and handled on the main thread in onResetPwd. onCreate registers both callbacks; onDestroy
 * unregisters them and stops the countdown.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.torrelia.care.viewer.login.LoginMainActivity;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class ResetPwdByPhoneActivity extends BaseActivity implements CommonRequestCallback {
    private EditText verify_code_edit, password_edit;
    private TextView phone_number_tv, send_verify_code;
    private Button resetpwd_btn;
    private String mZoneCode, phone_number, mVerifyCode, mPassword;
    private InputMethodManager inputMethodManager;
    private HmSDK hmSDK;
    /**
     * Holds the id of the last reset request; onCommonRequestResult acts only on results that
     * carry this id.
     */
    private int resetPwdReqId;
    /**
     * Holds the seconds left on the resend countdown. It is set back to 59 each time a code is
     * sent and counted down by runnable.
     */
    private int _splashTime = 59;

    EventHandler eventHandler = new EventHandler() {

        @Override
        public void onRegister() {
            super.onRegister();
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            // event 2: verification code requested, result -1: completed
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // No views are touched here; only a message is posted to handler, which runs
                    // on the thread that created the activity.
                    handler.sendEmptyMessage(1025);
                } else {
                    // On failure, data is cast to Throwable, and its message is the raw error text
                    // that handler then parses as JSON.
                    String err = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = err;
                    handler.sendMessage(msg);
                }
            }
        }
    };
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first closes the progress dialog that was opened when the request was
            // sent.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (msg.what == 1) {
                showToast(R.string.warnning_request_failed);
            } else if (msg.what == 1025) {
                // Restarts the countdown at 59. Removing any pending run first stops two
                // countdowns from ticking at once, and the zero delay shows the first tick right
                // away.
                _splashTime = 59;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);
            } else if (msg.what == 1026) {
                try {
                    String err = (String) msg.obj;
                    HmLog.i(TAG, "send_verify_code error:" + err);
                    // The error text is parsed into SmsErrorBean, and its status string picks the
                    // toast; for example, status "477" shows the upper-limit toast. If parsing
                    // throws, or the status is null and equals throws, the catch shows the generic
                    // failure toast. A null bean shows no toast.
                    SmsErrorBean bean = JsonSerializer.fromJson(err, SmsErrorBean.class);
                    if (bean != null) {
                        String status = bean.getStatus();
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
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 59, the button shows 59, 58, … 2 on successive seconds. When
            // _splashTime reaches 1, the button shows the resend text and becomes clickable again,
            // about 58 seconds after the code was sent.
            if (_splashTime <= 1) {
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd_phone_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.member_forget_password_controller_title,
                R.string.back_nav_item, 0, 2);
        initView();
        hmSDK = HmSDK.getInstance();
        hmSDK.addCommonRequestCallback(this);
        // Registered here and unregistered in onDestroy, so SMS results reach this activity only
        // while it is alive.
        SMSSDK.registerEventHandler(eventHandler);
    }

    private void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        verify_code_edit = (EditText) findViewById(R.id.verify_code_edit);
        password_edit = (EditText) findViewById(R.id.password_edit);
        send_verify_code = (TextView) findViewById(R.id.send_verify_code);
        phone_number_tv = (TextView) findViewById(R.id.phone_number_tv);
        resetpwd_btn = (Button) findViewById(R.id.resetpwd_btn);
        mZoneCode = getIntent().getStringExtra("zone_code");
        phone_number = getIntent().getStringExtra("phone_number");
        // The label keeps the plus sign, for example "+86" followed by the number. The stored zone
        // code is then stripped to "86"; onClick compares this form with "86" and passes it to
        // SMSSDK and to the reset request.
        if (CommonUtils.isNotEmpty(mZoneCode) && CommonUtils.isNotEmpty(phone_number)) {
            phone_number_tv.setText(mZoneCode + " " + phone_number);
            if (mZoneCode.contains("+")) {
                mZoneCode = mZoneCode.replace("+", "");
            }
        }
        send_verify_code.setOnClickListener(this);
        resetpwd_btn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
        hmSDK.removeCommonRequestCallback(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_verify_code:
                // 获取验证码
                if (CommonUtils.isNotEmpty(mZoneCode) && CommonUtils.isNotEmpty(phone_number)) {
                    if (mZoneCode.equals("86")) {
                        if (phone_number.length() == 11) {
                            progressDialog(R.string.loading_label);
                            SMSSDK.getVerificationCode(mZoneCode, phone_number);
                        } else {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        }
                    } else {
                        progressDialog(R.string.loading_label);
                        SMSSDK.getVerificationCode(mZoneCode, phone_number);
                    }
                }
                break;
            case R.id.resetpwd_btn:
                // Empty fields are checked password first. Focus moves to the first empty field
                // and the keyboard opens, with no toast shown.
                mVerifyCode = verify_code_edit.getText().toString().trim();
                mPassword = password_edit.getText().toString().trim();
                if (CommonUtils.isEmpty(mPassword)) {
                    password_edit.setFocusableInTouchMode(true);
                    password_edit.requestFocus();
                    inputMethodManager.showSoftInput(password_edit, 0);
                    return;
                }
                if (CommonUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                    return;
                }
                // A password shorter than 6 characters is rejected before
                // CommonUtils.isValidPassword is consulted.
                if (mPassword.length() < 6 || !CommonUtils.isValidPassword(mPassword)) {
                    showToast(R.string.register_password_invalid_tips);
                    return;
                }
                progressDialog(R.string.loading_label);
                resetPwdReqId = hmSDK.resetPasswordByMobile(phone_number, mZoneCode, mPassword, mVerifyCode);
                // A non-positive id counts as failure at once. The dialog is closed here and the
                // failure toast shown, since no matching result will be awaited.
                if (resetPwdReqId <= 0) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommonRequestResult(int requestID, HmError error) {
        if (resetPwdReqId == requestID) {
            // The result is reposted on EventBus so that onResetPwd, subscribed on MAIN, handles
            // it on the main thread. The HmError travels as its int value in the count field.
            EventBus.getDefault().post(new GenericBox(1007, error.intValue()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPwd(GenericBox event) {
        // Other GenericBox kinds posted on the same bus are ignored.
        if (event.getKind() != 1007) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        int resultCode = event.getCount();
        // On success, the login screen is opened and this one finished. The two named errors each
        // get their own toast; any other code gets the generic failure toast.
        if (resultCode == HmError.HM_OK.intValue()) {
            showToast(R.string.reset_pwd_success);
            startActivity(new Intent(this, LoginMainActivity.class));
            finish();
        } else if (resultCode == HmError.HM_ERR_BUSINESS_USER_IS_NOT_EXIST.intValue()) {
            showToast(R.string.login_failed_invalid_account);
        } else if (resultCode == HmError.HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST.intValue()) {
            showToast(R.string.send_verify_code_failed_invaild);
        } else {
            showToast(R.string.warnning_request_failed);
        }
    }

}

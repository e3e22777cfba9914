/*
 * Runs a password reset keyed to a phone number and country code that the host passes through
 * setPhoneNumber. Tapping send-code first asks the server to text a verification code. If the
 * server reports it cannot send SMS, the fragment asks SMSSDK to send the code instead, and
 * `platform` records which channel was used. Success and failure from either channel reach one
 * main-looper Handler, which dismisses the progress dialog and either starts a 59-second countdown
 * on the send view or maps the SDK error to a toast. Tapping reset validates the input and sends
 * number, code, password and platform. On success it opens LoginMainActivity and finishes the host
 * activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VerifyCodePlatform;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.AHCCommand.ResetPwdByPhoneRequest;
import com.torrelia.care.viewer.AHCCommand.SendBindVerifyCodeCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.framwork.utiles.AppUtils;

import java.util.Map;

import com.torrelia.care.dao.ClientCounter;

public class ResetPwdByPhoneFragment extends BaseFragment {

    // 验证码发送结果的消息类型
    private static final int MSG_CODE_SENT = 1025;
    private static final int MSG_CODE_SEND_FAILED = 1026;

    private final String logTag = ResetPwdByPhoneFragment.class.getSimpleName();
    private TextView phoneNumberTextView;
    private TextView sendVerifyCodeView;
    private String phoneNumber,countryCode;
    private EditText passwordEdit,verifyCodeEdit;
    private Button resetButton;
    private String password,verifyCode;
    private Context context;
    private InputMethodManager inputMethodManager;
    private int countdownSeconds=59;
    /**
     * Sent with the reset request to name the channel that delivered the code. It starts as
     * MOBSDK, and each send attempt overwrites it.
     */
    private VerifyCodePlatform platform = VerifyCodePlatform.MOBSDK;

    private void initViews(View view) {
        verifyCodeEdit=view.findViewById(R.id.verify_code_edit);
        passwordEdit=view.findViewById(R.id.password_edit);
        sendVerifyCodeView=view.findViewById(R.id.send_verify_code);
        phoneNumberTextView=view.findViewById(R.id.phone_number_tv);
        resetButton=view.findViewById(R.id.resetpwd_btn);

        // The text is set before the "+" is removed, so a code of "+86" shows as "+86 " followed
        // by the number but is stored as "86". That stored form is what the 11-digit check and
        // both send paths use.
        if (AppUtils.isNotEmpty(countryCode)&&AppUtils.isNotEmpty(phoneNumber)) {
            phoneNumberTextView.setText(countryCode+" "+phoneNumber);
            if(countryCode.contains("+")){
                countryCode=countryCode.replace("+","");
            }
        }
        sendVerifyCodeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        inputMethodManager= (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Paired with unregisterEventHandler in onDestroy. SMSSDK results reach smsEventHandler
        // only while it is registered.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.resetpwd_btn) {
            verifyCode=verifyCodeEdit.getText().toString().trim();
            password=passwordEdit.getText().toString().trim();
            // Same order as the email flow: empty password, then empty code, then password rules,
            // each stopping before any request.
            if (AppUtils.isEmpty(password)) {
                passwordEdit.setFocusableInTouchMode(true);
                passwordEdit.requestFocus();
                inputMethodManager.showSoftInput(passwordEdit, 0);
                return;
            }

            if (AppUtils.isEmpty(verifyCode)) {
                verifyCodeEdit.setFocusableInTouchMode(true);
                verifyCodeEdit.requestFocus();
                inputMethodManager.showSoftInput(verifyCodeEdit, 0);
                return;
            }

            if (password.length()<6||!AppUtils.isPasswordValid(password)) {
                showToast(R.string.register_password_invalid_tips);
                return;
            }

            progressDialogs();
            // `platform` tells the server which channel issued the code being checked.
            new ResetPwdByPhoneRequest(context,phoneNumber,countryCode,password,verifyCode,platform).send(new RequestCallback() {
                @Override
                public void onError(HmError error) {
                    if (!isAdded()){
                        return;
                    }
                    dismissDialog();
                    switch (error) {
                        case HM_ERR_SVR_ACCOUNT_NOTEIXST:
                            showToast(R.string.login_failed_invalid_account);
                            break;
                        case HM_ERR_VERIFYCODE_INVALID:
                            showToast(R.string.send_verify_code_failed_invaild);
                            break;
                        default:
                            showToast(getString(R.string.warnning_request_failed)+" ErrCode:"+error.intValue());
                    }
                }

                @Override
                public void onComplete() {
                    if (!isAdded()){
                        return;
                    }
                    dismissDialog();
                    showToast(R.string.reset_pwd_success);
                    Intent intent=new Intent(context,LoginMainActivity.class);
                    startActivity(intent);
                    ((Activity)context).finish();
                }
            });

        } else if (id == R.id.send_verify_code) {
            // 如果电话号码为空，或者国家码为86时号码不是11位，都提示电话号码不合法
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast(R.string.send_verify_code_incorrect_phonenumber);
                return;
            }
            // Only country code "86" has a length rule. A mainland number must be exactly 11
            // digits; other country codes pass with any non-empty number.
            if(countryCode.equals("86") && phoneNumber.length()!= 11) {
                showToast(R.string.send_verify_code_incorrect_phonenumber);
                return;
            }

            progressDialogs();

            // Adds one to this fragment's entry in the shared ClientCounter map each time a code
            // send is started, keyed by the class's simple name.
            Map<String, Integer> counts = ClientCounter.getInstance( context).getCounts();
            int temp = counts.get(ResetPwdByPhoneFragment.class.getSimpleName());
            // 通过服务器获取验证码
            sendVerifyCodeByServer();
            counts.put(ResetPwdByPhoneFragment.class.getSimpleName(), temp + 1);
        }
    }

    private void sendVerifyCodeByServer(){

        // The progress dialog shown by onClick stays up until either onError here or the Handler
        // dismisses it.
        new SendBindVerifyCodeCommand(context, phoneNumber, countryCode, BussType.GETVERIFY_RESETPSWD).sendCode(new RequestCallback() {
            @Override
            public void onError(HmError error) {
                if (!isAdded()){
                    return;
                }
                dismissDialog();
                switch (error) {
                    case HM_ERR_SVR_SMS_SEND_FREQUENCY_LIMIT:
                        showToast(R.string.verification_code_many_times);
                        break;
                    case HM_ERR_SVR_CANNOT_SEND_SMS_ERR: // 服务器无法发送短信，改为由SDK发送
                        sendCodeViaSmsSdk();
                        break;
                    case HM_ERR_SVR_OPTION_FREQUENTLY:
                        showToast(R.string.client_operation_is_too_frequent_tips);
                        break;
                    case HM_ERR_SVR_ACCOUNT_NOTEIXST:
                        showToast(R.string.login_failed_invalid_account);
                        break;
                    default:
                        showToast(getString(R.string.send_verify_code_failed_common)+"ErrCode:"+error.intValue());
                        break;
                }
            }

            @Override
            public void onComplete() {
                if (!isAdded()){
                    return;
                }
                // The dialog is not dismissed here; the Handler's MSG_CODE_SENT branch does it and
                // starts the countdown, the same as for an SDK success.
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        });
        // Assigned right after the request is issued. If onError later takes the SMS-fallback
        // branch, sendCodeViaSmsSdk sets it back to MOBSDK.
        platform = VerifyCodePlatform.HMSDK;
    }

    private void sendCodeViaSmsSdk(){
        // The result does not come back here; SMSSDK reports it through
        // smsEventHandler.afterEvent.
        SMSSDK.getVerificationCode(countryCode, phoneNumber);
        platform = VerifyCodePlatform.MOBSDK;
    }

    // 处理发送验证码的事件
    EventHandler smsEventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // 2: 获取验证码事件, -1: 成功
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // Only the get-verification-code event is handled; other SMSSDK events are
                // ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(MSG_CODE_SENT);
                } else {
                    // On failure, data carries a Throwable whose message is JSON from the SDK. It
                    // is forwarded as msg.obj for parsing on the main thread.
                    Throwable throwable = (Throwable) data;
                    String error = throwable.getMessage();
                    Message msg = Message.obtain();
                    msg.what = MSG_CODE_SEND_FAILED;
                    msg.obj = error;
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
     * Bound to the main looper, so results from the server callback and from SMSSDK are both
     * handled on the UI thread.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, closing the dialog opened in onClick whatever the outcome.
            dismissDialog();
            int what = msg.what;
            if (what == MSG_CODE_SENT) { // 发送成功
                countdownSeconds=59;
                handler.removeCallbacks(countdownRunnable);
                handler.postDelayed(countdownRunnable,0);

                showToast(R.string.send_verify_code_success);
            } else if (what == MSG_CODE_SEND_FAILED) {  // 发送验证码失败
                try {
                    String errorMsg = (String) msg.obj;
                    HmLog.i(logTag,"send_verify_code error:"+errorMsg);
                    // Any failure in the cast or the JSON parse falls through to the catch and
                    // shows the generic failure toast.
                    SmsErrorBean smsErrorBean = JsonSerializer.fromJson(errorMsg, SmsErrorBean.class);
                    // If the parse yields null, no toast is shown, but the dialog is still
                    // dismissed.
                    if (smsErrorBean != null) {
                        String status = smsErrorBean.getStatus();
                        //这两个状态码提示手机号码不正确
                        if (status.equals("457") || status.equals("603")) {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        } else if (status.equals("477")) {
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else if (status.equals("462")) {
                            showToast(R.string.client_operation_is_too_frequent_tips);
                        } else {
                            // Unmapped statuses append the raw SDK error JSON after "ErrCode:".
                            showToast(getString(R.string.send_verify_code_failed_common)+"ErrCode:"+errorMsg);
                        }

                    }
                } catch (Exception e) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }
        }
    };

    Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            // Same countdown as the email flow: from 59, the view counts down to 2 over 57
            // seconds. On the following tick it shows the resend text and becomes clickable again.
            if (countdownSeconds<=1){
                sendVerifyCodeView.setText(R.string.send_verify_code_resend);
                sendVerifyCodeView.setClickable(true);
                handler.removeCallbacks(this);
            }else {
                sendVerifyCodeView.setClickable(false);
                sendVerifyCodeView.setText(String.format(getString(R.string.send_verify_code_countdown),countdownSeconds));
                countdownSeconds--;
                handler.postDelayed(this,1000);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.reset_pwd_phone_layout,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops the countdown and any queued send result. Unregistering stops
        // SMSSDK from delivering later events to this fragment.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * May be called before the view exists. The text is then set only if phoneNumberTextView is
     * already inflated, and the "+" is stripped from the stored code either way.
     */
    public void setPhoneNumber(String phoneNumber,String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode=countryCode;

        if (AppUtils.isNotEmpty(countryCode)&&AppUtils.isNotEmpty(this.phoneNumber)) {
            if (phoneNumberTextView!=null) {
                phoneNumberTextView.setText(this.countryCode+" "+this.phoneNumber);
            }
            if(this.countryCode.contains("+")){
                this.countryCode=this.countryCode.replace("+","");
            }
        }
    }
}

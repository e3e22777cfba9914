/*
 * Screen for binding a phone number to the account: the user picks an area code, requests a
 * verification code, enters it and confirms. A code is first requested through
 * SendBindVerifyCodeCommand, and only the "cannot send SMS" server error falls back to SMSSDK,
 * whose results come back through the registered EventHandler. Both paths post a message to a
 * main-looper Handler: a 1025 message starts the resend countdown and a 1026 message turns the SDK
 * error text into a toast. verifyCodePlatform records which path last sent a code, and
 * BindPhoneCommand receives it with the number and code. On success the number and area code go
 * back to the caller as the activity result.
 */
package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VerifyCodePlatform;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.AHCCommand.BindPhoneCommand;
import com.torrelia.care.viewer.AHCCommand.SendBindVerifyCodeCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CountryCodeUtil;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.framwork.utiles.AppUtils;

import java.util.HashMap;
import java.util.Map;

import com.torrelia.care.dao.ClientCounter;

/*绑定手机号码界面*/
public class BindPhoneNumberActivity extends BaseActivity {

    private EditText phone_number_edit;

    private EditText verify_code_edit;

    private String mPhoneNumber;

    private String mVerifyCode;

    private String mAreaCode;

    private TextView send_verify_code;

    private RelativeLayout select_phone_area;

    private TextView area_cede_name;

    private TextView area_cede_tv;

    private String countryName;

    private Button confirm_btn;

    private String countryCode;

    private InputMethodManager inputMethodManager;

    /**
     * Seconds left before the resend label comes back; reset to 59 on each successful send and
     * decremented once per runnable tick.
     */
    private int _splashTime = 59;

    /**
     * Replaced in initView by CountryCodeUtil's map, which turns a dialling code into the country
     * name shown.
     */
    private HashMap<String, String> countryMap = new HashMap<>();

    /**
     * Starts as MOBSDK; each send path overwrites it, so it ends as whichever send method assigned
     * it last.
     */
    private VerifyCodePlatform verifyCodePlatform = VerifyCodePlatform.MOBSDK;

    /**
     * Bound to the main looper so that views are updated on the main thread whatever thread posts
     * the message; every message closes the progress dialog first.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            int event = msg.what;
            if (event == 1025) {
                _splashTime = 59;
                // Any countdown already running is removed before a new one is posted, so two
                // countdowns never tick the same label.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);
            } else if (event == 1026) {
                try {
                    String message = (String) msg.obj;
                    HmLog.i(TAG, "send_verify_code error:" + message);
                    SmsErrorBean smsErrorBean = JsonSerializer.fromJson(message, SmsErrorBean.class);
                    if (smsErrorBean != null) {
                        String errMsg = smsErrorBean.getStatus();
                        if (errMsg.equals("457") || errMsg.equals("603")) // 手机号码格式错误
                        {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        } else if (errMsg.equals("477")) // 验证码超过发送上限
                        {
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else if (errMsg.equals("462")) // 操作频繁
                        {
                            showToast(R.string.client_operation_is_too_frequent_tips);
                        } else // 其他错误
                        {
                            showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + message);
                        }
                    }
                } catch (Exception e) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }

        }
    };

    /**
     * Reacts only to the get-verification-code event; on any non-complete result data is cast to
     * Throwable and its message is forwarded as the 1026 payload.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(1025);
                } else {
                    String message = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = message;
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
     * 初始化界面数据
     */
    private void initView() {
        // If the device's code is missing from the map, countryName stays null and the name label
        // shows empty text.
        countryCode = AppUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        countryMap = CountryCodeUtil.getCountryMap();
        if (countryMap != null && countryMap.size() > 0) {
            if (countryMap.containsKey(countryCode)) {
                countryName = countryMap.get(countryCode);
            }
        }

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        phone_number_edit = (EditText) findViewById(R.id.phone_number_edit);
        verify_code_edit = (EditText) findViewById(R.id.verify_code_edit);
        send_verify_code = (TextView) findViewById(R.id.send_verify_code);
        area_cede_name = (TextView) findViewById(R.id.area_cede_name);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        select_phone_area = (RelativeLayout) findViewById(R.id.select_phone_area);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        select_phone_area.setOnClickListener(this);
        send_verify_code.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }


    /**
     * Reposts itself every second while _splashTime is above 1 and keeps the button unclickable:
     * starting at 59 the label shows 59 down to 2, and on the next tick, 58 seconds after the
     * first, it shows the resend text again and can be clicked.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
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

    private void sendCodeByMob() {
        // The result is not returned here; it arrives later through eventHandler.afterEvent.
        SMSSDK.getVerificationCode(mAreaCode, mPhoneNumber);
        verifyCodePlatform = VerifyCodePlatform.MOBSDK;
    }

    private void sendCodeByTencent() {
        // Success posts the same 1025 message as the SDK path, so both paths start one countdown.
        new SendBindVerifyCodeCommand(this, mPhoneNumber, mAreaCode, BussType.GETVERIFY_BIND).execute(new RequestCallback() {

            @Override
            public void onError(HmError ex) {
                dismissDialog();
                switch (ex) {
                    case HM_ERR_SVR_SMS_SEND_FREQUENCY_LIMIT: // 发送限制
                        showToast(R.string.verification_code_many_times);
                        break;
                    case HM_ERR_SVR_CANNOT_SEND_SMS_ERR: // 发送失败，改用短信SDK发送
                        // Retries the same number and area code through SMSSDK, which also sets
                        // verifyCodePlatform to MOBSDK.
                        sendCodeByMob();
                        break;
                    case HM_ERR_SVR_OPTION_FREQUENTLY: // 操作频繁
                        showToast(R.string.client_operation_is_too_frequent_tips);
                        break;
                    case HM_ERR_SVR_ACCOUNT_NOTEIXST: // 账户不存在
                        showToast(R.string.login_failed_invalid_account);
                        break;
                    case HM_ERR_SVR_ACCOUNT_ISEXIST: // 手机号已存在
                        showToast(R.string.register_mobile_has_registed);
                        break;
                    default:
                        showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + ex.intValue());
                        break;
                }
            }

            @Override
            public void onComplete() {
                handler.sendEmptyMessage(1025);
            }
        });
        verifyCodePlatform = VerifyCodePlatform.HMSDK;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Computed before the switch on every click, so the confirm and send branches both see the
        // code without "+", for example "86".
        mAreaCode = area_cede_tv.getText().toString().trim();
        if (AppUtils.isNotEmpty(mAreaCode)) {
            if (mAreaCode.contains("+")) {
                mAreaCode = mAreaCode.replace("+", "");
            }
        }
        switch (v.getId()) {
            case R.id.select_phone_area:
                Intent intent = new Intent(this, CountryPickerActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.confirm_btn:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                mVerifyCode = verify_code_edit.getText().toString().trim();

                if (TextUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                    return;
                }
                progressDialogs();
                new BindPhoneCommand(this, mPhoneNumber, mAreaCode, mVerifyCode, verifyCodePlatform).execute(new RequestCallback() {

                    @Override
                    public void onError(HmError ex) {
                        dismissDialog();
                        switch (ex) {
                            case HM_ERR_SVR_ACCOUNT_ISEXIST: // 手机号已存在
                                showToast(R.string.register_mobile_has_registed);
                                break;
                            case HM_ERR_VERIFYCODE_INVALID: // 验证码失效
                                showToast(R.string.send_verify_code_failed_invaild);
                                break;
                            case HM_ERR_SVR_DB_INSERT_ERR:
                                showToast(R.string.bind_mobile_bind_by_others);
                                break;
                            default:
                                showToast(getString(R.string.setting_bind_failed_alert) + "ErrCode:" + ex.intValue());
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        showToast(R.string.setting_hud_bind_success);
                        // The caller receives the bound number and its area code without "+",
                        // under "phone_number" and "zone_code".
                        Intent data = new Intent();
                        data.putExtra("phone_number", mPhoneNumber);
                        data.putExtra("zone_code", mAreaCode);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });
                break;
            case R.id.send_verify_code:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }
                // Area code 86 needs exactly 11 characters: "1380013800" (10) shows the error
                // toast and stops before any dialog or request.
                if (mAreaCode.equals("86")) {
                    if (mPhoneNumber.length() != 11) {
                        showToast(R.string.send_verify_code_incorrect_phonenumber);
                        return;
                    }
                }

                progressDialogs();
                String simpleName = BindPhoneNumberActivity.class.getSimpleName();
                // Reads the per-screen count keyed by this class's simple name, starts the send,
                // then writes count + 1 back into the same map.
                Map<String, Integer> counts = ClientCounter.getInstance(this).getCounts();
                int count = counts.get(simpleName);
                sendCodeByTencent();
                counts.put(simpleName, count + 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.bind_mobile_title, R.string.back_nav_item, 0, 2);
        initView();
        // Registered after the views exist, because SDK results are forwarded to the handler,
        // which updates those views.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown tick from touching views after destroy, and unregisters the
        // SDK listener added in onCreate.
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("绑定手机号码");
        // Page end and pause are reported in pairs with the start and resume calls in onResume,
        // under the same page name.
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("绑定手机号码");
        Analytics.onResume(this);
    }
}

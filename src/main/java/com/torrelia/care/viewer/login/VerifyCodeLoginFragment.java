/*
 * Logs the user in with an SMS verification code. The user picks an area code, requests a code
 * through SMSSDK and then submits the phone number and code. SMSSDK results reach smsEventHandler,
 * which forwards them as messages 1025 or 1026 to a main-looper handler; the handler dismisses the
 * loading dialog and either starts the resend countdown or shows an error toast. Login goes
 * through LoginByVerifyCodeRequest and, on success, calls loginSuccess on the host
 * LoginMainActivity. onAttach runs before onCreateView, so countryCode and countryName are ready
 * when bindViews fills the area labels. The SMS handler is registered in onAttach, and it and all
 * pending handler work are cleared in onDestroy.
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
import android.util.Log;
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

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.AHCCommand.LoginByVerifyCodeRequest;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CountryCodeUtil;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.framwork.utiles.CheckUtils;

import java.util.HashMap;

public class VerifyCodeLoginFragment extends BaseFragment {

    private final String TAG=VerifyCodeLoginFragment.class.getSimpleName();

    private EditText phoneNumberEdit;
    private EditText verifyCodeEdit;
    private TextView sendVerifyCodeTv;
    private TextView loginByAccountTv;
    private InputMethodManager inputMethodManager;
    private Button loginButton;

    private RelativeLayout areaSelectLayout;
    private TextView areaCodeTv;
    private TextView areaNameTv;

    private String phoneNumber;
    private String areaCode;
    private String verifyCode;
    private Context context;
    /**
     * Seconds left before resending is allowed. Each successful send resets it to 59, and
     * countdownRunnable lowers it once per second.
     */
    private int countdownSeconds=59;
    private int reserved;

    private String countryCode;
    private String countryName;
    private HashMap<String,String> countryMap=new HashMap<>(0);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.login_verifycode_layout, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        phoneNumberEdit=view.findViewById(R.id.phone_number_edit);
        verifyCodeEdit=view.findViewById(R.id.verify_code_edit);
        sendVerifyCodeTv=view.findViewById(R.id.send_verify_code);
        loginByAccountTv=view.findViewById(R.id.login_by_account_tv);

        areaNameTv=view.findViewById(R.id.area_cede_name);
        areaSelectLayout=view.findViewById(R.id.select_phone_area);
        areaCodeTv=view.findViewById(R.id.area_cede_tv);
        areaCodeTv.setText("+"+countryCode);
        // countryName stays null when countryCode has no entry in the map, so the name label is
        // then empty.
        areaNameTv.setText(countryName);

        loginButton=view.findViewById(R.id.login_btn);
        sendVerifyCodeTv.setOnClickListener(this);
        loginByAccountTv.setOnClickListener(this);
        areaSelectLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String zoneName = data.getStringExtra("zone_name");
            // Updates both labels. onClick later reads the code back from areaCodeTv, so the
            // picked zone applies to the next send or login.
            areaNameTv.setText(zoneName.trim());
            String zoneCode = data.getStringExtra("zone_code");
            areaCodeTv.setText("+" + zoneCode.trim());

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must stay registered until onDestroy, or send results never reach the handler.
        SMSSDK.registerEventHandler(smsEventHandler); //注册短信回调
        countryCode= CheckUtils.getCountryCode(context);
        Log.e(TAG,"countryCode:"+countryCode);

        countryMap = CountryCodeUtil.getCountryMap();
        if(countryMap!=null&&countryMap.size()>0){
            if(countryMap.containsKey(countryCode)){
                countryName=countryMap.get(countryCode);
            }
        }
    }

    /**
     * Every SMS result goes through this main-looper handler, so the toasts and countdown touch
     * views on the main thread whatever thread afterEvent runs on.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message ends the loading state that progressDialog began in onClick, whether the
            // send succeeded or failed.
            if(dialog!=null){
                dialog.dismiss();
            }
            switch (msg.what){
                case 1025: // 验证码发送成功
                    countdownSeconds=59;
                    // Removes any countdown still pending before posting a new one, so two quick
                    // successful sends do not run two countdowns at once.
                    handler.removeCallbacks(countdownRunnable);
                    handler.postDelayed(countdownRunnable, 0);
                    showToast(R.string.send_verify_code_success);
                    break;
                case 1026: // 验证码发送失败
                    try {
                        String response= (String) msg.obj;
                        HmLog.i(TAG,"send_verify_code error:"+response);
                        // The failure text from afterEvent is parsed as JSON, and its status
                        // string picks the toast. If parsing or a status comparison throws, the
                        // catch shows the generic failure toast.
                        SmsErrorBean smsErrorBean=JsonSerializer.fromJson(response,SmsErrorBean.class);
                        if(smsErrorBean!=null){
                            String errCode=smsErrorBean.getStatus();
                            if(errCode.equals("457")||errCode.equals("603")){
                                showToast(R.string.send_verify_code_incorrect_phonenumber);
                            }else if(errCode.equals("477")){
                                showToast(R.string.send_verify_code_failed_upper_limit);
                            }else if(errCode.equals("457")){
                                showToast(R.string.client_operation_is_too_frequent_tips);
                            }else if(errCode.equals("462")){
                                showToast(R.string.client_operation_is_too_frequent_tips);
                            }else{
                                // For any other status, the generic text is shown together with
                                // the raw response.
                                showToast(getString(R.string.send_verify_code_failed_common)+"ErrCode:"+response);
                            }
                        }
                    }catch (Exception e){
                        showToast(R.string.send_verify_code_failed_common);
                    }
                    break;
            }
        }
    };

    EventHandler smsEventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Only the get-code event is handled; all other SMSSDK events are ignored.
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(1025);
                } else {
                    // On failure the data is read as a Throwable, and its message is the JSON
                    // string that message 1026 parses.
                    String response= ((Throwable) data).getMessage();
                    Message msg=Message.obtain();
                    msg.what=1026;
                    msg.obj=response;
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }

    };

    Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            // Trace from 59: a run shows 59 and sets 58, and so on, until the run that shows 2
            // sets 1. The next run sees 1 and enables resending. The label therefore counts 59
            // down to 2, about 58 seconds, with the view unclickable throughout.
            if(countdownSeconds<=1) {
                sendVerifyCodeTv.setText(R.string.send_verify_code_resend);
                sendVerifyCodeTv.setClickable(true);
                handler.removeCallbacks(this);
            }else{
                sendVerifyCodeTv.setClickable(false);
                sendVerifyCodeTv.setText(String.format(getString(R.string.send_verify_code_countdown),countdownSeconds));
                countdownSeconds-=1;
                handler.postDelayed(this,1000);
            }
        }
    };


    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Recomputed on every click from the label, so "+86" becomes "86" for both sending and
        // login.
        areaCode=areaCodeTv.getText().toString().trim();
        if(CheckUtils.isNotEmpty(areaCode)&&areaCode.contains("+")){
            areaCode=areaCode.replace("+","");
        }
        switch (id){
            case R.id.send_verify_code:
                phoneNumber=phoneNumberEdit.getText().toString().trim();
                if(CheckUtils.isEmpty(phoneNumber)){
                    phoneNumberEdit.setFocusableInTouchMode(true);
                    phoneNumberEdit.requestFocus();
                    inputMethodManager.showSoftInput(phoneNumberEdit,0);
                    return;
                }
                //当手机号为中国大陆11位时判断是否输入正确
                if(areaCode.equals("86")&&phoneNumber.length()!=11){
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }
                // The result does not come back here; it arrives later through smsEventHandler and
                // the handler.
                progressDialog(R.string.loading_label);
                SMSSDK.getVerificationCode(areaCode, phoneNumber);
                break;

            case R.id.login_by_account_tv:
                LoginMainActivity loginMainActivity=(LoginMainActivity)getActivity();
                // Casts the host to LoginMainActivity and asks it to show its tab at index 0.
                loginMainActivity.setTabSelection(0);
                break;

            case R.id.login_btn:
                phoneNumber=phoneNumberEdit.getText().toString().trim();
                // Unlike the phone number, the code is not trimmed, so surrounding spaces are sent
                // as typed.
                verifyCode=verifyCodeEdit.getText().toString();
                if(CheckUtils.isEmpty(phoneNumber)){
                    phoneNumberEdit.setFocusableInTouchMode(true);
                    phoneNumberEdit.requestFocus();
                    inputMethodManager.showSoftInput(phoneNumberEdit,0);
                    return;
                }
                if(CheckUtils.isEmpty(verifyCode)){
                    verifyCodeEdit.setFocusableInTouchMode(true);
                    verifyCodeEdit.requestFocus();
                    inputMethodManager.showSoftInput(verifyCodeEdit,0);
                    return;
                }

                new LoginByVerifyCodeRequest(context,phoneNumber,areaCode,verifyCode).execute(new RequestCallback() {
                    @Override
                    public void onComplete() {
                        // The response can arrive after the fragment is detached. Without this
                        // check, showToast and the host cast would run without an attached
                        // activity.
                        if(!isAdded()){
                            return;
                        }
                        showToast(R.string.login_success_tips);
                        ((LoginMainActivity)context).loginSuccess();;
                    }

                    @Override
                    public void onError(HmError error) {
                        if(!isAdded()){
                            return;
                        }
                        switch (error) {
                            case HM_ERR_SVR_USER_ACCOUNT_PWD_ERR:
                                showToast(R.string.warnning_wrong_password_tips);
                                break;
                            case HM_ERR_SVR_ACCOUNT_NOTEIXST:
                                showToast(R.string.login_failed_invalid_account);
                                break;
                            case HM_ERR_VERIFYCODE_INVALID:
                                showToast(R.string.send_verify_code_failed_invaild);
                                break;
                            default:
                                // Unmapped errors show their numeric value so that distinct
                                // failures can be told apart.
                                showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + error.intValue());
                                break;
                        }
                    }
                });
                break;

            case R.id.select_phone_area:
                Intent intent=new Intent(mContext, CountryPickerActivity.class);
                // Request code 1000 matches the check in onActivityResult.
                startActivityForResult(intent, 1000);
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new SMS results; removing all callbacks and messages then
        // drops queued results and any running countdown, so nothing updates views after the
        // fragment is destroyed.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        handler.removeCallbacksAndMessages(null);
        countryMap.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period of this page is counted.
        Analytics.onPageEnd("短信登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("短信登录");
    }
}

/*
 * Runs a password login screen. The login button reads the account, area code and password, asks
 * the SDK to log in by mobile number, and shows a progress dialog guarded by a 45-second timeout.
 * The SDK reports back through onCommonRequestResult. That method forwards only results matching
 * the stored request id, as a GenericBox of kind 1003 posted on EventBus. onLoginEvent then
 * cancels the timeout, dismisses the dialog and maps the error code to a toast, saving the encoded
 * account on success. The area code label is refreshed from the picker's activity result.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class AccountLoginFragment extends BaseFragment implements CommonRequestCallback {

    private final String logTag = AccountLoginFragment.class.getSimpleName();
    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView forgetPasswordText;
    private TextView verifyCodeLoginText;
    private TextView areaCodeText;
    private LinearLayout areaCodeLayout;
    private Button loginButton;
    /**
     * Last values read from the inputs; account is kept so onLoginEvent can store it once the
     * login succeeds.
     */
    private String account;
    private String areaCode;
    private String password;
    private SharedPreferences preferences;
    private HmSDK hmSdk;
    private InputMethodManager inputMethodManager;
    private String countryCode;
    /**
     * Context captured in onAttach and used to build the reset-password intent.
     */
    private Context attachedContext;
    /**
     * Timeout in milliseconds for a login request: 45 * 1000 = 45000, the delay used when posting
     * timeoutTask.
     */
    private int requestTimeout = 45 * 1000;
    /**
     * Id returned by loginByMobile, compared in onCommonRequestResult so that results of other SDK
     * requests sharing this callback are ignored; a negative value means no request was started.
     */
    private int loginRequestId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        // Preferences that receive the encoded account after a successful login.
        preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        hmSdk = HmSDK.getInstance();
        // Registers this fragment for every SDK common-request result; removeCommonRequestCallback
        // in onDestroyView undoes it.
        hmSdk.addCommonRequestCallback(this);
        countryCode = CommonUtils.getCountryCode(context);
        Log.e(logTag, "countryCode:" + countryCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.login_account_layout, container, false);
        this.initViews(layoutView);
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageEnd in onPause, so each start has a matching end.
        Analytics.onPageStart("账号登录");
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("账号登录");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hmSdk.removeCommonRequestCallback(this);
    }

    private void initViews(View view) {
        this.accountEdit = (EditText) view.findViewById(R.id.acconut_edit);
        this.passwordEdit = (EditText) view.findViewById(R.id.password_edit);
        this.forgetPasswordText = (TextView) view.findViewById(R.id.forget_password_tv);
        verifyCodeLoginText = (TextView) view.findViewById(R.id.login_by_verifycode_tv);
        areaCodeText = (TextView) view.findViewById(R.id.area_cede_tv);
        // countryCode was set in onAttach, which runs before onCreateView, so the label starts as
        // "+" followed by that code.
        areaCodeText.setText("+" + countryCode);
        areaCodeLayout = (LinearLayout) view.findViewById(R.id.area_cede_layout);
        this.loginButton = (Button) view.findViewById(R.id.login_btn);
        // All clickable views share this fragment as their listener, and onClick tells them apart
        // by view id.
        forgetPasswordText.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        verifyCodeLoginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_tv:
                account = accountEdit.getText().toString().trim();
                Intent i = new Intent(attachedContext, ResetPwdMainActivity.class);
                // The trimmed account is passed to the reset screen as the "account" extra only
                // when it is non-empty.
                if (CommonUtils.isNotEmpty(account)) {
                    i.putExtra("account", account);
                }
                startActivity(i);
                break;
            case R.id.area_cede_layout:
                Intent intent = new Intent(mContext, CountryPickerActivity.class);
                // Request code 1000 is matched in onActivityResult to read the chosen zone code.
                startActivityForResult(intent, 1000);
                break;
            case R.id.login_btn:
                account = accountEdit.getText().toString().trim();
                areaCode = areaCodeText.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are sent as typed.
                password = passwordEdit.getText().toString();
                // An empty field gets focus and the soft keyboard, and the login stops; account is
                // checked first, so with both empty only the account field is focused.
                if (CommonUtils.isEmpty(account)) {
                    accountEdit.setFocusableInTouchMode(true);
                    accountEdit.requestFocus();
                    inputMethodManager.showSoftInput(accountEdit, 0);
                    return;
                }
                if (CommonUtils.isEmpty(password)) {
                    passwordEdit.setFocusableInTouchMode(true);
                    passwordEdit.requestFocus();
                    inputMethodManager.showSoftInput(passwordEdit, 0);
                    return;
                }

                // The dialog is shown before the request; the negative-id branch, timeoutTask and
                // onLoginEvent each dismiss it.
                progressDialog(R.string.loading_label);
                // The label holds a "+"-prefixed code and replace strips every "+", so "+86"
                // becomes "86" before it is sent.
                if (CommonUtils.isNotEmpty(areaCode) && areaCode.contains("+")) {
                    String code = areaCode.replace("+", "");
                    loginRequestId = hmSdk.loginByMobile(account, code, password);
                    // A negative id means the SDK did not start the request, so the dialog closes
                    // at once and no timeout is armed.
                    if(loginRequestId<0){
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                        return;
                    }
                    // Removing any pending timeout first keeps only one armed when login is tapped
                    // again; it fires after 45000 ms unless onLoginEvent removes it.
                    uiHandler.removeCallbacks(timeoutTask);
                    uiHandler.postDelayed(timeoutTask, requestTimeout);
                }
                break;
            case R.id.login_by_verifycode_tv:
                ((LoginMainActivity) getActivity()).setTabSelection(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The returned zone_code is trimmed and shown with a "+" prefix, so "852" becomes
            // "+852"; other request codes or a cancelled pick leave the label unchanged.
            areaCodeText.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // isAdded guards the cast, because getActivity returns null once the fragment is
                // detached.
                if (isAdded()) {
                    showToast(R.string.login_success_tips);
                    ((LoginMainActivity) getActivity()).loginSuccess();
                }
            } else if (msg.what == 1) {
                showToast(R.string.warnning_request_failed);
            } else if (msg.what == 1003) {
                showToast(R.string.warnning_request_time_out);
            } else if (msg.what == 1005) {
                showToast(R.string.warnning_wrong_password_tips);
            } else if (msg.what == 1020) {
                showToast(R.string.login_failed_invalid_account);
            } else if (msg.what == 1022) {
                showToast(R.string.warnning_login_failed_msg);
            } else if (msg.what == 1024) {
                inputMethodManager.hideSoftInputFromWindow(accountEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                progressDialog(R.string.loading_label);
            }
        }
    };

    /**
     * Runs only if no result cleared it within requestTimeout; it closes the dialog and reports a
     * failed request.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            showToast(R.string.warnning_request_failed);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(GenericBox info) {
        if (info.getKind() == 1003) {
            if (null != dialog)
                dialog.dismiss();
            // Cancelling the timeout stops a late failure toast from following the real result.
            uiHandler.removeCallbacks(timeoutTask);

            int ret = info.getCount();
            if (ret == HmError.HM_OK.intValue()) {
                if (CommonUtils.isNotEmpty(account)) {
                    // The account is stored only on success and only in encoded form; commit
                    // writes it synchronously before the host is told about the login.
                    preferences.edit().putString("useraccount", AccountCodec.encode(account)).commit();
                }
                if (isAdded()) {
                    showToast(R.string.login_success_tips);
                    ((LoginMainActivity) getActivity()).loginSuccess();
                }
            } else if (ret == HmError.HM_ERR_BUSINESS_ACCOUNT_OR_PWD_WRONG.intValue()) {
                showToast(R.string.warnning_wrong_password_tips);
            } else if (ret == HmError.HM_ERR_BUSINESS_HTTP_TIME_OUT.intValue()) {
                showToast(R.string.warnning_request_time_out);
            } else if (ret == HmError.HM_ERR_BUSINESS_USER_IS_NOT_EXIST.intValue()) {
                showToast(R.string.login_failed_invalid_account);
            } else {
                // Any code not matched above, including unknown ones, gets the generic failure
                // toast.
                showToast(R.string.warnning_request_failed);
            }
        }
    }

    @Override
    public void onCommonRequestResult(int requestId, HmError error) {
        // Results for other request ids are dropped, because this callback receives every common
        // request's result.
        if(loginRequestId == requestId) {
            HmLog.i("AccountLoginFragment", "loginRequestId:" + loginRequestId + ",requestId:" + requestId + ",hmError:" + error.intValue());
            // Posting on EventBus instead of touching views here hands the work to onLoginEvent on
            // the main thread.
            EventBus.getDefault().post(new GenericBox(1003, error.intValue()));
        }
    }
}

/*
 * Login screen for an account that is either an email address or a phone number, plus a password.
 * A watcher on the account field decides which mode applies and shows the area-code row only for
 * phone input. The login button checks the input, opens a progress dialog and runs either the
 * email or the phone login command. Both commands report to one shared callback, which closes the
 * dialog and shows a toast; on success it calls loginSuccess on the host LoginMainActivity. The
 * country code is read in onAttach, before the view is built, so initView can show it as the
 * initial prefix.
 */
package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.view.TextWatcherImpl;
import com.torrelia.care.viewer.AHCCommand.AccountLoginCommand;
import com.torrelia.care.viewer.AHCCommand.PhoneLoginCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.AppUtils;

public class AccountLoginFragment extends BaseFragment {

    private final String tag = AccountLoginFragment.class.getSimpleName();

    private EditText accountEdit;

    private String account;

    private EditText passwordEdit;

    private String password;

    private TextView areaCodeTv;

    private String areaCode;

    /**
     * Set in onAttach; the tab switch and the success callback cast it to LoginMainActivity, so
     * the host activity is expected to be that class.
     */
    private Context context;

    private LinearLayout areaCodeLayout;

    /**
     * Starts false and is changed only by the account field's text watcher; the login branch reads
     * it to pick the email or the phone command.
     */
    private boolean isEmailLogin;

    private InputMethodManager inputMethodManager;

    /**
     * Filled in onAttach, which the fragment lifecycle runs before onCreateView, so initView sees
     * a value when it builds the "+" prefix.
     */
    private String countryCode;


    private void initView(View view) {
        accountEdit = view.findViewById(R.id.acconut_edit);
        passwordEdit = view.findViewById(R.id.password_edit);

        areaCodeTv = view.findViewById(R.id.area_cede_tv);
        areaCodeTv.setText("+" + countryCode);
        areaCodeLayout = view.findViewById(R.id.area_cede_layout);
        areaCodeLayout.setOnClickListener(this);
        view.findViewById(R.id.forget_password_tv).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
        view.findViewById(R.id.login_by_verifycode_tv).setOnClickListener(this);
        // Runs on every edit: text that AppUtils.isPhoneNumber accepts and that has no '@' selects
        // phone mode and shows the area-code row; anything else, including empty text, selects
        // email mode and hides it.
        accountEdit.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = s.toString().trim();
                if (!TextUtils.isEmpty(account) && AppUtils.isPhoneNumber(account) && !account.contains("@")) {
                    isEmailLogin = false;
                    areaCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    isEmailLogin = true;
                    areaCodeLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1000 is the request code used when CountryPickerActivity is started, and the returned
        // zone_code replaces the prefix shown, for example "+44".
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            HmLog.i(tag, "loginSuccess");
            areaCodeTv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        countryCode = AppUtils.getCountryCode(context);
        HmLog.e(tag, "onAttach countryCode:" + countryCode);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_cede_layout:
                Intent areaIntent = new Intent(mContext, CountryPickerActivity.class);
                startActivityForResult(areaIntent, 1000);
                break;
            case R.id.forget_password_tv:
                account = accountEdit.getText().toString().trim();
                // Passes the trimmed account text to the reset screen under the extra key
                // "account".
                Intent intent = new Intent(context, ResetPwdMainActivity.class);
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            case R.id.login_by_verifycode_tv:
                ((LoginMainActivity) context).setTabSelection(1);
                break;
            case R.id.login_btn:
                // The keyboard is hidden first; the checks below show it again on whichever field
                // is empty.
                inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
                account = accountEdit.getText().toString().trim();
                areaCode = areaCodeTv.getText().toString().trim();
                // Unlike the account, the password is not trimmed, so leading or trailing spaces
                // are sent as typed.
                password = passwordEdit.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    accountEdit.setFocusableInTouchMode(true);
                    accountEdit.requestFocus();
                    inputMethodManager.showSoftInput(accountEdit, 0);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    passwordEdit.setFocusableInTouchMode(true);
                    passwordEdit.requestFocus();
                    inputMethodManager.showSoftInput(passwordEdit, 0);
                    return;
                }

                // Email format is checked only in email mode; phone mode relies on the area-code
                // rule below.
                if (isEmailLogin) {
                    if (!AppUtils.isEmail(account)) {
                        showCenterToast(R.string.warnning_email_address_validation);
                        return;
                    }
                }
                // The label holds the code with a "+" prefix, so "+86" becomes "86" before the
                // comparison and before it is passed to the phone command.
                if (areaCode.contains("+")) {
                    areaCode = areaCode.replace("+", "");
                }
                // With area code 86 and no '@', the number must be exactly 11 characters:
                // "1380013800" (10) shows the error toast and stops, and no dialog is opened.
                if (!account.contains("@") && "86".equals(areaCode)) {
                    if (account.length() != 11) {
                        showToast(R.string.send_verify_code_incorrect_phonenumber);
                        return;
                    }
                }
                // The dialog opened here is closed by either callback method.
                progressDialogs();
                if (isEmailLogin) {
                    new AccountLoginCommand(context, account, password).execute(callback);
                } else {
                    new PhoneLoginCommand(context, account, areaCode, password).execute(callback);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_account_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HmLog.e(tag, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("账号登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("账号登录");
    }

    /**
     * 回调接口返回结果，处理相关业务逻辑
     */
    RequestCallback callback = new RequestCallback() {

        // Known server errors get their own message; any other error shows the generic failure
        // text followed by its numeric code.
        @Override
        public void onError(HmError ex) {
            // A fragment that is no longer attached cannot resolve strings or reach its activity,
            // so a result that arrives after detach is dropped.
            if (!isAdded()) {
                return;
            }
            dismissDialog();
            switch (ex) {
                case HM_ERR_SVR_USER_ACCOUNT_PWD_ERR: // 密码错误
                    showCenterToast(R.string.warnning_wrong_password_tips);
                    break;
                case HM_ERR_SVR_ACCOUNT_NOTEIXST: // 账户不存在
                    showCenterToast(R.string.login_failed_invalid_account);
                    break;
                default:
                    showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + ex.intValue());
                    break;
            }
        }

        @Override
        public void onComplete() {
            // Only when still attached: closes the dialog, confirms the login, and hands control
            // back to the host activity.
            if (isAdded()) {
                dismissDialog();
                showToast(R.string.login_success_tips);
                ((LoginMainActivity) context).loginSuccess();
            }
        }
    };

}

/*
 * Registers an account by email and then signs straight in with the same credentials. The register
 * button checks the trimmed input in a fixed order: empty email, then empty password, then email
 * format, then password rules. Only after these checks does it send EmailVerifyCodeRequest. When
 * that request completes, sendRegisterAndLogin runs AccountLoginCommand with the email and
 * password fields stored at click time. If the login completes, the host RegisterMainActivity is
 * told. Both commands report through RequestCallback, and every callback checks isAdded before
 * touching the UI.
 */
package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.AHCCommand.AccountLoginCommand;
import com.torrelia.care.viewer.AHCCommand.EmailVerifyCodeRequest;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.AppUtils;

public class EmailRegisterFragment extends BaseFragment {

    private final String TAG = PhoneRegisterFragment.class.getSimpleName();
    private Context context;
    private String email;
    private EditText emailEdit;
    private EditText passwordEdit;
    private String password;
    private InputMethodManager inputMethodManager;

    private void bindViews(View rootView) {
        emailEdit = (EditText) rootView.findViewById(R.id.email_edit);
        passwordEdit = (EditText) rootView.findViewById(R.id.password_edit);
        rootView.findViewById(R.id.register_btn).setOnClickListener(this);
    }

    /**
     * Runs only after the verify-code request has completed, and reads the email and password
     * fields stored by onClick. The progress dialog opened in onClick is still showing and is
     * dismissed here on either outcome. A wrong password and a missing account get their own
     * messages. Any other error shows the generic text followed by " ErrCode:" and the error's
     * integer value.
     */
    private void sendRegisterAndLogin() {
        HmLog.e(TAG, "registerSuccessToLogin");
        AccountLoginCommand command = new AccountLoginCommand(context, email, password);
        command.execute(new RequestCallback() {
            @Override
            public void onError(HmError errCode) {
                // The reply can arrive after the fragment has been detached, and getString or
                // showToast would then have no activity to use, so the callback returns early.
                if (!isAdded()) {
                    return;
                }
                dismissDialog();
                switch (errCode) {
                case HM_ERR_SVR_USER_ACCOUNT_PWD_ERR:
                    showToast(R.string.warnning_wrong_password_tips);
                    break;
                case HM_ERR_SVR_ACCOUNT_NOTEIXST:
                    showToast(R.string.login_failed_invalid_account);
                    break;
                default:
                    showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode.intValue());
                    break;
                }
            }

            @Override
            public void onComplete() {
                // This requires the host activity to be RegisterMainActivity, because the stored
                // context is cast to it. A different host would throw ClassCastException at this
                // point.
                if (isAdded()) {
                    dismissDialog();
                    showToast(R.string.login_success_tips);
                    ((RegisterMainActivity) context).registerAndLoginSuccess();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the commands and Analytics calls, which run outside the view callbacks.
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        HmLog.i(TAG, "onAttach");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.register_btn) {
            // Both values are trimmed, so input made only of spaces counts as empty. In that case
            // the empty field gets focus and the soft keyboard, and nothing is sent.
            email = emailEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                emailEdit.setFocusableInTouchMode(true);
                emailEdit.requestFocus();
                inputMethodManager.showSoftInput(emailEdit, 0);
                return;
            } else if (TextUtils.isEmpty(password)) {
                passwordEdit.setFocusableInTouchMode(true);
                passwordEdit.requestFocus();
                inputMethodManager.showSoftInput(passwordEdit, 0);
                return;
            }
            if (!AppUtils.isEmailValid(email)) {
                showCenterToast(R.string.warnning_email_address_validation);
                return;
            }
            // The length check runs before AppUtils.isPasswordValid. For example, "abc12" has five
            // characters and is rejected without the validator being called.
            if (password.length() < 6 || !AppUtils.isPasswordValid(password)) {
                showToast(R.string.register_password_invalid_tips);
                return;
            }
            // The dialog is not dismissed when the request completes. It stays up through the
            // login that follows and is closed by that command's callbacks.
            progressDialogs();
            EmailVerifyCodeRequest command = new EmailVerifyCodeRequest(context, email, password);
            command.execute(new RequestCallback() {
                @Override
                public void onError(HmError errCode) {
                    if (!isAdded()) {
                        return;
                    }
                    // An Analytics event is recorded on failure and another on success, each with
                    // the same "label" parameter, before the UI reacts.
                    Analytics.onEventWithParams(getContext(), "失败", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "邮箱")));
                    dismissDialog();
                    switch (errCode) {
                    case HM_ERR_VERIFYCODE_INVALID:
                        showToast(R.string.send_verify_code_failed_invaild);
                        break;
                    case HM_ERR_SVR_ACCOUNT_ISEXIST:
                        showToast(R.string.register_email_has_registed);
                        break;
                    default:
                        showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode.intValue());
                        break;
                    }
                }

                @Override
                public void onComplete() {
                    if (!isAdded()) {
                        return;
                    }
                    // Success does not end the flow here; it moves on to the login step with the
                    // same stored credentials.
                    Analytics.onEventWithParams(getContext(), "成功", new java.util.HashMap<>(java.util.Collections.singletonMap("label", "邮箱")));
                    sendRegisterAndLogin();
                }
            });
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_email_layout, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HmLog.i(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(context);
    }
}

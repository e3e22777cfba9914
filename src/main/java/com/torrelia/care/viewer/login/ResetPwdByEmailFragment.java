/*
 * Runs a password reset keyed to an email address that the host sets through setEmail before or
 * after the view exists. Tapping the send-code view asks the server to email a verification code
 * and, on success, starts a countdown that locks that view for about a minute. Tapping the reset
 * button checks the typed password and code locally, then sends them with the email; on success it
 * opens LoginMainActivity and finishes the host activity. Both requests show a progress dialog and
 * dismiss it in their callbacks. The countdown runs through a main-looper Handler that onDestroy
 * clears.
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

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.AHCCommand.ResetPwdByEmailRequest;
import com.torrelia.care.viewer.AHCCommand.SendEmailCodeRequest;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.framwork.utiles.AppUtils;

public class ResetPwdByEmailFragment extends BaseFragment {

    private TextView emailTextView;
    private TextView sendVerifyCodeView;
    /**
     * Set by setEmail and sent with both the send-code and the reset requests.
     */
    private String email;
    private EditText passwordEdit,verifyCodeEdit;
    private Button resetButton;

    private String password,verifyCode;
    private Context context;
    private InputMethodManager inputMethodManager;

    private void initViews(View view) {
        verifyCodeEdit=view.findViewById(R.id.verify_code_edit);
        passwordEdit=view.findViewById(R.id.password_edit);
        sendVerifyCodeView=view.findViewById(R.id.send_verify_code);
        emailTextView=view.findViewById(R.id.email_tv);
        resetButton=view.findViewById(R.id.resetpwd_btn);

        // Copies an email that was set before the view was inflated; setEmail covers the case
        // where it is set afterwards.
        emailTextView.setText(email);

        sendVerifyCodeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the request callbacks can start LoginMainActivity and finish this same host
        // activity.
        this.context=context;
        inputMethodManager= (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.resetpwd_btn) {
            verifyCode=verifyCodeEdit.getText().toString().trim();
            password=passwordEdit.getText().toString().trim();
            // The checks run in order: empty password, then empty code, then password rules. An
            // empty field gets focus and the soft keyboard, and nothing is sent.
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

            // Length is checked before AppUtils.isPasswordValid, so a 5-character password such as
            // "abc12" is rejected without reaching that call.
            if (password.length()<6||!AppUtils.isPasswordValid(password)) {
                showToast(R.string.register_password_invalid_tips);
                return;
            }

            progressDialogs();
            new ResetPwdByEmailRequest(context,email,password,verifyCode).send(new RequestCallback() {
                @Override
                public void onError(HmError error) {
                    // The callback can arrive after the fragment is detached. getString and the
                    // toasts need an attached fragment, so the result is dropped in that case.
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
                            // Unlisted errors show their integer code, for example " ErrCode:"
                            // followed by error.intValue().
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
                    // The context from onAttach is the host activity, so the cast is valid.
                    // Finishing it closes the reset screen behind the newly started login screen.
                    Intent intent=new Intent(context,LoginMainActivity.class);
                    startActivity(intent);
                    ((Activity)context).finish();
                }
            });

        } else if (id == R.id.send_verify_code) {
            // With no email set, the tap does nothing and shows no message.
            if (!TextUtils.isEmpty(email)) {
                progressDialogs();
                new SendEmailCodeRequest(context,email, BussType.GETVERIFY_RESETPSWD).send(new RequestCallback() {
                    @Override
                    public void onError(HmError error) {
                        if (!isAdded()){
                            return;
                        }
                        dismissDialog();

                        switch (error){
                            case HM_ERR_SVR_OPTION_FREQUENTLY:
                                showToast(R.string.client_operation_is_too_frequent_tips);
                                break;
                            case HM_ERR_SVR_ACCOUNT_NOTEIXST:
                                showToast(R.string.login_failed_invalid_account);
                                break;
                            default:
                                showToast(getString(R.string.send_email_verify_code_failed_tips)+"ErrCode:"+error.intValue());
                                break;

                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isAdded()){
                            return;
                        }
                        dismissDialog();
                        // Restarts the countdown from 59. removeCallbacks first keeps a second
                        // successful send from running two countdowns at once.
                        countdownSeconds=59;
                        handler.removeCallbacks(countdownRunnable);
                        handler.postDelayed(countdownRunnable,0);

                        showToast(String.format(getString(R.string.send_email_verify_code_success),email));
                    }
                });
            }
        }
    }

    private int countdownSeconds=59;
    /**
     * Bound to the main looper, so countdownRunnable updates the view on the UI thread.
     * handleMessage does no work of its own.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            // Starting from 59, the first run shows 59 and each run one second later shows one
            // less. The run at 2 leaves the counter at 1, so the next run, 58 seconds after the
            // start, restores the resend text and makes the view clickable again.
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
        View view=inflater.inflate(R.layout.reset_pwd_email_layout,container,false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown post so the runnable does not touch views after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * May be called before onCreateView, when emailTextView is still null. The value is then shown
     * by initViews.
     */
    public void setEmail(String email) {
        this.email = email;

        if (emailTextView!=null) {
            emailTextView.setText(email);
        }
    }

}

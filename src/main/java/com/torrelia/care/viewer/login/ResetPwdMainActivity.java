/*
 * Lets the user enter an account, treats it as either a phone number or an email, sends the
 * matching reset request and then shows the matching reset fragment inside main_layout. The
 * isEmailAccount flag is set when the screen opens and again on every edit, and the next-button
 * handler reads it to choose the request. The country code comes from the "+code" label, which
 * starts from the device default and can be changed by the picker result. progressDialogs and
 * dismissDialog share one dialog field that brackets each request. setTabSelection runs only from
 * a request's success callback, so a fragment appears only after the server accepts the account.
 */
package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.callback.RequestCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.AHCCommand.DeviceLightController;
import com.torrelia.care.viewer.AHCCommand.ResetPwdByPhoneRequest;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.CheckUtils;

public class ResetPwdMainActivity extends FragmentActivity implements View.OnClickListener{

    private final String TAG=ResetPwdMainActivity.class.getSimpleName();

    private ResetPwdByEmailFragment resetPwdByEmailFragment;
    private ResetPwdByPhoneFragment resetPwdByPhoneFragment;
    private FragmentManager fragmentManager;

    private EditText phone_number_edit;
    private boolean isEmailAccount;
    private Button reset_next_btn;

    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;

    private InputMethodManager inputMethodManager;
    private ProgressDialog dialog;
    private String countryCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd_main_layout);
        initView();
        // Only setTabSelection uses this, and that runs from request callbacks, so it is set
        // before any of them can fire.
        fragmentManager=getSupportFragmentManager();
    }

    private void initView() {
        countryCode= CheckUtils.getCountryCode(this);
        Log.e(TAG,"countryCode:"+countryCode);

        inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.title)).setText(R.string.member_forget_password_controller_title);

        phone_number_edit=findViewById(R.id.phone_number_edit);

        reset_next_btn=findViewById(R.id.reset_next_btn);

        area_cede_layout=findViewById(R.id.area_cede_layout);
        area_cede_tv=findViewById(R.id.area_cede_tv);
        area_cede_tv.setText("+"+countryCode);

        reset_next_btn.setOnClickListener(this);
        area_cede_layout.setOnClickListener(this);

        // The TextWatcher is added only after this pre-fill, so setText does not trigger it; the
        // block below therefore classifies the passed-in account itself. If the account is empty,
        // isEmailAccount keeps its default of false and the area layout keeps its layout-defined
        // visibility.
        final String account=getIntent().getStringExtra("account");
        phone_number_edit.setText(getIntent().getStringExtra("account"));
        if(!TextUtils.isEmpty(account)) {
            if (CheckUtils.isPhoneNumber(account) && !account.contains("@")) {
                isEmailAccount=false;
                area_cede_layout.setVisibility(View.VISIBLE);
            } else {
                isEmailAccount=true;
                area_cede_layout.setVisibility(View.GONE);
            }
        }
        phone_number_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String relAccount=s.toString().trim();
                // Empty or whitespace-only text falls into the else branch, so clearing the field
                // marks the account as email and hides the area-code picker.
                if (!TextUtils.isEmpty(relAccount) && CheckUtils.isPhoneNumber(relAccount) && !relAccount.contains("@")) {
                    isEmailAccount=false;
                    area_cede_layout.setVisibility(View.VISIBLE);
                } else {
                    isEmailAccount=true;
                    area_cede_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.reset_next_btn:
                final String account=phone_number_edit.getText().toString().trim();
                // An empty account sends no request; instead focus moves to the field and the
                // keyboard opens.
                if(TextUtils.isEmpty(account)){
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit,0);
                    return;
                }
                String relcountryCode=area_cede_tv.getText().toString().trim();
                // Takes the code from the label, not from countryCode, so a picked zone wins. For
                // example, "+44" becomes "44"; replace removes every '+'.
                if(relcountryCode.contains("+")) {
                    relcountryCode=relcountryCode.replace("+","");
                }
                // The dialog is shown before the request, and both callbacks dismiss it.
                progressDialogs();
                if(isEmailAccount==true){
                    new DeviceLightController(this,account).request(new RequestCallback() {
                        @Override
                        public void onComplete() {
                            dismissDialog();
                            // Index 1 is the email fragment. No country code applies, so an empty
                            // string is passed.
                            setTabSelection(1,account,"");
                        }

                        @Override
                        public void onError(HmError error) {
                            dismissDialog();
                            Toast.makeText(ResetPwdMainActivity.this, R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                        }
                    });

                }else{
                    // relcountryCode is reassigned above, so it is not effectively final; this
                    // copy lets the anonymous callback capture it.
                    final String finalCountryCode=relcountryCode;
                    new ResetPwdByPhoneRequest(this,account,relcountryCode).request(new RequestCallback() {
                        @Override
                        public void onComplete() {
                            dismissDialog();
                            setTabSelection(0,account,finalCountryCode);

                        }

                        @Override
                        public void onError(HmError error) {
                            dismissDialog();
                            Toast.makeText(ResetPwdMainActivity.this, R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;

            case R.id.area_cede_layout:
                Intent intent=new Intent(this, CountryPickerActivity.class);
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(intent, 1000);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String zoneCode = data.getStringExtra("zone_code");
            // Only the label changes; onClick reads the code back from it when the next tap sends
            // a request.
            area_cede_tv.setText("+" + zoneCode.trim());

        }
    }



    /**
     * Index 0 shows the phone fragment and index 1 the email fragment; any other index only hides
     * both. Each fragment is created and added once, then reused with show. The account is passed
     * on every call, so a repeat request updates an already shown fragment.
     */
    public void setTabSelection(int index, String relAccount, String relcountryCode) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (resetPwdByPhoneFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    resetPwdByPhoneFragment = new ResetPwdByPhoneFragment();
                    transaction.add(R.id.main_layout, resetPwdByPhoneFragment);
                }else{
                    transaction.show(resetPwdByPhoneFragment);
                }
                resetPwdByPhoneFragment.setPhoneNumber(relAccount,relcountryCode);
                break;
            case 1:
                if (resetPwdByEmailFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    resetPwdByEmailFragment = new ResetPwdByEmailFragment();
                    transaction.add(R.id.main_layout, resetPwdByEmailFragment);
                }else{
                    transaction.show(resetPwdByEmailFragment);
                }
                resetPwdByEmailFragment.setEmail(relAccount);
                break;

            default:
                break;
        }
        // The callback can arrive after onSaveInstanceState. A plain commit would throw then,
        // while this one commits and accepts that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far, so after setTabSelection only the selected one is
     * visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (resetPwdByPhoneFragment != null) {
            transaction.hide(resetPwdByPhoneFragment);
        }
        if (resetPwdByEmailFragment != null) {
            transaction.hide(resetPwdByEmailFragment);
        }
    }

    /**
     * The field is cleared only after dismiss, so
     * progressDialogs then builds a fresh dialog.
     */
    private void dismissDialog() {
        // If the dialog was built but never shown because the activity was finishing, the field is
        // kept and the same dialog is reused by the next progressDialogs call.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void progressDialogs() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog for a finishing activity can fail because its window is going away, so
        // show is skipped; the dialog object is still kept.
        if(!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period of this page is counted.
        Analytics.onPageEnd("找回密码");
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("找回密码");
        Analytics.onResume(this);
    }

}

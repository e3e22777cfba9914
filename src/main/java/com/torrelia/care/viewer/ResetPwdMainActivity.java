/*
 * Handles the first step of password reset. The user enters a phone number, may pick a country
 * code, and is sent on to ResetPwdByPhoneActivity with both as intent extras. The code starts as
 * the device's country code from CommonUtils and lives only as the text of area_cede_tv, with a
 * plus in front. CountryPickerActivity can replace it through onActivityResult with request code
 * 1000. onClick reads that label back, so the label is the one source of the zone code passed on.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class ResetPwdMainActivity extends BaseActivity {
    private EditText phone_number_edit;
    private Button reset_next_btn;
    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;
    /**
     * Set once from the device in initView; later picks change only area_cede_tv, not this field.
     */
    private String countryCode;// 当前区域码
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd_main_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.member_forget_password_controller_title,
                R.string.back_nav_item, 0, 2);
        initView();
    }

    private void initView() {
        countryCode = CommonUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        phone_number_edit = (EditText) findViewById(R.id.phone_number_edit);
        reset_next_btn = (Button) findViewById(R.id.reset_next_btn);
        area_cede_layout = (LinearLayout) findViewById(R.id.area_cede_layout);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        area_cede_tv.setText("+" + countryCode);
        reset_next_btn.setOnClickListener(this);
        area_cede_layout.setOnClickListener(this);
        // A non-empty "account" extra from the caller prefills the phone field.
        if (CommonUtils.isNotEmpty(getIntent().getStringExtra("account"))) {
            phone_number_edit.setText(getIntent().getStringExtra("account"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("找回密码");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("找回密码");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.reset_next_btn:
                String phone = phone_number_edit.getText().toString().trim();
                if (CommonUtils.isEmpty(phone)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }
                // Checks run in order: an empty input focuses the field; then
                // CommonUtils.isPhoneNumber is checked; then, for "+86" only, an exact length of
                // 11. Other codes pass any number that isPhoneNumber accepts. The zone code is
                // sent with its plus, for example "+86", and the next screen strips it.
                if (CommonUtils.isPhoneNumber(phone)) {
                    String code = area_cede_tv.getText().toString().trim();
                    if (code.equals("+86")) {
                        if (phone.length() == 11) {
                            Intent intent = new Intent(this, ResetPwdByPhoneActivity.class);
                            intent.putExtra("zone_code", code);
                            intent.putExtra("phone_number", phone);
                            startActivity(intent);
                        } else {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        }
                    } else {
                        Intent intent = new Intent(this, ResetPwdByPhoneActivity.class);
                        intent.putExtra("zone_code", code);
                        intent.putExtra("phone_number", phone);
                        startActivity(intent);
                    }
                } else {
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                }
                break;
            case R.id.area_cede_layout:
                Intent intent = new Intent(this, CountryPickerActivity.class);
                // Request code 1000 is what onActivityResult matches to recognise the picker's
                // answer.
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the current code in place. The returned "zone_code" is trimmed
        // and given a leading plus, so "44" shows as "+44".
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String zone_code = data.getStringExtra("zone_code");
            area_cede_tv.setText("+" + zone_code.trim());
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialog != null) {
                dialog.dismiss();
            }
            switch (msg.what) {
                case 1:
                    showToast(R.string.warnning_request_failed);
                    break;
                case 1020:
                    showToast(R.string.login_failed_invalid_account);
                    break;
                default:
                    break;
            }
        }
    };
}

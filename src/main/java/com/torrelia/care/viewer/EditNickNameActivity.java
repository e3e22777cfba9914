/*
 * Edits the signed-in owner's nickname. The owner's cached UserConfig supplies a UserVCardInfo,
 * and the field is prefilled from the nick_name extra. The button validates the text, stores it in
 * the nickName field and calls changeNickName. That method writes the name into the card and sends
 * the whole card through HmSDK. On a zero result it posts a GenericBox with code 1045, returns the
 * name with RESULT_OK and finishes. When no owner card is cached, every save fails with a toast.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.UserVCardInfo;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {
    EditText nickname_et;
    Button update_nickname_btn;
    String deviceId;
    InputMethodManager imm;
    private UserVCardInfo userVCardInfo;
    String nickName;
    private UserConfig userConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_nickname_name);
        customTitleBar(R.layout.custom_title_bar_main, R.string.share_people_nickname_tips, R.string.back_nav_item, 0, 2);
        // The config is keyed by the user id HmSDK currently reports. If nothing is cached,
        // userVCardInfo stays null and changeNickName will report failure.
        userConfig = UserConfigCache.getInstance().getOwnerConfig(HmSDK.getInstance().getUsrId());
        if (userConfig != null) {
            userVCardInfo = userConfig.getOwnerVCardInfo();
        }
        deviceId = getIntent().getStringExtra("deviceId");
        nickName = getIntent().getStringExtra("nick_name");
        nickname_et = (EditText) findViewById(R.id.nickname_et);
        if (CommonUtils.isNotEmpty(nickName)) {
            nickname_et.setText(nickName);
            nickname_et.setSelection(nickname_et.getText().toString().length());
        }
        update_nickname_btn = (Button) findViewById(R.id.update_nickname_btn);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        update_nickname_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Unlike the device-name screen, this text is not trimmed. It is written to the
                // nickName field, which changeNickName reads instead of taking a parameter.
                nickName = nickname_et.getText().toString();// 用户输入的新昵称
                if (CommonUtils.isEmpty(nickName)) {
                    nickname_et.setFocusableInTouchMode(true);
                    nickname_et.requestFocus();
                    imm.showSoftInput(nickname_et, 0);
                    return;
                }
                if (!CommonUtils.isValidName(nickName)) {
                    showToast(R.string.set_devicename_invalid_label);
                    return;
                }
                progressDialog(R.string.loading_label); // 开启旋转圈
                // Cancelling the spinner finishes the activity.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                changeNickName(); // 修改nickName
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("\u6444\u50cf\u673a\u540d\u79f0");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("\u6444\u50cf\u673a\u540d\u79f0");
        Analytics.onPause(this);
    }

    private void changeNickName() {
        boolean isSuccess = false;
        if (userVCardInfo != null) {
            // The cached card object is changed before the SDK call, so the new nickname stays on
            // it even when the call returns nonzero.
            userVCardInfo.setNickname(nickName);
            if (HmSDK.getInstance().setOwnerVCardInfo(userVCardInfo) == 0) {
                isSuccess = true;
            }
        }
        // The dialog is dismissed on both outcomes, before either toast is shown.
        dismissDialog();
        if (isSuccess) {
            showToast(R.string.warnning_save_successfully);
            EventBus.getDefault().post(new GenericBox<>(1045, nickName));
            Intent intent = new Intent();
            intent.putExtra("nick_name", nickName);
            // A caller that started this screen for a result reads the saved name from the
            // nick_name extra. EventBus subscribers get the same name through the event posted
            // above.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(R.string.warnning_request_failed);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finish();
        }
    }
}

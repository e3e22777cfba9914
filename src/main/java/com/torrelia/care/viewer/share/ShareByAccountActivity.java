/*
 * Lets the user grant another account access to a device group by looking that account up by phone
 * number and country dialling code. The typed number goes to HmSDK.getAccountInfoByMobile, and the
 * answer arrives in onGetUserIdByMobile, which stores the found user id and shows a confirmation
 * panel. Pressing share then calls authorizedOtherUserAccess, whose result arrives in
 * onCommonRequestResult. The request id from each call is kept in a field so that answers to other
 * requests are ignored, and all view work from SDK callbacks is posted to a main-looper Handler.
 * On success an event of kind 1019 is posted and the activity finishes with RESULT_OK.
 */
package com.torrelia.care.viewer.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.UserCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.login.CountryPickerActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过hemeng账号授信,包含hemeng账号、国家码和手机号码
 *
 */
public class ShareByAccountActivity extends BaseActivity implements CommonRequestCallback, UserCallback {
    private RelativeLayout zone_rl;
    private TextView area_cede_name, area_cede_tv;
    private TextView mobile_tv, nickname_tv;
    private EditText mobile_et;
    private Button get_accountInfo_btn, share_btn;
    private HmSDK hmSDK;
    private String groupId;
    private String deviceId;
    private String mobile, zone;
    /**
     * Ids returned by the lookup and grant requests; each callback compares the incoming requestId
     * against its field to recognise its own answer.
     */
    private int authReqId, getAccountReqId;
    /**
     * User id from the last successful lookup; share_btn does nothing until this holds an id that
     * CommonUtils.isValidUserId accepts.
     */
    private String mShareUserId;
    private String countryName;
    private String countryCode;
    private ConstraintLayout share_confirm_layout;
    private RelativeLayout share_confirm_bg, share_close_rl;
    /**
     * Maps a country code to its display name; initView replaces this empty map with the one from
     * CommonUtils.
     */
    private HashMap<String, String> countryMap = new HashMap<String, String>(0);
    private InputMethodManager inputMethodManager;
    /**
     * Bound to the main looper, so callback work posted here may touch views whatever thread the
     * SDK calls back on.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_account_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.share_by_account_tips, R.string.back_nav_item, 0, 2);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        hmSDK = HmSDK.getInstance();
        // Both registrations are undone in onDestroy; without that the SDK would keep calling into
        // a finished activity.
        hmSDK.addUserCallback(this);
        hmSDK.addCommonRequestCallback(this);
        initView();
    }

    private void initView() {
        countryCode = CommonUtils.getCountryCode(this);
        Log.e(TAG,"countryCode:" + countryCode);
        countryMap = CommonUtils.getCountryMap();
        // If the detected code is not in the map, countryName stays null and the name field shows
        // no text.
        if (null != countryMap && countryMap.size() > 0 && countryMap.containsKey(countryCode)) {
            countryName = countryMap.get(countryCode);
        }
        zone_rl = (RelativeLayout) findViewById(R.id.zone_rl);
        area_cede_name = (TextView) findViewById(R.id.area_cede_name);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        // The code is displayed with a leading "+", which the lookup path strips again before
        // sending.
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        mobile_tv = (TextView) findViewById(R.id.mobile_tv);
        nickname_tv = (TextView) findViewById(R.id.nickname_tv);
        mobile_et = (EditText) findViewById(R.id.mobile_et);
        get_accountInfo_btn = (Button) findViewById(R.id.get_accountInfo_btn);
        share_btn = (Button) findViewById(R.id.share_btn);
        share_confirm_layout = (ConstraintLayout) findViewById(R.id.share_confirm_layout);
        share_confirm_bg = (RelativeLayout) findViewById(R.id.share_confirm_bg);
        share_close_rl = (RelativeLayout) findViewById(R.id.share_close_rl);
        // The activity itself is the click listener, and onClick dispatches on the view id.
        zone_rl.setOnClickListener(this);
        get_accountInfo_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        share_close_rl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("通过二维码邀请");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("通过二维码邀请");
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hmSDK.removeUserCallback(this);
        hmSDK.removeCommonRequestCallback(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.zone_rl:
                // Request code 1000 is the one onActivityResult checks for the picker's answer.
                startActivityForResult(new Intent(this, CountryPickerActivity.class), 1000);
                break;
            case R.id.get_accountInfo_btn:
                mobile = mobile_et.getText().toString().trim();
                zone = area_cede_tv.getText().toString().trim();
                // The dial code is read back from the label, so "+86" becomes "86" before the
                // lookup.
                if (zone.contains("+")) {
                    zone = zone.replace("+", "");
                }
                // With no number entered, focus and the soft keyboard go to the input and no
                // request is sent.
                if (CommonUtils.isMobileEmpty(mobile)) {
                    mobile_et.setFocusableInTouchMode(true);
                    mobile_et.requestFocus();
                    inputMethodManager.showSoftInput(mobile_et, 0);
                    return;
                }
                progressDialog(R.string.loading_label);
                getAccountReqId = hmSDK.getAccountInfoByMobile(mobile, zone);
                // A negative id means the request was not issued, so the dialog is closed here
                // because no callback will close it.
                if (getAccountReqId < 0) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
                break;
            case R.id.share_btn:
                // The self check is repeated here because onGetUserIdByMobile stores the id even
                // when it is the user's own.
                if (CommonUtils.isValidUserId(mShareUserId)) {
                    if (mShareUserId.equals(hmSDK.getUsrId())) {
                        showToast(getString(R.string.share_cant_share_self_tips));
                        return;
                    }
                    progressDialogs();
                    authReqId = hmSDK.authorizedOtherUserAccess(groupId, mShareUserId, "DefaultRole");
                    // Unlike the lookup check, an id of zero is also treated as a failure here.
                    if (authReqId <= 0) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }
                }
                break;
            case R.id.share_close_rl:
                share_confirm_bg.setVisibility(View.GONE);
                share_confirm_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // The picker returns "zone_name" and "zone_code"; the code is stored with a "+" prefix,
        // matching what initView shows and what the lookup strips.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) { // 返回用户选择的地理位置
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onGetUserIdByMobile(final int requestId, final String shareUserId, final HmError hmError) {
        HmLog.i(TAG, "onGetUserIdByMobile: getAccountReqId:" + getAccountReqId + ",requestId:" + requestId + ",shareUserId:" + shareUserId + ",hmError:" + hmError.intValue());
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                // A stale request id or any SDK error ends in the "can't find user" toast; HM_OK
                // with an empty id only closes the dialog.
                if (getAccountReqId == requestId && hmError == HmError.HM_OK) {
                    if (!TextUtils.isEmpty(shareUserId)) {
                        // Kept even for the user's own id, which is why share_btn checks against
                        // getUsrId again.
                        mShareUserId = shareUserId;
                        if (shareUserId.equals(hmSDK.getUsrId())) {
                            showToast(getString(R.string.share_cant_share_self_tips));
                        } else {
                            share_confirm_bg.setVisibility(View.VISIBLE);
                            share_confirm_layout.setVisibility(View.VISIBLE);
                            // Shows the number captured when the lookup was sent, not the current
                            // text of the input.
                            mobile_tv.setText(mobile);
                            // The nickname comes only from the cached share config; if none is
                            // cached, nickname_tv keeps whatever text it had.
                            UserConfig userConfig = UserConfigCache.getInstance().getShareConfig(shareUserId);
                            if (null != userConfig) {
                                UserVCardInfo userVCardInfo = userConfig.getShareVCardInfo();
                                if (null != userVCardInfo) {
                                    nickname_tv.setText(userVCardInfo.getNickname());
                                }
                            }
                        }
                    }
                } else {
                    showToast(getString(R.string.share_cant_find_userinfo_tips));
                }
            }
        });
    }

    @Override
    public void onCommonRequestResult(int requestId, final HmError hmError) {
        // Results for other requests are ignored; this one is handled on the main thread after a
        // 1000 ms delay, which also closes the progress dialog.
        if (authReqId == requestId) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    if (hmError != HmError.HM_OK) {
                        showToast(R.string.warnning_request_failed);
                        return;
                    }
                    share_confirm_bg.setVisibility(View.GONE);
                    share_confirm_layout.setVisibility(View.GONE);
                    showToast(getString(R.string.share_device_success_tips));
                    // ShareDeviceMainActivity reloads its user list when it receives kind 1019.
                    EventBus.getDefault().post(new GenericBox(1019));
                    setResult(RESULT_OK);
                    finish();
                }
            }, 1000);
        }
    }
}

/*
 * Edits a device's alarm notification settings: whether push and SMS alerts are on, the push
 * format for its motion detector entry, and the phone number SMS alerts go to. onCreate takes the
 * device's config from DeviceConfigCache, and loadDeviceConfig picks the motion DacInfo or builds
 * a default one. initView then wires the views, and refreshView fills them from deviceInfo, the
 * DAC setting and the owner's account, and starts an SMS balance query. Switch changes are written
 * straight into deviceInfo. Save pushes the three settings through HmSDK and stores the config
 * back in the cache; the push-mode, SMS purchase and phone-binding screens report back through
 * onActivityResult.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.callback.GetSMSNumCallback;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.PushType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmNoticeActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,GetSMSNumCallback{
    private String deviceId;
    private SwitchCompat push_switch;
    private RelativeLayout push_mode_rl;
    private TextView push_switch_tv;
    private SwitchCompat sms_switch;
    private LinearLayout sms_ll;
    private RelativeLayout sms_count_rl;
    private TextView sms_num_tv;
    private RelativeLayout sms_mobile_rl;
    private TextView sms_mobile_tv;
    private ImageView sms_mobile_iv;
    /**
     * Push format code for the motion DAC, a PushType value; setPushTypeView keeps it at PUSH_TXT
     * or PUSH_GIF.
     */
    private int pushType;
    private DeviceConfig deviceConfig;
    private DeviceInfo deviceInfo;
    private DacInfo mDacInfo;
    private List<DacInfo> dacInfoList;
    /**
     * smsFlag and pushFlag hold DACSwitchStatus values (OPEN or CLOSE) and are the values sent to
     * HmSDK on save.
     */
    private int smsFlag;
    private int pushFlag;
    private String mobile;
    /**
     * Id returned by the latest getShortMsgNum call; onGetSmsNum ignores replies carrying any
     * other id.
     */
    private long getMsgNumReqId;
    private int mSmsNum;
    /**
     * Main-thread handler used by onGetSmsNum to update the SMS count text.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.alarm_notice_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.setting_alarm_notification_label,
            R.string.back_nav_item, R.string.save_btn, 0);
        // The caller must pass "deviceId"; loadDeviceConfig ends the screen if the cache has no
        // config with device info for it.
        this.deviceId = getIntent().getStringExtra("deviceId");
        loadDeviceConfig();
    }

    private void loadDeviceConfig(){
        deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
        if(deviceConfig == null || deviceConfig.getDeviceInfo() == null){
            showToast(R.string.warnning_request_failed);
            finish();
            return;
        }
        deviceInfo = deviceConfig.getDeviceInfo();
        dacInfoList = deviceConfig.getDacInfoList();
        // The first DacInfo of type MOTION is the one edited. When the list is empty, or has no
        // motion entry, the mDacInfo null check below builds a default one.
        if(dacInfoList.size() != 0){
            for (DacInfo dacInfo : dacInfoList){
                if(dacInfo.getDacType() == DACDevice.MOTION.intValue()){
                    mDacInfo = dacInfo;
                    break;
                }
            }
        } else {
            assembleDacInfo();
        }
        if(mDacInfo == null){
            assembleDacInfo();
        }
        initView();
    }

    private void assembleDacInfo(){
        // Default motion entry: id 0, enabled, an empty DacSetting and no schedules. It is
        // appended to dacInfoList, so a later save stores it in the cached config.
        mDacInfo = new DacInfo();
        mDacInfo.setDacType(DACDevice.MOTION.intValue());
        mDacInfo.setDacId(0l);
        mDacInfo.setEnableFlag(true);
        DacSetting mDacSetting = new DacSetting();
        mDacInfo.setDacSetting(mDacSetting);
        List<ScheduleInfo> scheduleInfoList = new ArrayList<ScheduleInfo>(0);
        mDacInfo.setScheduleInfoList(scheduleInfoList);
        dacInfoList.add(mDacInfo);
    }

    /**
     * Listeners are attached before refreshView calls setChecked. onCheckedChanged then sets the
     * same flags that refreshView has just read, so those calls leave them unchanged.
     */
    private void initView() {
        push_switch = (SwitchCompat)findViewById(R.id.push_switch);
        push_switch.setOnCheckedChangeListener(this);
        push_mode_rl = (RelativeLayout)findViewById(R.id.push_mode_rl);
        push_mode_rl.setOnClickListener(this);
        push_switch_tv = (TextView)findViewById(R.id.push_switch_tv);
        sms_switch = (SwitchCompat)findViewById(R.id.sms_switch);
        sms_switch.setOnCheckedChangeListener(this);
        sms_ll = (LinearLayout)findViewById(R.id.sms_ll);
        sms_count_rl = (RelativeLayout)findViewById(R.id.sms_count_rl);
        sms_count_rl.setOnClickListener(this);
        sms_num_tv = (TextView)findViewById(R.id.sms_num_tv);
        sms_mobile_rl = (RelativeLayout)findViewById(R.id.sms_mobile_rl);
        sms_mobile_rl.setOnClickListener(this);
        sms_mobile_tv = (TextView)findViewById(R.id.sms_mobile_tv);
        sms_mobile_iv = (ImageView)findViewById(R.id.sms_mobile_iv);
        checkDrawOverlayPermission();
        refreshView();
    }

    private void checkDrawOverlayPermission(){
        // Settings.canDrawOverlays exists from API 23, so older versions skip the prompt.
        if(Build.VERSION.SDK_INT >= 23){
            if(!Settings.canDrawOverlays(getApplicationContext())){
                final AlertDialog.Builder builder = new AlertDialog.Builder(AlarmNoticeActivity.this);
                builder.setTitle(R.string.alert_title);
                builder.setMessage(R.string.need_draw_over_other_apps_permission_tips);
                builder.setCancelable(false);
                builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog d = builder.create();
                        d.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog d = builder.create();
                        d.dismiss();
                        // Opens the system overlay permission screen for this app's package.
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:"+ getPackageName()));
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        }
    }

    private void refreshView(){
        // Runs first so that an unknown push type is normalised before anything can save it.
        pushType = mDacInfo.getDacSetting().getPushType();
        setPushTypeView();

        pushFlag = deviceInfo.getPushOpenFlag();
        // Each setChecked call fires onCheckedChanged, which sets the same visibility and flag
        // again.
        if(pushFlag == DACSwitchStatus.OPEN.intValue()){
            push_switch.setChecked(true);
            push_mode_rl.setVisibility(View.VISIBLE);
        } else {
            push_switch.setChecked(false);
            push_mode_rl.setVisibility(View.GONE);
        }

        smsFlag = deviceInfo.getSMSOpenFlag();
        if(smsFlag == DACSwitchStatus.OPEN.intValue()){
            sms_ll.setVisibility(View.VISIBLE);
            sms_switch.setChecked(true);
        } else {
            sms_ll.setVisibility(View.GONE);
            sms_switch.setChecked(false);
        }

        // The SMS target is the mobile number on the current user's owner account. When there is
        // none, the row stays clickable, shows the unbound label and an arrow, and leads to
        // BindPhoneNumberActivity.
        UserConfig userConfig = UserConfigCache.getInstance().getOwnerConfig(HmSDK.getInstance().getUsrId());
        if(userConfig != null){
            AccountInfo accountInfo = userConfig.getOwnerAccountInfo();
            if(accountInfo != null){
                mobile = accountInfo.getMobile();
            }
        }
        if(TextUtils.isEmpty(mobile)){
            sms_mobile_rl.setClickable(true);
            sms_mobile_tv.setText(R.string.bind_mobile_unbound);
            sms_mobile_iv.setVisibility(View.VISIBLE);
        } else {
            sms_mobile_rl.setClickable(false);
            sms_mobile_tv.setText(mobile);
            sms_mobile_iv.setVisibility(View.INVISIBLE);
        }
        getMsgNum();
    }

    private void setPushTypeView(){
        // Any push type other than text or GIF is replaced by PUSH_TXT and written back into the
        // DacSetting, so setDACPushConfig is always sent one of the two known types.
        if(pushType == PushType.PUSH_TXT.intValue()){
            push_switch_tv.setText(getString(R.string.notification_push_mode_word_tips));
        } else if(pushType == PushType.PUSH_GIF.intValue()){
            push_switch_tv.setText(getString(R.string.notification_push_mode_gif_tips));
        } else {
            pushType = PushType.PUSH_TXT.intValue();
            mDacInfo.getDacSetting().setPushType(pushType);
            push_switch_tv.setText(getString(R.string.notification_push_mode_word_tips));
        }
    }

    private void getMsgNum(){
        // Registers this activity as a listener before sending the request, so the reply can reach
        // onGetSmsNum; onDestroy removes it again.
        HmSDK.getInstance().addGetSMSNumCallback(this);
        getMsgNumReqId = HmSDK.getInstance().getShortMsgNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("报警通知");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("报警通知");
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HmSDK.getInstance().removeGetSMSNumCallback(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.back_layout:
                // Back does not store the edited deviceInfo and dacInfoList as save does; it asks
                // the cache to load this device's config again before closing.
                DeviceConfigCache.getInstance().loadConfig(deviceId);
                finish();
                break;
            case R.id.option_layout:
                // Saving with SMS alerts on requires a bound phone number; otherwise a dialog is
                // shown and nothing is sent.
                if(smsFlag == DACSwitchStatus.OPEN.intValue() && TextUtils.isEmpty(mobile)){
                    openDialogMessage(R.string.alert_title,getString(R.string.alarm_setting_sms_unbind_phone_label));
                    return;
                }
                progressDialog(R.string.loading_label);
                HmSDK.getInstance().setPushOpenFlag(deviceId,pushFlag);
                HmSDK.getInstance().setSMSOpenFlag(deviceId,smsFlag);
                // The motion DAC's switch status is always sent as OPEN, along with the chosen
                // push type.
                HmSDK.getInstance().setDACPushConfig(deviceId,mDacInfo.getDacType(),mDacInfo.getDacId(),DACSwitchStatus.OPEN.intValue(),mDacInfo.getDacSetting().getPushType());
                // The edited objects are put back into the cache under the same deviceId, so other
                // screens read the new flags without fetching them again.
                deviceConfig.setDacInfoList(dacInfoList);
                deviceConfig.setDeviceInfo(deviceInfo);
                DeviceConfigCache.getInstance().putConfig(deviceId,deviceConfig);
                dismissDialog();
                showToast(R.string.warnning_save_successfully);
                finish();
                break;
            case R.id.push_mode_rl:
                Intent intent = new Intent(this,PushModeSetting.class);
                intent.putExtra("deviceId",deviceId);
                intent.putExtra("pushType",pushType);
                // Request codes: 8003 push mode, 8007 SMS purchase, 8012 phone binding;
                // onActivityResult branches on the same numbers.
                startActivityForResult(intent,8003);
                break;
            case R.id.sms_count_rl:
                Intent smsIntent = new Intent(this,SMSBuyActivity_.class);
                // The current balance, 0 until onGetSmsNum has stored a reply.
                smsIntent.putExtra("sms_num",mSmsNum);
                startActivityForResult(smsIntent,8007);
                break;
            case R.id.sms_mobile_rl:
                Intent mobileIntent = new Intent(this,BindPhoneNumberActivity.class);
                mobileIntent.putExtra("is_update_phone_number",false);
                startActivityForResult(mobileIntent,8012);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        switch(id){
            case R.id.push_switch:
                if(b){
                    push_mode_rl.setVisibility(View.VISIBLE);
                    pushFlag = DACSwitchStatus.OPEN.intValue();
                } else {
                    push_mode_rl.setVisibility(View.GONE);
                    pushFlag = DACSwitchStatus.CLOSE.intValue();
                }
                deviceInfo.setPushOpenFlag(pushFlag);
                break;
            case R.id.sms_switch:
                if(b){
                    sms_ll.setVisibility(View.VISIBLE);
                    smsFlag = DACSwitchStatus.OPEN.intValue();
                } else {
                    sms_ll.setVisibility(View.GONE);
                    smsFlag = DACSwitchStatus.CLOSE.intValue();
                }
                deviceInfo.setSMSOpenFlag(smsFlag);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 8003 && resultCode == Activity.RESULT_OK){
            // A missing extra falls back to PUSH_TXT; setPushTypeView then refreshes the label.
            pushType = data.getIntExtra("pushType", PushType.PUSH_TXT.intValue());
            mDacInfo.getDacSetting().setPushType(pushType);
            setPushTypeView();
        } else if(requestCode == 8012){
            if(resultCode == Activity.RESULT_OK){
                // An empty returned number puts the row back into its unbound, clickable state.
                mobile = data.getStringExtra("phone_number");
                if(TextUtils.isEmpty(mobile)){
                    sms_mobile_rl.setClickable(true);
                    sms_mobile_tv.setText(R.string.bind_mobile_unbound);
                    sms_mobile_iv.setVisibility(View.VISIBLE);
                } else {
                    sms_mobile_rl.setClickable(false);
                    sms_mobile_tv.setText(mobile);
                    sms_mobile_iv.setVisibility(View.INVISIBLE);
                }
            }
        } else if(requestCode == 8007 && resultCode == Activity.RESULT_OK){
            // After a purchase screen returns OK, the balance is requested again and the new
            // request id replaces the old one.
            getMsgNum();
        }
    }

    @Override
    public void onGetSmsNum(int reqId, int smsNum, HmError hmError) {
        HmLog.i(TAG,"onGetSmsNum getMsgNumReqId:" + getMsgNumReqId + ",requestId:" + reqId
            + ",smsNum:" + smsNum + ",hmError:" + hmError);
        // Only the reply to the latest request is used, and only when it succeeded; failed or
        // stale replies leave the count as it was.
        if(getMsgNumReqId == reqId && hmError == HmError.HM_OK){
            mSmsNum = smsNum;
            // The update is posted to the main looper so the TextView is touched only on the UI
            // thread, whatever thread delivers the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sms_num_tv.setText(String.valueOf(mSmsNum));
                }
            });

        }
    }
}

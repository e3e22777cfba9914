/*
 * Runs the settings screen for one camera, chosen by the "deviceId" intent extra, and backs it
 * with the cached DeviceConfig from DeviceInfoManager. onCreate wires the views and shows or hides
 * rows by the user's role, AP mode and firmware OS version. It then fills in the name, version,
 * stream quality, lamp and infrared rows, the accessory list, the power switch and the cloud plan
 * expiry; SIM devices also query their data plan. Clicks go through onClick to sub-screens, and
 * most are started for a result so that onActivityResult can refresh the matching row by request
 * code. EventBus messages on the main thread update the name, version or accessory list, or close
 * the page. The shared fields deviceConfig and deviceInfo are reloaded by several methods before
 * use, and delete, exit-share and reboot each show a progress dialog, run a command and finish the
 * page on success.
 */
package com.torrelia.care.viewer.setting;

import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.callback.ConfirmCallback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import com.torrelia.care.dao.DeviceInfoManager;
import com.torrelia.care.viewer.utils.HelpUrls;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.viewer.callback.DataPlanCallback;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.bean.DACExtendProp;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacStatus;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.DacStatusCallback;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACStatusType;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OutLetType;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.modelBean.PairInfo;
import com.torrelia.care.view.ExpireDateListview;
import com.torrelia.care.viewer.AHCCommand.RebootDeviceCommand;
import com.torrelia.care.viewer.AHCCommand.CollectLogCommand;
import com.torrelia.care.viewer.AHCCommand.DeleteDeviceCommand;
import com.torrelia.care.viewer.AHCCommand.CloseDacCommand;
import com.torrelia.care.viewer.AHCCommand.ExitShareCommand;
import com.torrelia.care.viewer.AHCCommand.SendLogCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.AlarmNoticeActivity;
import com.torrelia.care.viewer.DateTimeSettingActivity;
import com.torrelia.care.viewer.DeviceSDSettingActivity;
import com.torrelia.care.viewer.EditDACActivity;
import com.torrelia.care.viewer.MotionAlarmSetting;
import com.torrelia.care.viewer.NetWorkInfoActivity_;
import com.torrelia.care.viewer.SceneModeSettingActivity;
import com.torrelia.care.viewer.TimeRecordSettingActivity;
import com.torrelia.care.viewer.VoicePositionSettingActivity_;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.CaptureActivity;
import com.torrelia.care.viewer.manager.AppVersionManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.utils.LogZipper;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.framwork.base.DeviceSwitchManager;
import com.torrelia.framwork.manager.CloudServiceManager;
import com.torrelia.framwork.manager.DataPlanManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.framwork.network.model.DataPlanInformationResp;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.DataSizeFormatter;
import com.torrelia.framwork.utiles.AlertHelper;
import com.torrelia.framwork.utiles.PreferenceUtils;
import com.torrelia.framwork.utiles.NetworkUtils2;
import com.torrelia.grouping.data.bean.LocalDataGroupBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 设备设置界面：报警设置、时区、版本信息、删除设备等
 */
@TypeMarker
public class DeviceSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Lamp state as a DACSwitchStatus int. It is loaded from deviceInfo in loadDeviceConfig and
     * replaced by the user's choice in onCheckedChanged.
     */
    private int ledOpenFlag;
    private SwitchCompat lamp_switch, device_switch;
    private RelativeLayout bitstream_layout;
    /**
     * Group id from the "groupId" extra. It is passed to the delete and exit-share commands and
     * put into the shared intent built at the top of onClick.
     */
    private String groupId;
    /**
     * Key for every lookup in DeviceManager, DeviceInfoManager, HmSDK and preferences. It is
     * assigned from the "deviceId" extra in initView.
     */
    private String mDeviceId;
    private Button exit_share_btn, offline_delete_device_btn, online_device_btn,update_btn, cloud_service_buy_btn, cloud_service_extend_btn;
    private RelativeLayout voice_image_rl;
    private RelativeLayout restart_the_camera;
    private RelativeLayout device_edit_info;
    private RelativeLayout alarm_notice_rl;
    private RelativeLayout device_owner_rl;
    private TextView bitstream_tv;
    /**
     * When true, event 1053 sends the user back to the main activity and closes this page.
     * onResume resets it to false, and so does opening the alarm notice or update screen.
     */
    private boolean backToFinish;
    /**
     * HmSDK singleton cached by getDeviceInfo. onClick uses it to ask a shared device to upload
     * its own logs.
     */
    private HmSDK hmViewerUser;
    /**
     * Cached config for mDeviceId. loadDeviceConfig, refreshDacListView, refreshDeviceSwitch,
     * onResume and event 1035 reassign it, and onDestroy drops it.
     */
    private DeviceConfig deviceConfig;
    private DeviceInfo deviceInfo;
    private String deviceName;
    private RelativeLayout send_layout;
    private ImageView bitstream_layout_line;
    private RelativeLayout scene_layout;
    private ImageView restart_the_camera_line;
    /**
     * From the "ap_mode" extra. When set, initView hides the rows that need the account or cloud,
     * and onClick refuses cloud purchase with a toast.
     */
    private boolean apMode;
    /**
     * Firmware OS version from deviceInfo, assigned in loadDeviceConfig. AppUtils.isNewOsVersion
     * and isOldOsVersion test it to choose the visible rows and the log-upload path.
     */
    private String osVersion;
    private TextView device_name_tv;
    private TextView device_version_tv;
    private TextView device_id_tv;
    /**
     * From the "from_live_video" extra. It only chooses the source_page label sent with the cloud
     * purchase screen.
     */
    private boolean fromLive;
    /**
     * Rebuilt on every onClick with groupId and deviceId already put in. Branches that open a
     * sub-screen either add to this intent or build their own.
     */
    Intent intent;
    private RelativeLayout add_sensor_rl;
    /**
     * Backing list of DacListAdapter and onItemClick. refreshDacListView clears and refills this
     * same instance, so the adapter keeps its reference.
     */
    private List<DacInfo> dacInfoList = new ArrayList<>();
    /**
     * Latest accessory status list. The status callback replaces the whole reference, and
     * getStatusByIdType reads it.
     */
    private List<DacStatus> dacStatusList = new ArrayList<>();
    private DacListAdapter dacListAdapter;
    private ListView dacListView;
    private TextView cloud_standard_expiredate_text, cloud_pro_expiredate_text, cloud_base_expiredate_text, daclist_title_tv;
    private RelativeLayout wifi_info_rl, qr_setwifi_rl;
    private ImageView wifi_info_line;
    private CameraInfo cameraInfo;
    private SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 0 selects the HD label and any other value the VGA label. The default of 1 stays until the
     * first camera's record stream type or a bitstream result replaces it.
     */
    private int streamType = 1;
    private ImageView alarm_notice_line;
    private RelativeLayout infrared_switch_rl;
    private TextView infrared_light_tv;
    private View infrared_line;
    private View lamp_line;
    private RelativeLayout lamp_switch_rl;
    private View set_scrollview;
    private View gprs_device_btn;
    private View gprs_device_remaining_flow_layotu;
    private TextView setting_gprs_device_item;
    /**
     * SIM card id shown on the page, or "NO SIM". It is set in onCreate for SIM-mode devices and
     * sent as "phone_number" to the recharge web page.
     */
    private String mCardID;
    private TextView card_number;
    /**
     * Main-looper handler. rebootDevice uses it to delay the success steps by 3000 ms.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());
    private ExpireDateListview expireDateListview;
    /**
     * Data-plan response code, stored only when it equals DataPlanManager's success code. The
     * gprs_device_btn branch compares it to choose between the detail and the generic recharge
     * URL.
     */
    private String requestCode;
    /**
     * Reloads deviceInfo before deciding. If the antenna flag is set, it opens CaptureActivity in
     * add-accessory scan mode; if deviceInfo is null or the flag is off, it opens the
     * antenna-not-connected page instead.
     */
    private void addDAC() {
        deviceInfo = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId).getDeviceInfo();
        //  判断天线是否连接 ,是则扫码，否则打开提示页面
        if (deviceInfo != null && deviceInfo.isAntennaFlag()) {
            Intent intent = new Intent(DeviceSettingActivity.this, CaptureActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("qrcode_type", CaptureActivity.QRCODE_TYPE_ADD_DAC);
            startActivity(intent);
        } else {
            Intent intent = new Intent(DeviceSettingActivity.this, DeviceNotConnectAntennaActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }
    }

    /**
     * Opens the accessory scanner behind the camera permission. When the permission is already
     * granted it calls addDAC directly; otherwise it sets up an AlertHelper explanation first.
     */
    private void applyCameraPermission() {
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertHelper dialog = new AlertHelper(this);
            dialog.setOnButtonClickListener(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The lambda passed to requestPermission runs addDAC once the grant arrives.
                    // The explanation dialog is dismissed right after the request is issued.
                    requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_camera), () -> onPermissionGranted());
                    dialog.dismiss();

                }

                private void onPermissionGranted() {
                    addDAC();
                }


                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.setTitle(getString(R.string.alert_title));
            dialog.setMessage(getString(R.string.title_access_camera1));
            dialog.setNegativeText(getString(R.string.not_allow));
            dialog.setPositiveText(getString(R.string.yes_allow));
            dialog.setNegativeTextColor(R.color.color_007AFF);
            dialog.setPositiveTextColor(R.color.color_007AFF);

        } else {
            addDAC();
        }
    }

    /**
     * Applies the camera power flag through DeviceManager, mirrors it into the cached deviceInfo
     * and saves deviceConfig, so that refreshDeviceSwitch later reads the new state. The toast is
     * picked from the requested state, not from any reply.
     */
    private void changeDeviceOpenFlag(boolean checked) {
        progressDialogs();
        DeviceManager.getInstance().setDeviceOpenFlag(mDeviceId, checked);
        if (checked) {
            deviceInfo.setOpenFlag(DACSwitchStatus.OPEN.intValue());
            showToast(R.string.open_device_show_tips);
        } else {
            deviceInfo.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
            showToast(R.string.close_device_show_tips);
        }
        DeviceInfoManager.getInstance().saveDeviceConfig(mDeviceId, deviceConfig);
        dismissDialog();
    }

    /**
     * Decides whether to show a firmware update prompt. It returns early if the device is offline,
     * there is no notice, or the notice names another device. Notice flag 1 forces the dialog on
     * every call; any other flag prompts at most once per calendar day per device.
     */
    private void checkDeviceVersion() {
        if (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DevicePresenceState.OFFLINE.intValue()) {
            return;
        }
        DeviceVersionNotice notice = AppVersionManager.getInstance().getDeviceVersionNotice();
        if (notice == null) {
            return;
        }
        // When mDeviceId is empty, this check is skipped and the notice applies whatever device it
        // names.
        if (!TextUtils.isEmpty(mDeviceId) && !mDeviceId.equals(notice.getDeviceId())) {
            return;
        }
        if (notice.getFlag() == 1) {
            openDeviceUpdateDialog(mDeviceId, true);
        } else {
            HashMap<String, String> saveVersionNoticeTimeMap;
            // Preference map of device id to the "yyyy-MM-dd" date of the last prompt. It is
            // shared by all devices, so only this device's entry is read and written.
            saveVersionNoticeTimeMap = PreferenceUtils.getInstance(this).getMap("show_device_update_time", String.class);
            String lastNoticeTime = "";
            if (saveVersionNoticeTimeMap != null && saveVersionNoticeTimeMap.containsKey(mDeviceId)) {
                lastNoticeTime = saveVersionNoticeTimeMap.get(mDeviceId);
            }
            String nowDate = DateUtils.formatCurrentDate("yyyy-MM-dd");
            // If today's formatted date already sits in the map for this device, a second visit on
            // the same day returns here with no prompt.
            if (nowDate.equals(lastNoticeTime))
                return;
            String version = notice.getVersion();
            if (AppUtils.hasNewVersion(mDeviceId, version)) {
                // The date is saved before the dialog opens, so dismissing it and coming back the
                // same day shows nothing again.
                if (saveVersionNoticeTimeMap == null)
                    saveVersionNoticeTimeMap = new HashMap<>();
                saveVersionNoticeTimeMap.put(mDeviceId, nowDate);
                PreferenceUtils.getInstance(this).putMap("show_device_update_time", saveVersionNoticeTimeMap);
                openDeviceUpdateDialog(mDeviceId, false);
            }
        }
    }

    /**
     * Offers the firmware update of the camera (CheckVersionActivity). A forced notice can't be
     * dismissed without going there.
     */
    private void openDeviceUpdateDialog(String deviceId, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSettingActivity.this);
        builder.setTitle(R.string.download_firmware_title);
        builder.setMessage(R.string.upgrade_body);
        builder.setCancelable(!force);
        // Android's AlertDialog closes itself after the button runs. The update screen receives
        // the deviceId passed in, not the field.
        builder.setPositiveButton(R.string.ok_btn, (dialog, which) -> {
            Intent updateIntent = new Intent(DeviceSettingActivity.this, CheckVersionActivity.class);
            updateIntent.putExtra("deviceId", deviceId);
            startActivity(updateIntent);
        });
        if (!force) {
            builder.setNeutralButton(R.string.cancel_btn, null);
        }
        builder.show();
    }

    /**
     * Shows the remaining mobile data of a SIM device. It sends the SIM card id as "iccid" and
     * sums package and surplus usage over all entries of a successful reply. A failure leaves the
     * label that initView set.
     */
    private void get4GDevicePackageInfo() {
        HashMap<String,String> params=new HashMap<>();
        params.put("iccid",deviceInfo.getSimCardID());
        DataPlanManager dataPlanManager= DataPlanManager.DataPlanManagerHolder.getInstance(this);
        dataPlanManager.getDataPlanInformation(params,new DataPlanCallback<DataPlanInformationResp>() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(@NotNull DataPlanInformationResp response) {
                double packageUsage = 0;
                double surplusUsage = 0;
                String remaining_flow =getResources().getString(R.string.remaining_flow);
                // Only the success code is stored into requestCode. Any other code shows the
                // unknown label in grey.
                if(DataPlanManager.DataPlanManagerHolder.getSuccessCode().equals(response.getCode())){
                    requestCode=response.getCode();
                    List<DataPlanInformationResp.Data> data = response.getData();
                    // A null data list or null entries add nothing, so both sums stay 0.
                    if(null != data){
                        for (DataPlanInformationResp.Data d : data) {
                            if(null!=d){
                                packageUsage += d.getPackage_usage();
                                surplusUsage += d.getSurplus_usage();
                            }
                        }
                    }

                    DataSizeFormatter.Companion.getInstance().format(packageUsage);
                    String surplusUsageStr = DataSizeFormatter.Companion.getInstance().format(surplusUsage);
                    // With a total package usage of 0, the surplus is shown as "0KB" whatever the
                    // formatter returned.
                    if(packageUsage == 0){
                        surplusUsageStr = "0KB";
                    }
                    String content = "\t";
                    // Surplus is divided by 1024 twice before the colour thresholds. For example,
                    // a surplus of 524288 gives 0.5, which is orange; 1 or more is blue, and below
                    // 0.4 is red.
                    double surplusUsageMB = surplusUsage / 1024 / 1024;
                    if(surplusUsageMB>=1){
                        content += ("<font color='#30B5FF'>"+surplusUsageStr+"</font>");
                    }else if(surplusUsageMB<1&&surplusUsageMB>=0.4){
                        content += ("<font color='#F19854'>"+surplusUsageStr+"</font>");
                    }else {
                        content += ("<font color='#D0021B'>"+surplusUsageStr+"</font>");
                    }
                    // The remaining_flow string carries a %s that receives the tab plus font
                    // markup. Html.fromHtml turns the font tag into a coloured span.
                    Spanned span1 = Html.fromHtml(String.format(remaining_flow,content));
                    setting_gprs_device_item.setText(span1);
                }else{
                    String content = "\t";
                    content += ("<font color='#9e9e9e'>"+getString(R.string.unknown_label)+"</font>");
                    Spanned span1 = Html.fromHtml(String.format(remaining_flow,content));
                    setting_gprs_device_item.setText(span1);
                }
            }
        });
    }

    // Registered once and removed in onDestroy, so repeated loads don't stack callbacks.
    private DacStatusCallback dacStatusCallback;

    /**
     * Registers the status callback once, then issues a new request and remembers its id for
     * matching. A reply with a null or empty list leaves the previous dacStatusList in place.
     */
    private void getAllDACStatus() {
        if (dacStatusCallback == null) HmSDK.getInstance().addDacStatusCallback(dacStatusCallback = new DacStatusCallback() {
            @Override
            public void onGetDacStatus(int requestId, ArrayList<DacStatus> dacStatus, HmError hmError) {
                // The callback is registered on the shared HmSDK instance, so it can receive
                // replies to DAC status requests made elsewhere. Only the reply whose id matches
                // the last request from this page is kept.
                if (getStatusReqId != requestId) {
                    return;
                }
                if (dacStatus == null || dacStatus.size() == 0) {
                    return;
                }
                // Replaces the reference rather than copying. Callers of getStatusByIdType see the
                // newest reply.
                dacStatusList = dacStatus;
            }
        });
        getStatusReqId = HmSDK.getInstance().getAllDACStatus(mDeviceId);
    }

    /**
     * Builds the semicolon-separated "key:value" description attached to log uploads. It holds the
     * app name, phone brand, model and SDK version, IP address, stored account, device id and
     * firmware app version. deviceInfo must be non-null here.
     */
    private String getDesc() {
        String account = PreferenceUtils.getInstance(this).getString("useraccount");
        String phoneSystemVersion =DeviceUtils.getSDKVersionName();
        String phoneType = DeviceUtils.getModel();
        String phoneBrand =  DeviceUtils.getManufacturer();
        String desc = "from:" + getString(R.string.app_name) + ";phoneBrand:" + phoneBrand + ";phoneType:" + phoneType + ";phoneSystemVersion:" + phoneSystemVersion + ";ipAddr:" + NetworkUtils2.getIpAddress(this) + ";accountName:" + account + ";deviceID:" + mDeviceId + ";deviceVersion:" + deviceInfo.getAppVersion();
        return desc;
    }
    /**
     * Id of the last getAllDACStatus request. It stays 0 until the first request is made.
     */
    private int getStatusReqId;

    /**
     * Caches the SDK singleton and reloads deviceConfig and deviceInfo for the current mDeviceId.
     * DeviceInfoManager must return a config here, because its result is dereferenced directly.
     */
    private void getDeviceInfo() {
        hmViewerUser = HmSDK.getInstance();
        deviceConfig = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
        deviceInfo = deviceConfig.getDeviceInfo();
    }

    /**
     * Linear search that needs both id and type to match. An empty list or no match returns
     * UNAVAILABLE, which is also what an accessory tap gets before any status reply has arrived.
     */
    private int getStatusByIdType(long dacId, int dacType) {
        if (dacStatusList != null && dacStatusList.size() > 0) {
            for (DacStatus dacStatus : dacStatusList) {
                if (dacStatus.getDacId() == dacId && dacStatus.getDacType() == dacType) {
                    return dacStatus.getStatus();
                }
            }
        }
        return DACStatusType.UNAVAILABLE.intValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to BaseActivity. Granting the camera is handled by the callback given to
        // requestPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reads the intent extras, binds the views, registers this activity as the listener, then sets
     * visibility by role and then by AP mode. Because the AP-mode block runs second, it overrides
     * the role block for the rows they share.
     */
    private void initView() {
        groupId = getIntent().getStringExtra("groupId");
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        fromLive = getIntent().getBooleanExtra("from_live_video", false);
        lamp_switch = (SwitchCompat) findViewById(R.id.lamp_switch);
        infrared_line = findViewById(R.id.infrared_line);
        lamp_line = findViewById(R.id.lamp_line);
        lamp_switch_rl = (RelativeLayout) findViewById(R.id.lamp_switch_rl);
        infrared_light_tv = (TextView) findViewById(R.id.infrared_light_tv);
        infrared_switch_rl = (RelativeLayout) findViewById(R.id.infrared_switch_rl);
        set_scrollview = findViewById(R.id.third_signaling);

        bitstream_layout = (RelativeLayout) findViewById(R.id.bitstream_layout);
        alarm_notice_line = (ImageView) findViewById(R.id.alarm_notice_line);
        voice_image_rl = (RelativeLayout) findViewById(R.id.voice_image_rl);
        restart_the_camera = (RelativeLayout) findViewById(R.id.restart_the_camera);
        send_layout = (RelativeLayout) findViewById(R.id.send_layout);
        bitstream_tv = (TextView) findViewById(R.id.bitstream_tv);
        device_name_tv = (TextView) findViewById(R.id.device_name_tv);
        device_edit_info = (RelativeLayout) findViewById(R.id.device_edit_info);
        device_owner_rl = (RelativeLayout) findViewById(R.id.device_owner_rl);
        scene_layout = (RelativeLayout) findViewById(R.id.scene_layout);
        restart_the_camera_line = (ImageView) findViewById(R.id.restart_the_camera_line);
        bitstream_layout_line = (ImageView) findViewById(R.id.bitstream_layout_line);
        // The lamp reacts to check changes, which onCheckedChanged filters by isPressed.
        // device_switch instead uses a click listener, so calling setChecked on it never starts
        // the wake flow.
        lamp_switch.setOnCheckedChangeListener(this);
        infrared_switch_rl.setOnClickListener(this);
        bitstream_layout.setOnClickListener(this);
        restart_the_camera.setOnClickListener(this);
        device_edit_info.setOnClickListener(this);
        device_owner_rl.setOnClickListener(this);
        voice_image_rl.setOnClickListener(this);
        send_layout.setOnClickListener(this);
        scene_layout.setOnClickListener(this);
        findViewById(R.id.alarm_settings_layout).setOnClickListener(this);
        findViewById(R.id.timing_record_rl).setOnClickListener(this);
        findViewById(R.id.sd_card_layout).setOnClickListener(this);
        findViewById(R.id.date_setting_layout).setOnClickListener(this);

        online_device_btn = (Button) findViewById(R.id.online_device_btn);
        offline_delete_device_btn = (Button) findViewById(R.id.offline_delete_device_btn);
        exit_share_btn = (Button) findViewById(R.id.exit_share_btn);
        online_device_btn.setOnClickListener(this);
        offline_delete_device_btn.setOnClickListener(this);
        exit_share_btn.setOnClickListener(this);
        update_btn = (Button) findViewById(R.id.update_btn);
        update_btn.setOnClickListener(this);
        add_sensor_rl = (RelativeLayout) findViewById(R.id.add_sensor_rl);
        add_sensor_rl.setOnClickListener(this);
        device_version_tv = (TextView) findViewById(R.id.device_version_tv);
        device_id_tv = (TextView) findViewById(R.id.device_id_tv);
        cloud_pro_expiredate_text = (TextView) findViewById(R.id.cloud_pro_expiredate_text);
        cloud_standard_expiredate_text = (TextView) findViewById(R.id.cloud_standard_expiredate_text);
        cloud_base_expiredate_text = (TextView) findViewById(R.id.cloud_base_expiredate_text);
        cloud_service_buy_btn = (Button) findViewById(R.id.cloud_service_buy_btn);
        cloud_service_extend_btn = (Button) findViewById(R.id.cloud_service_extend_btn);
        gprs_device_btn= findViewById(R.id.gprs_device_btn);
        gprs_device_btn.setOnClickListener(this);
        gprs_device_remaining_flow_layotu= findViewById(R.id.gprs_device_remaining_flow_layotu);
        setting_gprs_device_item=findViewById(R.id.setting_gprs_device_item);
        // Until real data arrives, the labels show their format strings with ":%s" removed.
        setting_gprs_device_item.setText(getResources().getString(R.string.remaining_flow).replace(":%s",""));
        card_number=findViewById(R.id.card_number);
        card_number.setText(getResources().getString(R.string.camera_card_num).replace(":%s",""));
        ((TextView) findViewById(R.id.gprs_device_btn)).setOnClickListener(this);
        cloud_service_buy_btn.setOnClickListener(this);
        cloud_service_extend_btn.setOnClickListener(this);
        device_id_tv.setText(String.format(getString(R.string.setting_device_id_label), mDeviceId));
        device_switch = (SwitchCompat) findViewById(R.id.device_switch);
        device_switch.setOnClickListener(this);
        alarm_notice_rl = (RelativeLayout) findViewById(R.id.alarm_notice_rl);
        alarm_notice_rl.setOnClickListener(this);
        daclist_title_tv = (TextView) findViewById(R.id.daclist_title_tv);
        dacListView = (ListView) findViewById(R.id.dac_list_view);
        dacListAdapter = new DacListAdapter();
        dacListView.setAdapter(dacListAdapter);
        dacListView.setOnItemClickListener(this);
        wifi_info_rl = (RelativeLayout) findViewById(R.id.wifi_info_rl);
        wifi_info_line = (ImageView) findViewById(R.id.wifi_info_line);
        wifi_info_rl.setOnClickListener(this);
        qr_setwifi_rl = (RelativeLayout) findViewById(R.id.qr_setwifi_rl);
        qr_setwifi_rl.setOnClickListener(this);
        expireDateListview=(ExpireDateListview)findViewById(R.id.expire_date_listview);
        // Role checks run in this order. A default-role member gets the exit-share button with
        // settings, edit and update hidden. An owner gets settings, edit and update. Anyone else
        // gets QR Wi-Fi setup and the delete button with settings hidden.
        if (DeviceManager.getInstance().isDefaultRoleMember(mDeviceId)) {
            set_scrollview.setVisibility(View.GONE);
            exit_share_btn.setVisibility(View.VISIBLE);
            device_edit_info.setVisibility(View.GONE);
            update_btn.setVisibility(View.GONE);
            qr_setwifi_rl.setVisibility(View.GONE);
            offline_delete_device_btn.setVisibility(View.GONE);
        } else if (DeviceManager.getInstance().isOwnDevice(mDeviceId)) {
            set_scrollview.setVisibility(View.VISIBLE);
            exit_share_btn.setVisibility(View.GONE);
            device_edit_info.setVisibility(View.VISIBLE);
            update_btn.setVisibility(View.VISIBLE);
            qr_setwifi_rl.setVisibility(View.GONE);
            offline_delete_device_btn.setVisibility(View.GONE);
            device_edit_info.setClickable(true);
        } else {
            set_scrollview.setVisibility(View.GONE);
            qr_setwifi_rl.setVisibility(View.VISIBLE);
            offline_delete_device_btn.setVisibility(View.VISIBLE);
            exit_share_btn.setVisibility(View.GONE);
            device_edit_info.setVisibility(View.GONE);
            update_btn.setVisibility(View.GONE);
            device_edit_info.setClickable(false);
        }
        // AP mode hides the network and account rows. update_btn becomes INVISIBLE rather than
        // GONE, so its space in the layout is kept.
        if (apMode) {
            update_btn.setVisibility(View.INVISIBLE);
            online_device_btn.setVisibility(View.GONE);
            qr_setwifi_rl.setVisibility(View.GONE);
            offline_delete_device_btn.setVisibility(View.GONE);
            wifi_info_rl.setVisibility(View.GONE);
            device_owner_rl.setVisibility(View.GONE);
            scene_layout.setVisibility(View.GONE);
            wifi_info_line.setVisibility(View.GONE);
            alarm_notice_line.setVisibility(View.GONE);
            alarm_notice_rl.setVisibility(View.GONE);
        }
        if (DeviceManager.getInstance().isLowPowerDevice(mDeviceId)) {
            findViewById(R.id.timing_record_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the page from config. getDeviceInfo runs first so that deviceConfig and deviceInfo
     * match mDeviceId. The accessory row, status request and list appear only when AppDevCfg
     * supports Rd and the device is not low-power.
     */
    private void loadDeviceConfig() {
        getDeviceInfo();
        ledOpenFlag = deviceInfo.getLedOpenFlag();
        List<CameraInfo> cameraList = deviceConfig.getCameraInfoList();
        if (cameraList != null && cameraList.size() > 0) {
            // 默认取第一路摄像机的码流设置
            cameraInfo = cameraList.get(0);
            streamType = cameraInfo.getRecordStreamType();
            bitstream_tv.setText(streamType == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
        }
        // The name comes from HmSDK's device info, not the cached config. A missing SDK entry
        // gives an empty name, which goes through isValidDeviceName like any other.
        DeviceInfo deviceBase = HmSDK.getInstance().getDeviceInfo(mDeviceId);
        deviceName = deviceBase != null ? deviceBase.getDeviceName() : "";
        if (AppUtils.isValidDeviceName(deviceName)) {
            device_name_tv.setText(String.format(getString(R.string.setting_device_name_label), deviceName.trim()));
        } else {
            device_name_tv.setText(String.format(getString(R.string.setting_device_name_label), getString(R.string.default_new_device_name)));
        }
        if (deviceInfo != null)
            device_version_tv.setText(String.format(getString(R.string.setting_device_version_label), !TextUtils.isEmpty(deviceInfo.getAppVersion()) ? deviceInfo.getAppVersion() : ""));
        if (deviceInfo != null)
            osVersion = deviceInfo.getOsVersion();
        // If deviceInfo was null, osVersion keeps its previous value, null on first load, and that
        // value is still tested.
        if (AppUtils.isOldOsVersion(osVersion)) {
            qr_setwifi_rl.setVisibility(View.GONE);
        }
        if (DeviceManager.getInstance().isSmartInfraredMode(mDeviceId)) {
            infrared_light_tv.setText(R.string.speed_playback_smart_label);
        } else {
            infrared_light_tv.setText(R.string.close_infrared_ten_label);
        }

        lamp_switch.setChecked(ledOpenFlag == DACSwitchStatus.OPEN.intValue());
        // A LED control type of 0 hides the lamp row and its divider.
        lamp_line.setVisibility(deviceInfo.getLedCtrlType() == 0 ? View.GONE : View.VISIBLE);
        lamp_switch_rl.setVisibility(deviceInfo.getLedCtrlType() == 0 ? View.GONE : View.VISIBLE);
        AppDevCfg appDevCfg=deviceConfig.getAppDevCfg();
        // Multi-light support hides the infrared row even when an IR LED exists; otherwise the row
        // shows only with IR LED support. For example, multiLight false and IRLed true gives
        // VISIBLE.
        int visibility=appDevCfg.isSupportMultiLight()?View.GONE:appDevCfg.isSupportIRLed()?View.VISIBLE:View.GONE;
        infrared_line.setVisibility(visibility);
        infrared_switch_rl.setVisibility(visibility);
        if (appDevCfg.isSupportRd() && !DeviceManager.getInstance().isLowPowerDevice(mDeviceId)) {
            add_sensor_rl.setVisibility(View.VISIBLE);
            getAllDACStatus();
            refreshDacListView();
        } else {
            add_sensor_rl.setVisibility(View.GONE);
        }
        refreshDeviceSwitch();
        refreshChargeView();
    }

    /**
     * Confirms and then deletes the device. On success it resets the saved stream choice to -1,
     * records the id under "deleteDevice", deletes local group rows, clears pairing entries,
     * returns to main and finishes. On error it only toasts and stays.
     */
    private void openDeleteDialog(int publicTitle, String content, int okText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSettingActivity.this);
        builder.setTitle(publicTitle);
        builder.setMessage(content);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                DeviceSettingActivity.this.progressDialogs();
                new DeleteDeviceCommand(DeviceSettingActivity.this, groupId, mDeviceId).execute(new RequestCallback() {
                    @Override
                    public void onError(HmError hmError) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onComplete() {
                        PreferenceUtils.getInstance(DeviceSettingActivity.this).putInt(mDeviceId
                                + "one_video_stream", -1);
                        PreferenceUtils.getInstance(DeviceSettingActivity.this).putString("deleteDevice", mDeviceId);
                        // Parameterised LitePal where-clause. The ? is bound to mDeviceId.
                        String deleteSql = "deviceid = ?";
                        LitePal.deleteAll(LocalDataGroupBean.class, deleteSql, mDeviceId);
                        dismissDialog();
                        removePairDevice();
                        backToMainActivity();
                        finish();
                    }
                });
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(DialogInterface dialog, int whichButton) {
                final AlertDialog alert = builder.create();
                alert.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Confirms leaving a shared device. ExitShareCommand gets only groupId. On success it removes
     * local group rows and the device list entry, posts events 1022 and 1040 with the id, drops
     * the cached config, toasts and returns to main.
     */
    private void openExitShareDialog(int publicTitle, String content, int okText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSettingActivity.this);
        builder.setTitle(publicTitle);
        builder.setMessage(content);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                DeviceSettingActivity.this.progressDialogs();
                new ExitShareCommand(DeviceSettingActivity.this, groupId)
                        .execute(new RequestCallback() {

                            @Override
                            public void onError(HmError hmError) {
                                dismissDialog();
                                DeviceSettingActivity.this.showToast(R.string.warnning_request_failed);
                            }

                            @Override
                            public void onComplete() {
                                String deleteSql = "deviceid = ?";
                                LitePal.deleteAll(LocalDataGroupBean.class, deleteSql, mDeviceId);
                                dismissDialog();
                                DeviceManager.getInstance().removeFromDeviceList(mDeviceId);
                                EventBus.getDefault().post(new EventMessage<Object>(1022));
                                EventBus.getDefault().post(new EventMessage<Object>(1040,mDeviceId));
                                DeviceInfoManager.getInstance().removeDeviceConfig(mDeviceId);
                                showToast(getString(R.string.share_cancel_authorize_success));
                                backToMainActivity();
                                finish();
                            }
                        });

            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(DialogInterface dialog, int whichButton) {
                final AlertDialog alert = builder.create();
                alert.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the reboot command. On success it waits 3000 ms on the main handler before hiding
     * progress, toasting and finishing; on error it hides progress and toasts at once.
     */
    private void rebootDevice() {
        progressDialogs();
        new RebootDeviceCommand(this, mDeviceId).execute(new RequestCallback() {
            @Override
            public void onError(HmError hmError) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onComplete() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showToast(R.string.reset_successful);
                        finish();
                    }
                },3000);

            }
        });
    }

    /**
     * Shows Extend when the device has cloud service and Buy otherwise. The expiry list is fed
     * only a non-empty package list, so an empty one keeps whatever the view showed before.
     */
    private void refreshChargeView() {
        if (CloudServiceManager.getInstance().hasCloudService(mDeviceId)) {
            cloud_service_buy_btn.setVisibility(View.GONE);
            cloud_service_extend_btn.setVisibility(View.VISIBLE);
        } else {
            cloud_service_buy_btn.setVisibility(View.VISIBLE);
            cloud_service_extend_btn.setVisibility(View.GONE);
        }
        List<ChargePackageInfo> list = deviceConfig.getChargePackageInfoList();
        if (list==null||list.size()==0)
            return;
        expireDateListview.setData(list);
    }

    /**
     * Reloads config and copies its accessory list into dacInfoList, dropping the MOTION,
     * HUMAN_DETECT and INNER_DOORBELL types. A null or empty source returns before dacInfoList is
     * touched; only the list and title are hidden.
     */
    private void refreshDacListView() {
        deviceConfig = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
        List<DacInfo> list = deviceConfig.getDacInfoList();
        if (list == null || list.size() == 0) {
            dacListView.setVisibility(View.GONE);
            daclist_title_tv.setVisibility(View.GONE);
            return;
        }

        dacInfoList.clear();
        dacInfoList.addAll(list);
        // 遍历数据,移除 MOTION、HUMAN_DETECT、INNER_DOORBELL 类型
        Iterator<DacInfo> itemperator = dacInfoList.iterator();
        while (itemperator.hasNext()) {
            DacInfo dacInfo = itemperator.next();
            if (dacInfo.getDacType() == DACDevice.MOTION.intValue() || dacInfo.getDacType() == DACDevice.HUMAN_DETECT.intValue() ||  dacInfo.getDacType() == DACDevice.INNER_DOORBELL.intValue()) {
                itemperator.remove();
            }
        }
        if (dacInfoList.size() == 0) {
            dacListView.setVisibility(View.GONE);
            daclist_title_tv.setVisibility(View.GONE);
        } else {
            dacListView.setVisibility(View.VISIBLE);
            daclist_title_tv.setVisibility(View.VISIBLE);
            dacListAdapter.notifyDataSetChanged();
            // Runs after notifyDataSetChanged so the height pass sees the new item count.
            setListViewHeightBasedOnChildren(dacListView);
        }
    }

    /**
     * Reloads config and sets device_switch from the open flag. A null deviceInfo leaves it
     * unchecked.
     */
    private void refreshDeviceSwitch() {
        deviceConfig = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
        deviceInfo = deviceConfig.getDeviceInfo();
        if (deviceInfo != null) {
            int openDeviceFlag = deviceInfo.getOpenFlag();
            device_switch.setChecked(openDeviceFlag == DACSwitchStatus.OPEN.intValue());
        } else {
            device_switch.setChecked(false);
        }
    }

    /**
     * The named preferences "sp_pair_info" keep a PairInfo list per device id. Each entry's
     * deviceId is blanked and the list written back; an empty list is left unwritten.
     */
    private void removePairDevice() {
        PreferenceUtils sPrefHelper = PreferenceUtils.getNamedInstance(this, "sp_pair_info");
        List<PairInfo> mList = sPrefHelper.getList(mDeviceId, PairInfo.class);
        if (mList.size() == 0)
            return;
        for (PairInfo info : mList) {
            info.setDeviceId("");
        }
        sPrefHelper.putList(mDeviceId, mList);
    }

    /**
     * Uploads the zip at path with the getDesc text and toasts the outcome. startZipThread calls
     * it from its worker thread.
     */
    private void sendLogToCloud(String path) {
        SendLogCommand sendLogCommand = new SendLogCommand(this, path, getDesc());
        sendLogCommand.execute(new RequestCallback() {
            @Override
            public void onError(HmError hmError) {
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onComplete() {
                showToast(R.string.success);
            }
        });
    }

    private void showResetCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSettingActivity.this);
        builder.setMessage(R.string.restart_the_device);
        // Confirming is the only path to rebootDevice; cancelling sends nothing to the device.
        builder.setPositiveButton(R.string.ok_btn, (dialog, which) -> {
            final AlertDialog alert = builder.create();
            alert.dismiss();
            rebootDevice();
        });
        builder.setNeutralButton(R.string.cancel_btn, (dialog, which) -> {

            final AlertDialog alert = builder.create();
            alert.dismiss();
        });
        builder.show();

    }

    /**
     * Creates appDir/log/<deviceId>, for example "/a/Care/log/X1", and asks the device to put its
     * logs there. Both outcomes zip all of appDir, so the app's own logs are still sent when the
     * device collection fails.
     */
    private void startCollectLogFile(String appDir) {
        final String logFolderPath = appDir + "/log/" + mDeviceId;
        String zipFolderPath = appDir;
        File folder = new File(logFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        CollectLogCommand command = new CollectLogCommand(this, mDeviceId, folder.getAbsolutePath());
        command.execute(new RequestCallback() {
            @Override
            public void onError(HmError hmError) {
                startZipThread(LogZipper.create(DeviceSettingActivity.this, zipFolderPath));
            }

            @Override
            public void onComplete() {
                startZipThread(LogZipper.create(DeviceSettingActivity.this, zipFolderPath));
            }
        });
    }

    /**
     * Zips and uploads on a new thread: zip, cleanup, hide progress, then upload with the returned
     * path. The catch here only sees failures from creating or starting the thread; an exception
     * inside run ends that thread without reaching it.
     */
    public void startZipThread(final LogZipper zip) {
        try {
            new Thread() {
                @Override
                public void run() {
                    String zipPath = zip.zipWithPassword("ZIP_PASSWORD_PLACEHOLDER");
                    zip.cleanup();
                    dismissDialog();
                    sendLogToCloud(zipPath);
                }
            }.start();
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
            HmLog.e(TAG, e.toString());
        }
    }

    /**
     * Main-thread EventBus handler. 1059 rechecks firmware; 1008 and 1011 rebuild the accessory
     * list; 1053 leaves only when backToFinish is set; 1020 takes a new name from the event data;
     * 1035 reloads the version text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(EventMessage event) {
        switch (event.getType()) {
            case 1059:
                checkDeviceVersion();
                break;
            case 1008:
            case 1011:
                refreshDacListView();
                break;
            case 1053:
                if (backToFinish) {
                    backToMainActivity();
                    finish();
                }
                break;
            case 1020:
                // The event data must be non-null, because toString and trim are called on it
                // directly.
                deviceName = event.getData().toString();
                device_name_tv.setText(String.format(getString(R.string.setting_device_name_label), deviceName.trim()));
                break;
            case 1035:
                DeviceConfig deviceConfig1 = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
                // The field takes the fetched config even when it is null, before the check below
                // returns.
                deviceConfig = deviceConfig1;
                if (deviceConfig1 == null || deviceConfig1.getDeviceInfo() == null) {
                    return;
                }
                deviceInfo = deviceConfig.getDeviceInfo();
                device_version_tv.setText(String.format(getString(R.string.setting_device_version_label), deviceInfo.getAppVersion()));

                break;
                default:
        }
    }

    /**
     * Only RESULT_OK results act. The codes match launchers: 8010 cloud buy, 8013 bitstream, 8014
     * accessory edit, 8021 scene mode, 8031 infrared. Codes 1, 3, 4, 5 and 6 from the other
     * sub-screens fall to default and do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8010:
                refreshChargeView();
                break;
            case 8013:
                // A missing extra gives 1, which shows the VGA label.
                streamType = data.getIntExtra("bitstream_setting", 1);
                bitstream_tv.setText(streamType == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
                break;
            case 8014:
                refreshDacListView();
                break;
            case 8021:
                refreshDeviceSwitch();
                break;
            case 8031:
                if (DeviceManager.getInstance().isSmartInfraredMode(mDeviceId)) {
                    infrared_light_tv.setText(R.string.speed_playback_smart_label);
                } else {
                    infrared_light_tv.setText(R.string.close_infrared_ten_label);
                }
                break;
                default:
        }
    }

    /**
     * Sends the lamp choice to the device. The isPressed check drops programmatic changes, such as
     * setChecked in loadDeviceConfig and the resync below, so only real taps reach HmSDK.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed())
            return;

        // The new flag is stored locally and in the cached deviceInfo before the command, so the
        // page reflects the choice without waiting for a reply.
        ledOpenFlag = isChecked ? DACSwitchStatus.OPEN.intValue() : DACSwitchStatus.CLOSE.intValue();
        deviceInfo.setLedOpenFlag(ledOpenFlag);
        HmSDK.getInstance().setDeviceLedBoolOpen(mDeviceId, ledOpenFlag);
        lamp_switch.setChecked(ledOpenFlag == DACSwitchStatus.OPEN.intValue());
    }

    /**
     * Routes every tap. super.onClick runs first, then the shared intent is rebuilt with groupId
     * and deviceId, and most branches log an Analytics event before opening their screen.
     */
    @Override
    public void onClick(final View v) {
        super.onClick(v);
        int id = v.getId();
        intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", mDeviceId);
        switch (id) {
            case R.id.offline_delete_device_btn:
                Analytics.onEvent(this, "删除摄像机");
                // The delete warning changes when the device has active cloud service or a cloud
                // order; both cases still allow removal through the same dialog.
                if (CloudServiceManager.getInstance().hasCloudService(mDeviceId) || CloudServiceManager.getInstance().hasCloudOrder(this, mDeviceId)) {
                    openDeleteDialog(
                            R.string.warnning_be_sure_to_del_device,
                            getString(R.string.not_del_camera_when_purchase_cloud_tips),
                            R.string.remove_btn);
                } else {
                    openDeleteDialog(
                            R.string.warnning_be_sure_to_del_device,
                            getString(R.string.warnning_prompt_delete_server),
                            R.string.remove_btn);
                }
                break;
            // The online delete button follows the same cloud check and dialog as the offline one.
            case R.id.online_device_btn:
                Analytics.onEvent(this, "删除摄像机");
                if (CloudServiceManager.getInstance().hasCloudService(mDeviceId) || CloudServiceManager.getInstance().hasCloudOrder(this, mDeviceId)) {
                    openDeleteDialog(
                            R.string.warnning_be_sure_to_del_device,
                            getString(R.string.not_del_camera_when_purchase_cloud_tips),
                            R.string.remove_btn);
                } else {
                    openDeleteDialog(
                            R.string.warnning_be_sure_to_del_device,
                            getString(R.string.warnning_prompt_delete_server),
                            R.string.remove_btn);
                }
                break;
            case R.id.restart_the_camera:
                Analytics.onEvent(this, "重启摄像机");
                showResetCameraDialog();
                break;
            case R.id.device_edit_info:
                Analytics.onEvent(this, "编辑");
                intent.setClass(DeviceSettingActivity.this, EditDeviceNameActivity.class);
                intent.putExtra("device_name", deviceName);
                // Request code 1 has no case in onActivityResult; the new name arrives through
                // event 1020.
                startActivityForResult(intent, 1);
                break;
            case R.id.timing_record_rl:
                Analytics.onEvent(this, "定时录制");
                intent.setClass(DeviceSettingActivity.this, TimeRecordSettingActivity.class);
                intent.putExtra("cameraId", 0);
                startActivityForResult(intent, 6);
                break;
            case R.id.bitstream_layout:
                Analytics.onEvent(this, "录像码流选择");
                Intent bitstreamIntent = new Intent(DeviceSettingActivity.this, BitstreamSettingActivity.class);
                bitstreamIntent.putExtra("bitstream_setting", streamType);
                bitstreamIntent.putExtra("deviceId", mDeviceId);
                bitstreamIntent.putExtra("cameraId", 0);
                startActivityForResult(bitstreamIntent, 8013);
                break;
            case R.id.send_layout:
                Analytics.onEvent(this, "发送日志");
                // Log upload. A shared device on new firmware is first asked to upload its own
                // logs, then the app's logs are zipped. An owned device on new firmware collects
                // device logs before zipping, and older firmware zips only. Any exception hides
                // progress and shows the no-email-client message.
                try {
                    progressDialogs();
                    String appDir = AppLaunchUtils.getAppDir(this, "Care");
                    if (!DeviceManager.getInstance().isOwnDevice(mDeviceId)) {
                        if (AppUtils.isNewOsVersion(osVersion)) {
                            hmViewerUser.notifyPeerDeviceUploadLogFile(mDeviceId, getDesc());
                        }
                        startZipThread(LogZipper.create(this, appDir));
                    } else {
                        if (AppUtils.isNewOsVersion(osVersion)) {
                            startCollectLogFile(appDir);
                        } else {
                            startZipThread(LogZipper.create(this, appDir));
                        }
                    }
                } catch (Exception e) {
                    dismissDialog();
                    showToast(R.string.no_email_client_msg);
                }
                break;
            case R.id.alarm_settings_layout:
                Analytics.onEvent(this, "报警设置");
                intent.putExtra("iCam", 0);
                intent.setClass(this, MotionAlarmSetting.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.infrared_switch_rl:
                Analytics.onEvent(this, "夜视红外灯");
                Intent infraredLightModeIntent = new Intent(DeviceSettingActivity.this, InfraredLightModeSetting.class);
                infraredLightModeIntent.putExtra("deviceId", mDeviceId);
                startActivityForResult(infraredLightModeIntent, 8031);
                break;
            case R.id.scene_layout:
                Analytics.onEvent(this, "编辑情景模式");
                intent.putExtra("deviceId", mDeviceId);
                intent.setClass(DeviceSettingActivity.this, SceneModeSettingActivity.class);
                startActivityForResult(intent, 8021);
                break;
            case R.id.wifi_info_rl:
                Analytics.onEvent(this, "网络设置");
                if (AppUtils.isOldOsVersion(osVersion)) {
                    intent.setClass(this, NetWorkInfoActivity_.class);
                } else {
                    intent.setClass(this, NetWorkInfoActivity_.class);
                }
                startActivity(intent);
                break;
            case R.id.sd_card_layout:
                Analytics.onEvent(this, "存储卡");
                intent.setClass(this, DeviceSDSettingActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.date_setting_layout:
                Analytics.onEvent(this, "日期与时间");
                intent.setClass(this, DateTimeSettingActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.add_sensor_rl:
                Analytics.onEvent(this, "添加外接配件");
                applyCameraPermission();
                break;
            case R.id.cloud_service_buy_btn:
            case R.id.cloud_service_extend_btn:
                Analytics.onEvent(this, "我的云服务");
                // AP mode stops here with a toast, and the purchase screen is not opened.
                if (apMode) {
                    showToast(R.string.ap_mode_not_support_purchase_cloud_tips);
                } else {
                    Intent cloudIntent = new Intent(this, CloudBuyActivity_.class);
                    cloudIntent.putExtra("deviceId", mDeviceId);
                    // source_page tells the purchase screen whether settings was entered from live
                    // video or from outside.
                    cloudIntent.putExtra("source_page", fromLive ? "视频右上角设置菜单" : "外置设置菜单");
                    startActivityForResult(cloudIntent, 8010);
                }
                break;
            case R.id.alarm_notice_rl:
                Analytics.onEvent(this, "报警通知");
                backToFinish = false;
                Intent alarmNoticeIntent = new Intent(DeviceSettingActivity.this, AlarmNoticeActivity.class);
                alarmNoticeIntent.putExtra("deviceId", mDeviceId);
                startActivity(alarmNoticeIntent);
                break;
            case R.id.exit_share_btn:
                openExitShareDialog(R.string.share_cancel_authorize_title,
                        getString(R.string.share_cancel_authorize_tips),
                        R.string.share_exit_authorize_btn);
                break;
            case R.id.device_switch:
                // Power switch. The tap has already toggled it, so isChecked in the callback reads
                // the requested state. The device is woken first; failure hides progress and
                // toasts.
                progressDialogs();
                //先唤醒设备，后再根据状态设置
                DeviceSwitchManager.getInstance().awakeDevice(mDeviceId, new DeviceSwitchManager.DeviceSwitchCallback() {
                    @Override
                    public void onAwakeFailed() {
                        dismissDialog();
                        showToast(R.string.awake_device_failed_tips);
                    }

                    @Override
                    public void onAwakeSuccess(String deviceId) {
                        // DeviceSwitchManager's callback can carry another device's id. Only a
                        // wake for mDeviceId proceeds.
                        if (TextUtils.isEmpty(deviceId)||!deviceId.equals(mDeviceId)) {
                            return;
                        }
                        dismissDialog();
                        boolean checked = ((SwitchCompat) v).isChecked();
                        Analytics.onEventWithParams(DeviceSettingActivity.this, "camera_on_off", new java.util.HashMap<>(java.util.Collections.singletonMap("camera_on_state", String.valueOf(checked))));
                        Analytics.onEvent(DeviceSettingActivity.this, "摄像机开关");
                        // 处于情景模式时，先提示取消情景模式
                        if (SceneManager.getInstance().isSceneModeOn(mDeviceId) && !SceneManager.getInstance().isSceneSwitchAllowed(mDeviceId)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSettingActivity.this);
                            builder.setTitle(R.string.alert_title);
                            builder.setMessage(R.string.cancel_scene_when_operator_tips);
                            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    HmSDK.getInstance().switchScene(mDeviceId, SceneID.NO_MODE.intValue());
                                    EventBus.getDefault().post(new EventMessage<Object>(1028));
                                    changeDeviceOpenFlag(checked);
                                }
                            });
                            builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @SuppressWarnings("deprecation")
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    final AlertDialog alert = builder.create();
                                    alert.dismiss();
                                    // setChecked does not fire the click listener, so reverting
                                    // the switch starts no new wake request.
                                    device_switch.setChecked(!checked);
                                }
                            });
                            builder.show();
                        } else {
                            changeDeviceOpenFlag(checked);
                        }
                    }
                });

                break;
            case R.id.update_btn:
                backToFinish = false;
                Intent updateIntent = new Intent(DeviceSettingActivity.this, CheckVersionActivity.class);
                updateIntent.putExtra("deviceId", mDeviceId);
                startActivity(updateIntent);
                break;
            case R.id.voice_image_rl:
                Analytics.onEvent(this, "声音及图像");
                intent.putExtra("cameraId", 0);
                if (DeviceManager.getInstance().isLowPowerDevice(mDeviceId)) {
                    intent.setClass(DeviceSettingActivity.this, VoicePositionSettingActivity_.class);
                } else {
                    intent.setClass(DeviceSettingActivity.this, VoicePositionSettingActivity_.class);
                }
                startActivity(intent);
                break;
            case R.id.qr_setwifi_rl:
                Intent qrIntent = new Intent(this, QRAddMainActivity.class);
                qrIntent.putExtra("qr_setwifi", true);
                qrIntent.putExtra("deviceId", mDeviceId);
                startActivity(qrIntent);
                break;
            case R.id.device_owner_rl:
                Analytics.onEvent(this, "属主转移");
                Intent ownerIntent = new Intent(DeviceSettingActivity.this, DeviceOwnerActivity.class);
                // Copies every extra of this page's launching intent into the owner-transfer
                // screen.
                ownerIntent.putExtras(getIntent());
                startActivity(ownerIntent);
                break;
            case R.id.gprs_device_btn:
                Intent gprsIntent=new Intent(this, GPRSWebViewActivity.class);
                gprsIntent.putExtra("title",getResources().getString(R.string.camera_data_recharge));
                gprsIntent.putExtra("phone_number",mCardID);
                // The detail recharge URL, built with language, device name and SIM id, is used
                // only after a successful plan query; otherwise the generic recharge URL with the
                // language is used.
                if(DataPlanManager.DataPlanManagerHolder.getSuccessCode().equals(requestCode)){
                    gprsIntent.putExtra("web_url", String.format(HelpUrls.DATA_RECHARGE_DETAIL_URL, HMUtil.getCurLanguage(),deviceName,deviceInfo.getSimCardID()));
                }else{
                    gprsIntent.putExtra("web_url", String.format(HelpUrls.DATA_RECHARGE_URL, HMUtil.getCurLanguage()));
                }
                startActivity(gprsIntent);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android needs window features requested before content is set, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_setting_main);

        customTitleBar(R.layout.custom_title_bar_main,
                R.string.setting_page_title, R.string.back_nav_item, 0, 2);
        // loadDeviceConfig sets osVersion, so the OS-version visibility block must stay after it.
        // initView must run before loadDeviceConfig because it assigns mDeviceId and the views.
        getDeviceInfo();
        initView();
        loadDeviceConfig();
        checkDeviceVersion();
        if (AppUtils.isNewOsVersion(osVersion)) {
            send_layout.setVisibility(View.VISIBLE);
            restart_the_camera.setVisibility(View.VISIBLE);
            bitstream_layout.setVisibility(View.VISIBLE);
            restart_the_camera_line.setVisibility(View.VISIBLE);
            bitstream_layout_line.setVisibility(View.VISIBLE);
        } else {
            send_layout.setVisibility(View.GONE);
            restart_the_camera.setVisibility(View.GONE);
            bitstream_layout.setVisibility(View.GONE);
            restart_the_camera_line.setVisibility(View.GONE);
            bitstream_layout_line.setVisibility(View.GONE);
        }

        // SIM mode hides the cloud section and shows the data panel. A SIM id containing that run
        // of zeros is shown as "NO SIM", but the plan query still sends the raw SIM id.
        if(deviceInfo.isSimMode()){
            findViewById(R.id.cloud_service_layout).setVisibility(View.GONE);
            gprs_device_remaining_flow_layotu.setVisibility(View.VISIBLE);
            mCardID=deviceInfo.getSimCardID().contains("000000000000000000")?"NO SIM":deviceInfo.getSimCardID();
            card_number.setText(String.format(getResources().getString(R.string.camera_card_num),mCardID));
            get4GDevicePackageInfo();
            if(!DeviceManager.getInstance().isOwnDevice(mDeviceId)){
                qr_setwifi_rl.setVisibility(View.GONE);
            }
        }else{
            gprs_device_remaining_flow_layotu.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters the DAC status callback so the shared SDK stops calling into this finished page.
     * A low-power device also gets CloseDacCommand with argument 15 and no result callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        deviceConfig = null;
        if (dacStatusCallback != null) HmSDK.getInstance().removeDacStatusCallback(dacStatusCallback);
        if (DeviceManager.getInstance().isLowPowerDevice(mDeviceId))
            new CloseDacCommand(DeviceSettingActivity.this, mDeviceId, 15).execute(null);
    }

    /**
     * The position indexes the filtered dacInfoList the adapter shows. The accessory's settings
     * and current status from getStatusByIdType go to EditDACActivity, and result 8014 refreshes
     * the list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DacInfo dacInfo = dacInfoList.get(position);
        Intent intent = new Intent(DeviceSettingActivity.this, EditDACActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("dac_id", dacInfo.getDacId());
        intent.putExtra("dac_type", dacInfo.getDacType());
        intent.putExtra("dac_open_flag", dacInfo.getDacSetting().getOpenFlag());
        intent.putExtra("alarm_flag", dacInfo.getDacSetting().getAlarmFlag());
        intent.putExtra("dac_name", dacInfo.getDacName());
        intent.putExtra("dac_power_level", dacInfo.getPowerLevel());// 电量
        intent.putExtra("dac_status", getStatusByIdType(dacInfo.getDacId(), dacInfo.getDacType()));
        intent.putExtra("dac_extend_prop", dacInfo.getExternProp());
        intent.putExtra("dac_enable", dacInfo.isEnableFlag());
        startActivityForResult(intent,8014);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("设置");
        Analytics.onPause(this);
    }

    /**
     * Each return to the page reloads config and the accessory list, so changes made in screens
     * started without a result still appear. It also clears backToFinish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("设置");
        Analytics.onResume(this);
        deviceConfig = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId);
        deviceInfo = deviceConfig.getDeviceInfo();
        refreshDacListView();
        backToFinish = false;
    }

    /**
     * Reads dacInfoList directly. Item ids are just positions.
     */
    private class DacListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dacInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return dacInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row and the holder stored as its tag, so the child views are
            // looked up only when a row is first inflated.
            SensorViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(DeviceSettingActivity.this).inflate(R.layout.settting_sensor_list_item, null);
                holder = new SensorViewHolder();
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.sensor_type_iv);
                holder.nameText = (TextView) convertView.findViewById(R.id.sensor_name_tv);
                holder.typeText = (TextView) convertView.findViewById(R.id.sensor_type_tv);
                convertView.setTag(holder);
            } else {
                holder = (SensorViewHolder) convertView.getTag();
            }
            DacInfo dacInfo = dacInfoList.get(position);
            int dacType = dacInfo.getDacType();
            if (dacType == DACDevice.PIR.intValue()) {
                holder.typeIcon.setImageResource(R.drawable.body_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_body_sensor_label));
            } else if (dacType == DACDevice.SMOKE_TRANSDUCER.intValue()) {
                holder.typeIcon.setImageResource(R.drawable.smoke_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
            } else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
                holder.typeIcon.setImageResource(R.drawable.gate_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_gate_sensor_label));
            } else if (dacType == DACDevice.GAS_SENSOR.intValue()) {
                holder.typeIcon.setImageResource(R.drawable.gas_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_gas_sensor_label));
            } else if (dacType == DACDevice.DOORBELL.intValue()) {
                holder.typeIcon.setImageResource(R.drawable.doorbell_small);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(R.string.doorbell_label);
            } else if (dacType == DACDevice.JACK.intValue()) {
                holder.nameText.setText(dacInfo.getDacName());
                // 根据属性判断插座类型
                int outletType = OutLetType.BASE.intValue();
                // Outlet kind comes from the JSON extend property. A null parse keeps BASE, and
                // any value other than LIGHT or FAN shows the base icon and label.
                DACExtendProp pp = JsonSerializer.fromJson(dacInfo.getExternProp(), DACExtendProp.class);
                if (pp != null) {
                    outletType = pp.getType();
                }
                if (outletType == OutLetType.LIGHT.intValue()) {
                    holder.typeIcon.setImageResource(R.drawable.outlet_type_2_small);
                    holder.typeText.setText(getResources().getString(R.string.outlet_light_type_label));
                } else if (outletType == OutLetType.FAN.intValue()) {
                    holder.typeIcon.setImageResource(R.drawable.outlet_type_3_small);
                    holder.typeText.setText(getResources().getString(R.string.outlet_fan_type_label));
                } else {
                    holder.typeIcon.setImageResource(R.drawable.outlet_type_1_small);
                    holder.typeText.setText(getResources().getString(R.string.outlet_base_type_label));
                }
            }
            return convertView;
        }
    }

    /**
     * Holds a row's icon, name and type views, stored as the row's tag by getView.
     */
    class SensorViewHolder {
        ImageView typeIcon;
        TextView nameText;
        TextView typeText;
    }
}

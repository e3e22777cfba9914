/*
 * Edits one peripheral of a device, a sensor or an outlet: its name, its open flag and, for
 * outlets, the outlet type, and can also remove it. onCreate reads the current values from intent
 * extras and initView fills the views by peripheral type; changes stay in fields until a click on
 * option_layout calls saveConfig, which sends them through HmSDK, mirrors them into the cached
 * DacInfo in DeviceConfigCache, sets RESULT_OK and finishes. Removal goes through removeDAC, whose
 * reply reaches onCmdRequestResult matched by request id; success prunes the cache entry and posts
 * a GenericBox event. The outlet type is chosen in OutLetTypeSelectActivity and read back in
 * onActivityResult.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DACExtendProp;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACStatusType;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OutLetType;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * Listens to the delete button and the outlet-type row through onClick, and to the switch through
 * onCheckedChanged. It registers as a CommandCallback only when a removal is requested, and
 * unregisters in onDestroy.
 */
public class EditDACActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, CommandCallback {
    /**
     * deviceId, dacType and dacId together identify the peripheral in every SDK call and cache
     * lookup; dacId and dacType fall back to -1 when the extras are absent.
     */
    private long dacId;
    /**
     * Request id returned by removeDAC; onCmdRequestResult ignores replies whose id differs. It
     * stays 0 until a removal is sent.
     */
    private int removeDACReqId;
    private String deviceId;

    private Button delete_dac_btn;
    private EditText dac_name_et;
    private SwitchCompat dac_switch;
    private ImageView dac_type_iv;

    //传感器状态
    private TextView sensor_switch_tv;
    private TextView alarm_status_tv;

    //插座信息
    private LinearLayout not_outlet_ll;
    private TextView electricity_tv;
    private LinearLayout outlet_ll;
    private TextView outlet_used_tv;
    private TextView outlet_type_tv;
    private RelativeLayout outlet_type_rl;
    private String dacName;
    private int dacStatus;
    private int dacType;
    /**
     * Starts from the intent and is changed only by user presses on the switch; saveConfig sends
     * its current value.
     */
    private int openFlag;
    private boolean enable;
    /**
     * BASE unless an outlet's extend-property JSON names another type or the type picker returns
     * one. saveConfig writes it for every peripheral type, not only for outlets.
     */
    private int outletType = OutLetType.BASE.intValue();
    private String extendProp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.edit_dac_layout);
        customTitleBar(R.layout.custom_title_bar_main, "",
                R.string.back_nav_item, R.string.ok_btn, 0);
        deviceId = getIntent().getStringExtra("deviceId");
        dacId = getIntent().getLongExtra("dac_id", -1);
        dacType = getIntent().getIntExtra("dac_type", -1);
        dacName = getIntent().getStringExtra("dac_name");
        openFlag = getIntent().getIntExtra("dac_open_flag", DACSwitchStatus.CLOSE.intValue());
        enable = getIntent().getBooleanExtra("dac_enable", false);
        dacStatus = getIntent().getIntExtra("dac_status", DACStatusType.UNAVAILABLE.intValue());
        extendProp = getIntent().getStringExtra("dac_extend_prop");
        initView();

        //检测到设备天线不正常提示
        DeviceInfo deviceInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getDeviceInfo();
        if (deviceInfo == null || !deviceInfo.isAntennaFlag()){
            openDialogMessage(R.string.alert_title,R.string.check_anntena_not_work_tips,R.string.ok_btn,true);
        }

    }

    private void initView() {
        sensor_switch_tv = (TextView) findViewById(R.id.sensor_switch_tv);

        delete_dac_btn = (Button) findViewById(R.id.delete_dac_btn);
        delete_dac_btn.setOnClickListener(this);
        dac_switch = (SwitchCompat) findViewById(R.id.dac_switch);
        dac_switch.setOnCheckedChangeListener(this);

        dac_type_iv = (ImageView) findViewById(R.id.sensor_type_iv);

        //电池信息
        not_outlet_ll = (LinearLayout) findViewById(R.id.not_outlet_ll);
        electricity_tv = (TextView) findViewById(R.id.electricity_tv);
        alarm_status_tv = (TextView) findViewById(R.id.alarm_status_tv);

        //插座信息
        outlet_ll = (LinearLayout) findViewById(R.id.outlet_ll);
        outlet_type_rl = (RelativeLayout) findViewById(R.id.outlet_type_rl);
        outlet_used_tv = (TextView) findViewById(R.id.outlet_used_tv);
        outlet_type_tv = (TextView) findViewById(R.id.outlet_type_tv);
        outlet_type_rl.setOnClickListener(this);

        dac_name_et = (EditText) findViewById(R.id.dac_name_et);
        dac_name_et.setText(dacName);
        // Puts the cursor after the prefilled name.
        dac_name_et.setSelection(dac_name_et.getText().toString().length());

        // Chooses switch label, icon, title and alarm text by type. Each sensor shows "triggered"
        // only when dacStatus equals that type's own alarm status, so a PIR sensor whose status is
        // DAC_DOOR_SWITCH_ALARM still reads not triggered. A type without a case keeps the layout
        // defaults.
        switch (DACDevice.valueOfInt(dacType)) {
            case PIR://移动侦测
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                dac_type_iv.setImageResource(R.drawable.edit_body_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_body_sensor_label));
                if (dacStatus == DACStatusType.DAC_PIR_ALARM.intValue()){
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                }else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                break;
            case DOOR_SWITCH://门磁
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                dac_type_iv.setImageResource(R.drawable.edit_gate_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_gate_sensor_label));
                if (dacStatus == DACStatusType.DAC_DOOR_SWITCH_ALARM.intValue()){
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                }else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                break;
            case SMOKE_TRANSDUCER://烟雾
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                dac_type_iv.setImageResource(R.drawable.edit_smoke_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
                if (dacStatus == DACStatusType.DAC_SMOKE_TRANSDUCER_ALARM.intValue()){
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                }else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                break;
            case GAS_SENSOR://气体
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                dac_type_iv.setImageResource(R.drawable.edit_gas_sensor_name);
                titleText.setText(getResources().getString(R.string.setting_gas_sensor_label));
                if (dacStatus == DACStatusType.DAC_GAS_SENSOR_ALARM.intValue()){
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                }else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                break;
            // Outlets hide the battery and alarm section and show the outlet section. "Available"
            // needs both the enable extra and a status other than UNAVAILABLE. If fromJson returns
            // null, outletType keeps BASE.
            case JACK://插座
                sensor_switch_tv.setText(R.string.outlet_open_flag_label);
                not_outlet_ll.setVisibility(View.GONE);
                outlet_ll.setVisibility(View.VISIBLE);
                if (enable && dacStatus != DACStatusType.UNAVAILABLE.intValue()) {
                    outlet_used_tv.setText(getString(R.string.sensor_status_avaliable));
                } else {
                    outlet_used_tv.setText(getString(R.string.sensor_status_unavaliable));
                }
                DACExtendProp extendProp1 = JsonSerializer.fromJson(extendProp, DACExtendProp.class);
                if (extendProp1 != null){
                    this.outletType = extendProp1.getType();
                }
                refreshOutletView();
                break;
        }

        // Runs after the listener is attached, but the switch is not pressed here, so
        // onCheckedChanged returns early and openFlag keeps the intent value.
        if (openFlag == DACSwitchStatus.OPEN.intValue()) {
            dac_switch.setChecked(true);
        } else {
            dac_switch.setChecked(false);
        }
    }

    //刷新插座信息view
    private void refreshOutletView() {
        if (this.outletType == OutLetType.LIGHT.intValue()) {//灯
            dac_type_iv.setImageResource(R.drawable.edit_outlet_type_2);
            titleText.setText(getResources().getString(R.string.outlet_light_type_label));
            outlet_type_tv.setText(getResources().getString(R.string.outlet_light_type_label));
        } else if (this.outletType == OutLetType.FAN.intValue()) {//风扇
            dac_type_iv.setImageResource(R.drawable.edit_outlet_type_3);
            titleText.setText(getResources().getString(R.string.outlet_fan_type_label));
            outlet_type_tv.setText(getResources().getString(R.string.outlet_fan_type_label));
        } else {//其它（默认）
            dac_type_iv.setImageResource(R.drawable.edit_outlet_type_1);
            titleText.setText(getResources().getString(R.string.outlet_base_type_label));
            outlet_type_tv.setText(getResources().getString(R.string.outlet_base_type_label));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("编辑外设");
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("编辑外设");
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback that removeDAC added, so removal replies no longer reach this
        // activity once it is destroyed.
        HmSDK.getInstance().removeCommandCallback(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.delete_dac_btn:
                openDeleteDialog();
                break;
            case R.id.option_layout:
                // The name is trimmed before it is checked, so surrounding spaces are never saved.
                dacName = dac_name_et.getText().toString().trim();

                if (CommonUtils.isNullOrEmpty(dacName)) {
                    Toast.makeText(this, R.string.periphera_add_sensor_name_tips, Toast.LENGTH_SHORT).show();
                } else {
                    SceneManager manager = SceneManager.getInstance();
                    // If the device runs a preset scene and this peripheral is not disabled in it,
                    // the user is asked first: OK switches the device to NO_MODE and then saves,
                    // while cancel saves nothing. Otherwise it saves at once.
                    if (manager.isPresetScene(deviceId) && !manager.isDacDisabled(deviceId,dacId,dacType)) {//当前是预设情景模式
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.alert_title);
                        builder.setMessage(R.string.cancel_scene_when_operator_tips);
                        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DeviceCommandManager.getInstance().switchScene(deviceId, SceneID.NO_MODE.intValue());
                                saveConfig();
                            }
                        });
                        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                builder.create().dismiss();
                            }
                        });
                        builder.show();
                    }else {
                        saveConfig();
                    }
                }

                break;

            case R.id.outlet_type_rl://插座类型选择
                Intent intent = new Intent(this, OutLetTypeSelectActivity.class);
                // The key includes a trailing space; onActivityResult reads the result with the
                // same key, so both strings must stay identical. Request code 8023 is the one
                // onActivityResult checks.
                intent.putExtra("outlet_type ", this.outletType);
                startActivityForResult(intent, 8023);
                break;
        }
    }

    /**
     * Adds this activity as a command callback before sending, so the reply can reach
     * onCmdRequestResult, and keeps the returned request id for matching there.
     */
    public void removeDAC(String deviceId, int dacType, long dacId) {
        HmLog.i(TAG, "removeDAC deviceId:" + deviceId + ",DACType:" + dacType + ",DACId:" + dacId);
        HmSDK.getInstance().addCommandCallback(this);
        removeDACReqId = HmSDK.getInstance().removeDAC(deviceId, dacType, dacId);
    }

    /**
     * Only user presses change openFlag; isPressed is false for the setChecked call in initView.
     * Nothing is sent here: the flag is applied only when saveConfig runs, so leaving without
     * saving drops the change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (!buttonView.isPressed()) {
            return;
        }
        switch (id) {
            case R.id.dac_switch:
                if (isChecked) {
                    this.openFlag = DACSwitchStatus.OPEN.intValue();
                } else {
                    this.openFlag = DACSwitchStatus.CLOSE.intValue();
                }
                break;
        }
    }

    /**
     * Replies for other requests are ignored. On HM_OK it shows the success toast through the
     * main-looper handler, removes each cached DacInfo with the same id and type, posts a
     * GenericBox of kind 1011 to EventBus subscribers and finishes. Any other error shows the
     * failure toast and the screen stays open.
     */
    @Override
    public void onCmdRequestResult(int reqId, HmError errno) {
        if (removeDACReqId == reqId) {
            dismissDialog();
            if (errno == HmError.HM_OK) {
                handler.sendEmptyMessage(1000);
                List<DacInfo> dacs = DeviceConfigCache.getInstance().getConfig(deviceId).getDacInfoList();
                if (dacs != null && dacs.size() > 0) {
                    // Removing through the iterator lets entries be deleted during the loop
                    // without a ConcurrentModificationException.
                    for (Iterator<DacInfo> iterator = dacs.iterator(); iterator.hasNext();) {
                        DacInfo dac = iterator.next();
                        if(dac.getDacId() == dacId &&dac.getDacType() == dacType){
                            iterator.remove();
                        }
                    }
                }
                GenericBox box = new GenericBox(1011);
                EventBus.getDefault().post(box);
                finish();
            } else {
                handler.sendEmptyMessage(1001);
            }
        }

    }



    /**
     * Bound to the main looper, so the toasts requested from onCmdRequestResult run on the UI
     * thread. 1000 shows the delete-success toast, 1001 the delete-failure toast, and other codes
     * do nothing.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    showToast(R.string.warnning_delete_success);
                    break;
                case 1001:
                    showToast(R.string.warnning_delete_fail);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 8023) {//选择插座类型
            // A cancelled picker or null data leaves outletType unchanged; a result without the
            // extra falls back to BASE.
            if (resultCode == RESULT_OK && intent != null) {
                this.outletType = intent.getIntExtra("outlet_type ", OutLetType.BASE.intValue());
                refreshOutletView();
            }
        }
    }

    /**
     * Sends name, open flag and extend property as three separate SDK calls without reading their
     * results. It then updates the first cached DacInfo with the same id and type, so the cache
     * holds the new values, sets RESULT_OK and finishes. The extend property is a DACExtendProp
     * carrying only outletType, serialized to JSON.
     */
    private void saveConfig() {
        HmSDK.getInstance().setDACName(deviceId, dacType, dacId, dacName);
        HmSDK.getInstance().setDACOpenFlag(deviceId, dacType, dacId, openFlag);
        DACExtendProp extendProp = new DACExtendProp();
        extendProp.setType(this.outletType);
        String extern_prop = JsonSerializer.toJson(extendProp);
        HmSDK.getInstance().setDACExternProp(deviceId, dacType, dacId, extern_prop);
        final List<DacInfo> dacInfoList = DeviceConfigCache.getInstance().getConfig(deviceId).getDacInfoList();
        if (dacInfoList != null && dacInfoList.size() > 0) {
            for (DacInfo d : dacInfoList) {
                if (d.getDacId() == dacId && d.getDacType() == dacType) {
                    d.setDacName(dacName);
                    d.getDacSetting().setOpenFlag(openFlag);
                    d.setExternProp(extern_prop);
                    break;
                }
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * OK shows the progress dialog and starts the removal; onCmdRequestResult dismisses that
     * dialog when the matching reply arrives.
     */
    private void openDeleteDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.remove_sensor_alert_tips);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialogs();
                removeDAC(deviceId, dacType, dacId);
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }
}

/*
 * Lets the user turn scene mode on or off for one device, pick the home or away mode, and review
 * each scene's on/off settings for the device and its attached sensors. On open it reads the
 * cached device configuration and the scenes held by SceneManager. If there are no scenes, it
 * creates four defaults through the SDK and switches the device to no mode. Tapping a tile changes
 * selectSceneId, which the list adapter and item clicks read to show that scene's settings and
 * edit them in DACSwitchActivity. Saving pushes every stored scene setting to the SDK, sends the
 * scene switch one second later, and closes the screen when the EventBus result for that request
 * reports success.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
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

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.SceneDacSetting;
import com.ixvevan.client.bean.SceneInfo;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.SceneID;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全模式
 */
@TypeMarker
public class SceneModeSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    private SwitchCompat mode_switch;
    private RelativeLayout mode_select_rl;
    private RelativeLayout mode_home_rl;
    private RelativeLayout mode_away_rl;
    private TextView add_sensor_tv;
    private TextView alarm_status_tv;
    private RelativeLayout dac_list_rl;
    private ListView dacListView;
    private Button restore_factory_btn;
    private DeviceConfig deviceConfig;
    private String deviceId;
    private DacListAdapter DACListAdapter;
    /**
     * Starts as an empty list so the adapter can count rows before loading, and is then replaced
     * by the configuration's list in loadDeviceConfig.
     */
    private List<DacInfo> dacInfoList = new ArrayList<DacInfo>(0);
    private HmSDK hmSDK;
    private List<SceneInfo> sceneInfoList;
    private boolean isDeviceSetting;
    /**
     * Scene whose settings the list shows and edits. It stays AWAY when the device is in no mode,
     * so turning the switch on starts from the away scene.
     */
    private int selectSceneId = SceneID.AWAY.intValue();
    /**
     * Scene currently active on the device. On save it is overwritten with the target scene and
     * read by the delayed switch runnable at run time.
     */
    private int curSceneId;
    /**
     * Set when a save starts and cleared by the first matching result event, so scene-switch
     * results this screen did not request are ignored.
     */
    private boolean isSwitchRequested;
    /**
     * 延迟启动定时器
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Window features must be requested before content is added, so requestWindowFeature comes
     * before setContentView. loadDeviceConfig runs last because it ends in initView, which looks
     * up views in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.scene_mode_setting_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.alarm_mode_tips, R.string.back_nav_item,
                R.string.save_btn, 0);
        deviceId = getIntent().getStringExtra("deviceId");
        userInfo = getSharedPreferences("", Context.MODE_PRIVATE);
        hmSDK = HmSDK.getInstance();
        loadDeviceConfig();
    }



    private void loadDeviceConfig() {
        deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
        dacInfoList = deviceConfig.getDacInfoList();
        // An empty or null scene list is treated as a first visit to this screen for the device.
        sceneInfoList = SceneManager.getInstance().loadSceneInfos(deviceId);
        if(sceneInfoList == null||sceneInfoList.size() == 0){//添加默认的情景模式
            if (sceneInfoList == null) {
                sceneInfoList = new ArrayList<SceneInfo>();
            }
            // Each scene is added before its device setting is pushed. Defaults: no mode leaves
            // the device unchanged (NOTENABLE), sleep and home turn it off, and away turns it on.
            // Every default is marked as set.
            hmSDK.addOneScene(deviceId, SceneID.NO_MODE.intValue());
            hmSDK.addOneScene(deviceId,SceneID.SLEEP.intValue());
            hmSDK.addOneScene(deviceId,SceneID.HOME.intValue());
            hmSDK.addOneScene(deviceId,SceneID.AWAY.intValue());
            
            SceneInfo sceneInfo1 = new SceneInfo();
            sceneInfo1.setSceneId(SceneID.NO_MODE.intValue());
            sceneInfo1.setSceneName("无模式");
            DeviceSetting setting1 = new DeviceSetting();
            setting1.setOpenFlag(DACSwitchStatus.NOTENABLE.intValue());
            setting1.setSettingFlag(true);
            sceneInfo1.setDeviceSetting(setting1);
            hmSDK.updateDeviceSettingToScene(deviceId,SceneID.NO_MODE.intValue(),setting1);
            
            SceneInfo sceneInfo2 = new SceneInfo();
            sceneInfo2.setSceneId(SceneID.SLEEP.intValue());
            sceneInfo2.setSceneName(getString(R.string.alarm_sleep_mode_tips));
            DeviceSetting setting2 = new DeviceSetting();
            setting2.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
            setting2.setSettingFlag(true);
            hmSDK.updateDeviceSettingToScene(deviceId,SceneID.SLEEP.intValue(),setting2);
            sceneInfo2.setDeviceSetting(setting2);
            
            SceneInfo sceneInfo3 = new SceneInfo();
            sceneInfo3.setSceneId(SceneID.HOME.intValue());
            sceneInfo3.setSceneName(getString(R.string.alarm_home_mode_tips));
            DeviceSetting setting3 = new DeviceSetting();
            setting3.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
            setting3.setSettingFlag(true);
            hmSDK.updateDeviceSettingToScene(deviceId,SceneID.HOME.intValue(),setting3);
            sceneInfo3.setDeviceSetting(setting3);
            
            SceneInfo sceneInfo4 = new SceneInfo();
            sceneInfo4.setSceneId(SceneID.AWAY.intValue());
            sceneInfo4.setSceneName(getString(R.string.alarm_away_mode_tips));
            DeviceSetting setting4 = new DeviceSetting();
            setting4.setOpenFlag(DACSwitchStatus.OPEN.intValue());
            setting4.setSettingFlag(true);
            hmSDK.updateDeviceSettingToScene(deviceId,SceneID.AWAY.intValue(),setting4);
            sceneInfo4.setDeviceSetting(setting4);

            sceneInfoList.add(sceneInfo1);
            sceneInfoList.add(sceneInfo2);
            sceneInfoList.add(sceneInfo3);
            sceneInfoList.add(sceneInfo4);

            // The device is put into no mode right away, so the screen opens with the switch off.
            DeviceCommandManager.getInstance().switchScene(deviceId, SceneID.NO_MODE.intValue());
            curSceneId = SceneID.NO_MODE.intValue();
        }else{
            // With existing scenes, the active scene comes from the cached configuration rather
            // than from the scene list.
            curSceneId = deviceConfig.getCurSceneId();
            Log.i(TAG, "curSceneId: " + curSceneId);
        }
        initView();
    }

    private void initView() {
        mode_switch = (SwitchCompat)findViewById(R.id.mode_switch);
        // The listener is attached before setChecked is called below. onCheckedChanged ignores
        // those calls because the switch is not pressed.
        mode_switch.setOnCheckedChangeListener(this);
        mode_select_rl = (RelativeLayout)findViewById(R.id.mode_select_rl);
        mode_home_rl = (RelativeLayout)findViewById(R.id.mode_home_rl);
        mode_away_rl = (RelativeLayout)findViewById(R.id.mode_away_rl);
        mode_home_rl.setOnClickListener(this);
        mode_away_rl.setOnClickListener(this);
        add_sensor_tv = (TextView)findViewById(R.id.add_sensor_tv);
        add_sensor_tv.setOnClickListener(this);
        alarm_status_tv = (TextView)findViewById(R.id.alarm_status_tv);
        dac_list_rl = (RelativeLayout)findViewById(R.id.dac_list_rl);
        restore_factory_btn = (Button)findViewById(R.id.restore_factory_btn);
        restore_factory_btn.setOnClickListener(this);
        dacListView =(ListView)findViewById(R.id.dac_list_view);
        DACListAdapter = new DacListAdapter();
        dacListView.setAdapter(DACListAdapter);
        dacListView.setOnItemClickListener(this);
        dacListView.setVisibility(View.VISIBLE);
        // In no mode, every mode panel is hidden and selectSceneId keeps its AWAY default. Any
        // other active scene becomes the selected one and shows the panels.
        if(curSceneId == SceneID.NO_MODE.intValue()){
            mode_switch.setChecked(false);
            mode_select_rl.setVisibility(View.GONE);
            alarm_status_tv.setVisibility(View.GONE);
            dac_list_rl.setVisibility(View.GONE);
            restore_factory_btn.setVisibility(View.GONE);
        }else {
            selectSceneId = curSceneId;
            mode_switch.setChecked(true);
            mode_select_rl.setVisibility(View.VISIBLE);
            alarm_status_tv.setVisibility(View.VISIBLE);
            dac_list_rl.setVisibility(View.VISIBLE);
            restore_factory_btn.setVisibility(View.VISIBLE);
            // Only HOME and AWAY change the tile backgrounds and status text. Another active
            // scene, such as SLEEP, shows the panels with the layout's default tiles and text.
            if(curSceneId == SceneID.HOME.intValue()){
                
                mode_home_rl.setBackgroundResource(R.drawable.home_pressed);
                mode_away_rl.setBackgroundResource(R.drawable.away);
                alarm_status_tv.setText(getResources().getString(R.string.home_mode_tips));
            }else if(curSceneId == SceneID.AWAY.intValue()){
                mode_home_rl.setBackgroundResource(R.drawable.home);
                mode_away_rl.setBackgroundResource(R.drawable.away_pressed);
                alarm_status_tv.setText(getResources().getString(R.string.away_mode_tips));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one given to onPageEnd in onPause so
        // the two calls pair up.
        Analytics.onPageStart("情景模式");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("情景模式");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int ID = v.getId();
        if (ID == R.id.back_layout) {
            // Reloads the cached configuration for the device before closing.
            DeviceConfigCache.getInstance().loadConfig(deviceId);
            finish();
        } else if (ID == R.id.mode_home_rl){
            // Tile taps only change the selected scene and the highlight, then redraw the list so
            // each row shows that scene's settings. Nothing is sent to the device until saving.
            selectSceneId = SceneID.HOME.intValue();
            mode_home_rl.setBackgroundResource(R.drawable.home_pressed);
            mode_away_rl.setBackgroundResource(R.drawable.away);
            alarm_status_tv.setText(getResources().getString(R.string.home_mode_tips));
            DACListAdapter.notifyDataSetChanged();
        }else if( ID == R.id.mode_away_rl){
            selectSceneId = SceneID.AWAY.intValue();
            mode_home_rl.setBackgroundResource(R.drawable.home);
            mode_away_rl.setBackgroundResource(R.drawable.away_pressed);
            alarm_status_tv.setText(getResources().getString(R.string.away_mode_tips));
            DACListAdapter.notifyDataSetChanged();
        }else if( ID == R.id.add_sensor_tv){
            startActivity(new Intent(this, AddExternalSensorActivity.class).putExtra("deviceId", deviceId));
        }
        else if (ID == R.id.option_layout) {
            // Saving proceeds in order: show progress, mark the request, push every scene's sensor
            // settings and device setting from SceneManager to the SDK, choose the target scene,
            // update the cached device flag, and finally send the switch.
            progressDialogs();
            isSwitchRequested = true;
            sceneInfoList = SceneManager.getInstance().loadSceneInfos(deviceId);
            if(sceneInfoList != null && sceneInfoList.size()>0){
                for (SceneInfo sceneInfo:sceneInfoList){
                    // Scenes with no sensor settings skip the loop but still have their device
                    // setting pushed.
                    ArrayList<SceneDacSetting> list = sceneInfo.getSceneDacSettingList();
                    if(list != null){
                        for(SceneDacSetting sceneDacSetting : list){
                            hmSDK.updateOneDACSettingToScene(deviceId, sceneInfo.getSceneId(), sceneDacSetting.getDacType(), sceneDacSetting.getDacId(), sceneDacSetting.getDacSetting());
                        }
                    }
                    hmSDK.updateDeviceSettingToScene(deviceId,sceneInfo.getSceneId(),sceneInfo.getDeviceSetting());
                }
            }
            // With the switch on, the target is the mode picked on the tiles (selectSceneId: the
            // active mode, or AWAY when switching on from NO_MODE). With the switch off, the
            // target is always NO_MODE.
            if(mode_switch.isChecked()){
                curSceneId = selectSceneId;//从无模式切换到其他模式，这里默认为切换安全模式
            }else {
                curSceneId = SceneID.NO_MODE.intValue();
            }
            // The cached device flag is copied from the target scene's setting only when that
            // setting is marked as set and is not NOTENABLE. Example: saving AWAY with flag OPEN
            // sets the cached device to OPEN, while saving no mode with the NOTENABLE default
            // leaves it unchanged.
            DeviceSetting devSeting = SceneManager.getInstance().getDeviceSetting(deviceId,curSceneId);
            if(devSeting != null && devSeting.isSettingFlag()){
                if(devSeting.getOpenFlag() != DACSwitchStatus.NOTENABLE.intValue()){
                    DeviceInfo deviceInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getDeviceInfo();
                    if(deviceInfo != null){
                        deviceInfo.setOpenFlag(devSeting.getOpenFlag());
                    }
                }
            }
            // The switch is posted to the main looper and sent one second later. It reads
            // curSceneId when it runs, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceCommandManager.getInstance().switchScene(deviceId, curSceneId);
                }
            }, 1000);

        }else if(ID == R.id.restore_factory_btn){
            // Redraws the rows so they show whatever SceneManager now holds for the selected
            // scene.
            SceneManager.getInstance().updateSceneSettings(deviceId);
            DACListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reloads the cached configuration for the device, as the back button in the title bar
        // also does.
        DeviceConfigCache.getInstance().loadConfig(deviceId);
        finish();
    }
    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so dialogs and finish can be
     * used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSceneEvent(GenericBox event) {
        // 1028: result of a scene switch request
        if(event.getKind() == 1028 && isSwitchRequested){
            isSwitchRequested = false;
            // On success the screen returns RESULT_OK and closes. On failure it stays open and
            // shows a toast, with the flag already cleared so a later save can be tracked again.
            if(event.getCount() == HmError.HM_OK.intValue()) {
                Log.i(TAG,"onSwitchSceneEvent: success!!!");
                dismissDialog();
                setResult(RESULT_OK);
                finish();
            } else {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Only changes made by the user's own touch count. Programmatic setChecked calls from
        // initView return here without toggling panels.
        if(!v.isPressed()){
            return;
        }
        if(v.getId() == R.id.mode_switch){
            // Toggling only shows or hides panels. curSceneId is decided from the switch state
            // when saving.
            if(isChecked){
                mode_select_rl.setVisibility(View.VISIBLE);
                alarm_status_tv.setVisibility(View.VISIBLE);
                dac_list_rl.setVisibility(View.VISIBLE);
                restore_factory_btn.setVisibility(View.VISIBLE);
                // The list is redrawn because rows laid out while hidden may hold stale status
                // text.
                DACListAdapter.notifyDataSetChanged();
            }else{
                mode_select_rl.setVisibility(View.GONE);
                alarm_status_tv.setVisibility(View.GONE);
                dac_list_rl.setVisibility(View.GONE);
                restore_factory_btn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DacSetting dacSetting = null;
        // If SceneManager has no scene for the selected id, tapping a row does nothing.
        SceneInfo sceneInfo = SceneManager.getInstance().getSceneInfo(deviceId,selectSceneId);
        if(sceneInfo == null){
            return;
        }
        Intent intent = new Intent(this, DACSwitchActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("scene_id",selectSceneId);
        // Row 0 edits the device itself. Any other row edits sensor position-1, so with three
        // sensors row 2 opens dacInfoList.get(1).
        if(position == 0){
            isDeviceSetting = true;
            DeviceSetting deviceSetting = sceneInfo.getDeviceSetting();
            if(deviceSetting != null){
                // dac_open_flag is added only when a stored setting exists. Otherwise
                // DACSwitchActivity receives no current flag.
                intent.putExtra("dac_open_flag", deviceSetting.getOpenFlag());
            }
        }else {
            isDeviceSetting = false;
            if (dacInfoList != null && dacInfoList.size()>0) {
                DacInfo dacInfo = dacInfoList.get(position - 1);

                    long dacId = dacInfo.getDacId();
	                int dacType = dacInfo.getDacType();
	                intent.putExtra("dac_id", dacId);
	                intent.putExtra("dac_type", dacType);
	                List<SceneDacSetting> sceneDacSettingList = sceneInfo.getSceneDacSettingList();
	                if(sceneDacSettingList != null)
	                for(SceneDacSetting sceneDacSetting : sceneDacSettingList){
	                    // A sensor is identified by both id and type. The first matching scene
	                    // entry supplies the flag.
	                    if(sceneDacSetting.getDacId() == dacId && sceneDacSetting.getDacType()==dacType){
	                        dacSetting = sceneDacSetting.getDacSetting();
	                        if(dacSetting != null){
	                            intent.putExtra("dac_open_flag", dacSetting.getOpenFlag());
	                        }
	                        break;
	                    }
	                }
	                
                }

        }
        // Request code 8019 is the one onActivityResult checks before redrawing the list.
        intent.putExtra("intent_is_device_setting",isDeviceSetting);
        startActivityForResult(intent,8019);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8019 && resultCode == RESULT_OK) {
            DACListAdapter.notifyDataSetChanged();
        }
    }
    private void setDACSwitchStatus(ViewHolder holder, long dacId, int dacType)
    {
    	// Looks up the selected scene's stored setting for this sensor. OPEN shows the on label,
    	// NOTENABLE the unchanged label, and any other flag the off label.
    	DacSetting dacSetting = SceneManager.getInstance().getDacSetting(deviceId, selectSceneId, dacId, dacType);
    	// When the scene has no setting for this DAC, the status text is cleared.
    	if(dacSetting == null)
    	{
    		holder.switchStatusText.setText("");
    		return ;
    	}
    	int dacOpenFlag = dacSetting.getOpenFlag();
    	if(dacOpenFlag == DACSwitchStatus.OPEN.intValue()){
    		holder.switchStatusText.setText(getResources().getString(R.string.switch_on_label));
    	}else if(dacOpenFlag == DACSwitchStatus.NOTENABLE.intValue()){
    		holder.switchStatusText.setText(getResources().getString(R.string.not_change_label));
    	}else{
    		holder.switchStatusText.setText(getResources().getString(R.string.switch_off_label));
    	}
    }

    /**
     * Lists the device in row 0, followed by one row per sensor in dacInfoList order, so getCount
     * is the sensor count plus one. Example: 3 sensors give 4 rows.
     */
    class DacListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dacInfoList.size()+1;
        }

        @Override
        public Object getItem(int position) {
            // Position is shifted by one because row 0 is the device rather than a list entry.
            return dacInfoList.get(position-1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder stored in the view's tag, so each child view is
            // looked up only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(SceneModeSettingActivity.this).inflate(R.layout.workmode_sensor_list_item, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.sensor_img);
                holder.nameText = (TextView) convertView.findViewById(R.id.sensor_name_tv);
                holder.typeText = (TextView) convertView.findViewById(R.id.sensor_type_tv);
                holder.switchStatusText = (TextView) convertView.findViewById(R.id.sensor_switch_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(position == 0){
                holder.icon.setImageResource(R.drawable.ipc_switch);
                String deviceName = "";
                if(deviceConfig.getDeviceInfo() != null){
                    deviceName = deviceConfig.getDeviceInfo().getDeviceName();
                }
                // A missing device info or an empty name falls back to the default device name.
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = getResources().getString(R.string.default_new_device_name);
                }
                holder.nameText.setText(deviceName);
                DeviceSetting deviceSetting = SceneManager.getInstance().getDeviceSetting(deviceId,selectSceneId);

                if(deviceSetting != null){
                    int openFlag = deviceSetting.getOpenFlag();
                    if (openFlag == DACSwitchStatus.OPEN.intValue()) {
                        holder.switchStatusText.setText(getResources().getString(R.string.switch_on_label));
                    } else if (openFlag == DACSwitchStatus.NOTENABLE.intValue()) {
                        holder.switchStatusText.setText(getResources().getString(R.string.not_change_label));
                    } else {
                        holder.switchStatusText.setText(getResources().getString(R.string.switch_off_label));
                    }
                }else{
                    holder.switchStatusText.setText(getResources().getString(R.string.switch_off_label));
                }

                holder.typeText.setText(getResources().getString(R.string.tabbar_deviceList_tips));
                return convertView;
            }
            // Guards the position-1 lookup below when there are no sensors.
            if (dacInfoList == null || dacInfoList.size() == 0) {
                return convertView;
            }
            DacInfo dacInfo = dacInfoList.get(position-1);

            int dacType = dacInfo.getDacType();
        	long dacId = dacInfo.getDacId();
            if (dacType == DACDevice.PIR.intValue()) {
                holder.icon.setImageResource(R.drawable.body_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_body_sensor_label));
                setDACSwitchStatus(holder, dacId, dacType);
            } else if (dacType == DACDevice.SMOKE_TRANSDUCER.intValue()) {
                holder.icon.setImageResource(R.drawable.smoke_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
                setDACSwitchStatus(holder, dacId, dacType);
            }else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
                holder.icon.setImageResource(R.drawable.gate_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_gate_sensor_label));
                setDACSwitchStatus(holder, dacId, dacType);
            } else if (dacType == DACDevice.GAS_SENSOR.intValue()) {
                holder.icon.setImageResource(R.drawable.gas_sensor);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.setting_gas_sensor_label));
                setDACSwitchStatus(holder, dacId, dacType);
            } else if (dacType == DACDevice.JACK.intValue()) {
                holder.icon.setImageResource(R.drawable.outlet_type_1_small);
                holder.nameText.setText(dacInfo.getDacName());
                holder.typeText.setText(getResources().getString(R.string.outlet_base_type_label));
                setDACSwitchStatus(holder, dacId, dacType);
            } else if (dacType == DACDevice.MOTION.intValue()) {
                holder.icon.setImageResource(R.drawable.motion_detect);
                holder.nameText.setText(getString(R.string.alarm_motion_detect_label));
                holder.typeText.setText(getString(R.string.tabbar_deviceList_tips));
                setDACSwitchStatus(holder, dacId, dacType);
            }

            return convertView;
        }

    }

    /**
     * Caches the four child views of a list row. It is stored as the row's tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView typeText;
        TextView switchStatusText;
    }
}

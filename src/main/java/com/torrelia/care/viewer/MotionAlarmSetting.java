/*
 * Lets the user view and edit a camera's motion-detection alarm (on/off, sensitivity, active hours
 * and days, push interval and buzzer) and send it to the device. The device config is looked up in
 * DeviceConfigCache by the deviceId extra, and the motion DacInfo entry is found or created with
 * its schedule held as two slots. Those slots are merged into one ScheduleInfo. The screen shows
 * and edits that merged schedule through two switches and three picker activities, whose results
 * come back in onActivityResult. On save, the SDK setters run and the merged schedule is split
 * back into the two slots. Only if setDACSchedule returns 0 is the config put back in the cache
 * and the screen closed.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.bean.Sensitivity;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.PushInterval;
import com.ixvevan.client.constant.SceneID;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Switch changes reach onCheckedChanged, and row clicks reach onClick, which the rows register
 * through setOnClickListener(this).
 */
public class MotionAlarmSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private SwitchCompat motion_detect_switch;
    private SwitchCompat buzzer_switch;
    private RelativeLayout sensitivity_rl,alarm_interval_rl,alarm_time_setting_rl ;
    private ImageView alarm_time_setting_line;
    private TextView sensitivity_tv,alarm_time_tv,alarm_week_tv,alarm_interval_tv;
    private String deviceId;
    private int cameraId;
    private HmSDK hmSDK;
    private DeviceConfig deviceConfig;
    private DeviceInfo deviceInfo;
    /**
     * The config's own DAC list; a motion entry built by assembleDacInfo is appended here, so a
     * successful save stores it with the config.
     */
    private List<DacInfo> 	dacInfoList;
    /**
     * The motion-type entry being edited; switch and sensitivity changes are written straight into
     * its DacSetting.
     */
    private DacInfo mDacInfo;
    /**
     * The single merged schedule built by mergeScheduleInfo; time edits go here and reach
     * mDacInfo's two slots only when saveConfig splits it.
     */
    private ScheduleInfo scheduleInfo;
    /**
     * Working copies of what the screen shows and saveConfig sends. startTime and endTime are
     * seconds after midnight, so 86340 is 23:59. weekFlag is a day bitmask from 1 for Monday up to
     * 64 for Sunday, with 127 meaning every day.
     */
    private int	openFlag,
            sensitivity,
            alarmFlag,
            startTime,
            endTime,
            weekFlag,
            pushInterval;
    /**
     * True when the shown range ends on the next day, such as 22:00 to 06:00; saveConfig then
     * spreads it over both slots.
     */
    private boolean isCrossDay;
    /**
     * Day labels filled by initResource and joined by checkWeek.
     */
    private String everyday,monday,tuesday,wednesday,thursday,friday,saturday,sunday;
    private SharedPreferences userInfo;
    /**
     * Closes the progress dialog for any message; what -1 adds a failure toast and what 6 a
     * failure alert.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (msg.what == -1) {
                showToast(R.string.warnning_request_failed);
            }else if ( msg.what == 6 ) {
                openDialogMessage(R.string.alert_title, R.string.warnning_request_failed,false);
            }
        }
    }	;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // Layout, deviceId and config are loaded both on a fresh start and when the activity is
        // restored from saved state.
        setContentView(R.layout.motion_alarm_setting_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.setting_alarm_setting_label, R.string.back_nav_item, R.string.save_btn, 0);
        // Key for the cache lookup and for every SDK call; it is also passed on to each picker.
        deviceId=getIntent().getStringExtra("deviceId");
        userInfo = getSharedPreferences(	"", 0);
        hmSDK = HmSDK.getInstance();
        loadDeviceConfig();
    }

    /**
     * Needs both a config and its DeviceInfo for this deviceId, or the screen shows a failure
     * toast and closes. The first MOTION-type entry is used. A null or empty schedule list becomes
     * two default slots, and a single slot gets a disabled default second slot, because merging
     * and splitting act only on exactly two slots. initView runs only on the success path.
     */
    private void loadDeviceConfig(){
        deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
        if (deviceConfig != null && deviceConfig.getDeviceInfo() != null) {
            deviceInfo 	= 	deviceConfig.getDeviceInfo();
            dacInfoList	=	deviceConfig.getDacInfoList();
            if (dacInfoList.size() != 0) {
                for (DacInfo dacInfo : dacInfoList) {
                    if (dacInfo.getDacType() == DACDevice.MOTION.intValue()) {
                        mDacInfo = dacInfo;
                        ArrayList<ScheduleInfo> scheduleInfoList = mDacInfo.getScheduleInfoList();
                        if(scheduleInfoList == null || scheduleInfoList.size() == 0){
                            scheduleInfoList = assembleScheduleList();
                        }else if(scheduleInfoList.size() == 1){
                            ScheduleInfo emptySchedule = assembleSchedule();
                            emptySchedule.setEnable(false);
                            scheduleInfoList.add(emptySchedule);
                        }
                        // Set back on the entry, which matters when a new list was built rather
                        // than added to.
                        mDacInfo.setScheduleInfoList(scheduleInfoList);
                        break;
                    }
                }
            } else{
                assembleDacInfo();
            }
            // Also reached when the list has entries but none of MOTION type.
            if (mDacInfo == null) {
                assembleDacInfo();
            }
            initView();
        }else{
            loadConfigFail();
        }
    }

    private void loadConfigFail(){
        showToast(R.string.warnning_request_failed);
        finish();
    }

    /**
     * Default motion entry: id 0, enabled, an empty DacSetting and two default slots, appended to
     * dacInfoList so saveConfig stores it.
     */
    private void assembleDacInfo(){
        mDacInfo		=  new DacInfo();
        mDacInfo.setDacType(DACDevice.MOTION.intValue());
        mDacInfo.setDacId(0L);
        mDacInfo.setEnableFlag(true);
        mDacInfo.setDacSetting(new DacSetting());
        mDacInfo.setScheduleInfoList(assembleScheduleList());
        dacInfoList.add(mDacInfo);
    }
    /**
     * Two identical enabled all-day slots.
     */
    private ArrayList<ScheduleInfo> assembleScheduleList(){
        ArrayList<ScheduleInfo> scheduleInfoList = new ArrayList<>(0);
        for(int i=0;i<2;i++){
            scheduleInfoList.add(assembleSchedule());
        }
        return scheduleInfoList;
    }
    /**
     * Enabled, 0 to 86340 seconds (00:00 to 23:59), weekFlag 127 for all seven days.
     */
    private ScheduleInfo assembleSchedule(){
        ScheduleInfo scheduleInfo	=  new ScheduleInfo();
        scheduleInfo.setEnable(true);
        scheduleInfo.setStartSecond(0);
        scheduleInfo.setEndSecond(86400-60);
        scheduleInfo.setWeekFlag(127);
        return scheduleInfo;
    }


    /**
     * Binds views and listeners, then fills the day labels before refreshView, since refreshView's
     * checkWeek reads them.
     */
    private void initView(){
        motion_detect_switch = (SwitchCompat)findViewById(R.id.motion_detect_switch);
        motion_detect_switch.setOnCheckedChangeListener(this);
        sensitivity_rl = (RelativeLayout)findViewById(R.id.sensitivity_rl);
        sensitivity_rl.setOnClickListener(this);
        sensitivity_tv = (TextView)findViewById(R.id.sensitivity_tv);
        alarm_time_tv = (TextView)findViewById(R.id.alarm_time_tv);
        alarm_week_tv = (TextView)findViewById(R.id.alarm_week_tv);
        alarm_time_setting_rl = (RelativeLayout)findViewById(R.id.alarm_time_setting_rl);
        alarm_time_setting_line = (ImageView)findViewById(R.id.alarm_time_setting_line);
        alarm_time_setting_rl.setOnClickListener(this);

        alarm_interval_rl = (RelativeLayout)findViewById(R.id.alarm_interval_rl);
        alarm_interval_rl.setOnClickListener(this);
        alarm_interval_tv = (TextView)findViewById(R.id.alarm_interval_tv);

        buzzer_switch = (SwitchCompat)findViewById(R.id.buzzer_switch);
        buzzer_switch.setOnCheckedChangeListener(this);
        initResource();
        refreshView();
    }

    private void initResource(){

        everyday=getString(R.string.motion_setting_dayly_schedule_everyday_text);
        monday=getString(R.string.motion_setting_schedule_mon);
        tuesday=getString(R.string.motion_setting_schedule_tue);
        wednesday=getString(R.string.motion_setting_schedule_wed);
        thursday=getString(R.string.motion_setting_schedule_thu);
        friday=getString(R.string.motion_setting_schedule_fri);
        saturday=getString(R.string.motion_setting_schedule_sat);
        sunday=getString(R.string.motion_setting_schedule_sun);
    }

    /**
     * Copies the merged schedule and the DacSetting into the working fields and shows them. The
     * setChecked calls here do reach onCheckedChanged, which ignores them because the switch is
     * not pressed.
     */
    private void refreshView(){
        scheduleInfo = mergeScheduleInfo(mDacInfo.getScheduleInfoList());

        openFlag= 	mDacInfo.getDacSetting().getOpenFlag();
        startTime= scheduleInfo.getStartSecond();
        endTime =  scheduleInfo.getEndSecond();
        weekFlag =  scheduleInfo.getWeekFlag();
        // Values above 127 are clamped to every day; for example, 200 becomes 127.
        if(weekFlag>127){
            weekFlag = 127;
        }
        isCrossDay = scheduleInfo.isCrossDay();
        sensitivity =  mDacInfo.getDacSetting().getSensitive();

        // The sensitivity, time and interval rows are visible only while detection is open.
        if (openFlag == DACSwitchStatus.OPEN.intValue()) {
            motion_detect_switch.setChecked(true);
            sensitivity_rl.setVisibility(View.VISIBLE);
            alarm_time_setting_rl.setVisibility(View.VISIBLE);
            alarm_time_setting_line.setVisibility(View.VISIBLE);
            alarm_interval_rl.setVisibility(View.VISIBLE);
        } else {
            motion_detect_switch.setChecked(false);
            sensitivity_rl.setVisibility(View.GONE);
            alarm_time_setting_rl.setVisibility(View.GONE);
            alarm_time_setting_line.setVisibility(View.GONE);
            alarm_interval_rl.setVisibility(View.GONE);
        }
        parseTime();
        checkWeek(weekFlag,alarm_week_tv);
        setSensitivity();
        // The push interval lives on DeviceInfo, not on the DacSetting, and saveConfig sends it
        // through DeviceManager.
        pushInterval =deviceInfo.getPushInterval();
        showPushInterval();
        alarmFlag =mDacInfo.getDacSetting().getAlarmFlag();
        if(alarmFlag == DACSwitchStatus.OPEN.intValue()){
            buzzer_switch.setChecked(true);
        }else{
            buzzer_switch.setChecked(false);
        }
    }
    /**
     * Splits seconds after midnight into hours and minutes, dropping leftover seconds. For
     * example, start 30600 gives hour 8 and minute 510-480=30, and end 86340 gives 23 and 59, so
     * the text is 08:30-23:59.
     */
    private void parseTime(){
        int startHour = startTime/3600;
        int startMinute = startTime /60 - startHour*60;
        int endHour = endTime /3600;
        int endMinute = endTime /60 - endHour*60;
        String timeText = String.format("%02d",startHour)+":"+String.format("%02d",startMinute)+
                "-"+String.format("%02d",endHour)+":"+String.format("%02d",endMinute);
        // Cross-day ranges get the next-day tip, with its colons removed, inside full-width
        // brackets.
        if(isCrossDay){
            String nextDay = getString(R.string.client_next_day_tips).replace(":","");
            timeText = timeText +"（"+nextDay+"）";
        }
        alarm_time_tv.setText(timeText);
    }
    /**
     * Any value other than high or middle is shown as low and the field itself is set to low, so
     * saveConfig then sends low.
     */
    private void setSensitivity(){

        if (sensitivity == Sensitivity.SENSITIVITY_HIGH.intValue()) {
            sensitivity_tv.setText(getResources().getString(R.string.alarm_sensitivity_level_high_tips));
        } else if (sensitivity == Sensitivity.SENSITIVITY_MIDDLE.intValue()) {
            sensitivity_tv.setText(getResources().getString(R.string.alarm_sensitivity_level_middle_tips));
        } else {
            sensitivity = Sensitivity.SENSITIVITY_LOW.intValue();
            sensitivity_tv.setText(getResources().getString(R.string.alarm_sensitivity_level_low_tips));
        }
    }
    /**
     * Reuses the sensitivity level labels; a value matching none of the three leaves the earlier
     * text in place.
     */
    private void showPushInterval(){
        if (pushInterval == PushInterval.INTERVAL_HIGH.intValue()) {
            alarm_interval_tv.setText(R.string.alarm_sensitivity_level_high_tips);
        } else if (pushInterval == PushInterval.INTERVAL_MIDDLE.intValue()) {
            alarm_interval_tv.setText(R.string.alarm_sensitivity_level_middle_tips);
        } else if (pushInterval == PushInterval.INTERVAL_LOW.intValue()) {
            alarm_interval_tv.setText(R.string.alarm_sensitivity_level_low_tips);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page name for Analytics; onPause ends the same name.
        Analytics.onPageStart("移动侦测");
        Analytics.onResume(MotionAlarmSetting.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("移动侦测");
        Analytics.onPause(MotionAlarmSetting.this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks the cache to load this device's config again and closes without saving; the
            // back key does the same reload in onKeyDown.
            case R.id.back_layout:
                DeviceConfigCache.getInstance().loadConfig(deviceId);
                finish();
                break;
            case R.id.option_layout:
                // If the device is in a preset scene that does not disable this motion entry,
                // saving asks first. OK switches the device to NO_MODE and then saves.
                if (SceneManager.getInstance().isPresetScene(deviceId) && !SceneManager.getInstance().isDacDisabled(deviceId, mDacInfo.getDacId(), mDacInfo.getDacType())) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.alert_title);
                    builder.setMessage(R.string.cancel_scene_when_operator_tips);
                    builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            DeviceCommandManager.getInstance().switchScene(deviceId, SceneID.NO_MODE.intValue());
                            saveConfig();
                        }
                    });
                    builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                        }
                    });
                    builder.show();
                } else {
                    saveConfig();
                }
                break;
            case R.id.alarm_time_setting_rl:
                // Starts the time picker with the current range, days and cross-day state; its
                // result arrives in onActivityResult under 8008.
                Intent intent = new Intent(this,AlarmTimePicker.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime) ;
                intent.putExtra("weekFlag",weekFlag);
                intent.putExtra("isCrossDay",isCrossDay) ;
                intent.putExtra("CrossDayMode",true);
                startActivityForResult(intent, 8008);
                break;
            case R.id.sensitivity_rl:
                // Sensitivity picker; its result arrives under 8006.
                Intent intent1 = new Intent(this,SensitivitySetting.class);
                intent1.putExtra("deviceId", deviceId);
                intent1.putExtra("sensitivity",sensitivity);
                startActivityForResult(intent1, 8006);
                break;
            case R.id.alarm_interval_rl:
                // Push interval picker; its result arrives under 8005.
                Intent intent2 = new Intent(this,PushIntervalSetting.class);
                intent2.putExtra("deviceId", deviceId);
                intent2.putExtra("push_interval", pushInterval);
                startActivityForResult(intent2,8005);
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same reload as the back button; super then does the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DeviceConfigCache.getInstance().loadConfig(deviceId);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps count; programmatic setChecked calls from refreshView are skipped because
        // the switch is not pressed.
        if(!buttonView.isPressed()) {
            return;
        }
        switch(buttonView.getId()){
            case R.id.motion_detect_switch:
                // Switching on resets the schedule to all day, every day, not cross-day, in both
                // the fields and the merged scheduleInfo, so an earlier custom range is dropped.
                if(isChecked){
                    sensitivity_rl.setVisibility(View.VISIBLE);
                    alarm_time_setting_rl.setVisibility(View.VISIBLE);
                    alarm_time_setting_line.setVisibility(View.VISIBLE);
                    alarm_interval_rl.setVisibility(View.VISIBLE);
                    startTime = 0;
                    endTime =  86400-60;
                    isCrossDay =false;
                    weekFlag =  127;
                    scheduleInfo.setStartSecond(startTime);
                    scheduleInfo.setEndSecond(endTime);
                    scheduleInfo.setWeekFlag(weekFlag);
                    scheduleInfo.setCrossDay(isCrossDay);
                    parseTime();
                    checkWeek(weekFlag, alarm_week_tv);

                }else{
                    // Switching off only hides the rows; the schedule and other values stay and
                    // are still sent on save.
                    sensitivity_rl.setVisibility(View.GONE);
                    alarm_time_setting_rl.setVisibility(View.GONE);
                    alarm_time_setting_line.setVisibility(View.GONE);
                    alarm_interval_rl.setVisibility(View.GONE);
                }
                // Kept in the field for saveConfig and written into the DacSetting.
                openFlag = (isChecked ? DACSwitchStatus.OPEN : DACSwitchStatus.CLOSE).intValue();
                mDacInfo.getDacSetting().setOpenFlag(openFlag);
                break;
            case R.id.buzzer_switch:
                alarmFlag = (isChecked ? DACSwitchStatus.OPEN : DACSwitchStatus.CLOSE).intValue();
                mDacInfo.getDacSetting().setAlarmFlag(alarmFlag);
               break;
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras fall back to the all-day, every-day defaults. Only the merged
        // scheduleInfo changes here; the slots are rewritten in saveConfig.
        if(requestCode == 8008 && resultCode == RESULT_OK) {
            startTime = data.getIntExtra("startTime",0);
            endTime = data.getIntExtra("endTime",86400-60);
            isCrossDay = data.getBooleanExtra("isCrossDay",false);
            weekFlag = data.getIntExtra("weekFlag",127);
            scheduleInfo.setStartSecond(startTime);
            scheduleInfo.setEndSecond(endTime);
            scheduleInfo.setWeekFlag(weekFlag);
            scheduleInfo.setCrossDay(isCrossDay);
            parseTime();
            checkWeek(weekFlag, alarm_week_tv);
        }else if(requestCode == 8006 && resultCode == RESULT_OK){
            // A missing extra means low.
            sensitivity = data.getIntExtra("sensitivity", Sensitivity.SENSITIVITY_LOW.intValue());
            mDacInfo.getDacSetting().setSensitive(sensitivity);
            setSensitivity();
        }else if(requestCode == 8005 && resultCode == RESULT_OK){
            // Stored on DeviceInfo, where refreshView read it from.
            pushInterval = data.getIntExtra("push_interval", PushInterval.INTERVAL_LOW.intValue());
            deviceInfo.setPushInterval(pushInterval);
            showPushInterval();
        }

    }

    /**
     * The weekFlag parameter shadows the field. For a partial day set, the set days are joined
     * with commas from Monday to Sunday; for example, 21 = 1+4+16 gives the Monday, Wednesday and
     * Friday labels. For 127 or 0, the text depends on the startTime and endTime fields instead.
     */
    private void checkWeek(int weekFlag,TextView timesView){
        if(weekFlag!=127&&weekFlag!=0){
            if (weekFlag == 0) {
                weekFlag = 127;
            }
            StringBuffer sb = new StringBuffer();
            if ((weekFlag & 1) > 0) {
                sb.append(monday);
                sb.append(",");
            }
            if ((weekFlag & 2) > 0) {
                sb.append(tuesday);
                sb.append(",");
            }
            if ((weekFlag & 4) > 0) {
                sb.append(wednesday);
                sb.append(",");
            }
            if ((weekFlag & 8) > 0) {
                sb.append(thursday);
                sb.append(",");
            }
            if ((weekFlag & 16) > 0) {
                sb.append(friday);
                sb.append(",");
            }
            if ((weekFlag & 32) > 0) {
                sb.append(saturday);
                sb.append(",");
            }
            if ((weekFlag & 64) > 0) {
                sb.append(sunday);
                sb.append(",");
            }
            // Drops the trailing comma; an empty result leaves the text as it was.
            if (CommonUtils.isNotEmpty(sb.toString())) {
                timesView.setText(sb.substring(0, sb.length() - 1));
            }
        }else{
            // Both 86399 and 86340 count as the end of the day, so a range from 00:00 to either
            // shows the all-day label; any other range shows the every-day label.
            if((startTime==0&&endTime==86400 -1) || (startTime==0&& endTime== 86400-60)) {
                timesView.setText(getResources().getString(R.string.client_alarm_setting_time_all_day_label));
            }else{
                timesView.setText(everyday);
            }
        }

    }

    /**
     * Sends each setting with its own SDK or DeviceManager call, and only setDACSchedule's return
     * value (0 for success) decides the outcome. The alarm interval is always sent as 20.
     */
    private void saveConfig(){
        progressDialog(R.string.loading_label);
        HmSDK.getInstance().setDACOpenFlag(deviceId, mDacInfo.getDacType(), mDacInfo.getDacId(), openFlag);
        HmSDK.getInstance().setDACSensitive(deviceId, mDacInfo.getDacType(), mDacInfo.getDacId(), sensitivity);
        HmSDK.getInstance().setDACAlarmInterval(deviceId, mDacInfo.getDacType(), mDacInfo.getDacId(), 20);
        DeviceManager.getInstance().setDevicePushInterval(deviceId,pushInterval);
        HmSDK.getInstance().setDACAlarmFlag(deviceId,mDacInfo.getDacType(), mDacInfo.getDacId(), alarmFlag);
        boolean isResult = false;
        ArrayList<ScheduleInfo> scheduleInfoList = mDacInfo.getScheduleInfoList();
        // Writes the merged schedule back into the two slot objects of mDacInfo's list before they
        // are sent.
        splitScheduleInfo(scheduleInfo,scheduleInfoList);
        isResult  = hmSDK.setDACSchedule(deviceId, mDacInfo.getDacType(), mDacInfo.getDacId(), scheduleInfoList ) == 0 ? true : false;
        // On failure, the cache loads the config again and the screen stays open, so the user can
        // try again.
        if( isResult== false){
            DeviceConfigCache.getInstance().loadConfig(deviceId);
            showToast(R.string.warnning_request_failed);
        }else{
            // On success, the edited list, including any created motion entry, goes into the
            // config and the cache.
            deviceConfig.setDacInfoList(dacInfoList);
            DeviceConfigCache.getInstance().putConfig(deviceId, deviceConfig);
            showToast(R.string.warnning_save_successfully);
            finish();
        }
    }

    /**
     * Folds the two device slots into one displayed range; for any list size other than two, a new
     * ScheduleInfo with nothing set is returned. With both slots enabled, start and days come from
     * slot 1. If slot 2 starts after slot 1 ends, slot 2 is ignored; otherwise the end is slot
     * 2's, or slot 1's when slot 2 ends at 0.
     */
    private ScheduleInfo mergeScheduleInfo(ArrayList<ScheduleInfo> scheduleInfoList){
        ScheduleInfo scheduleInfo = new ScheduleInfo();
        if(scheduleInfoList != null && scheduleInfoList.size() == 2){
            ScheduleInfo scheduleInfo1 = scheduleInfoList.get(0);
            ScheduleInfo scheduleInfo2 = scheduleInfoList.get(1);
            boolean enable1 = scheduleInfo1.isEnable();
            boolean enable2 = scheduleInfo2.isEnable();
            int startSecond1 = scheduleInfo1.getStartSecond();
            int startSecond2 = scheduleInfo2.getStartSecond();
            int endSecond1 = scheduleInfo1.getEndSecond();
            int endSecond2 = scheduleInfo2.getEndSecond();
            int weekFlag1 = scheduleInfo1.getWeekFlag();
            int weekFlag2 = scheduleInfo2.getWeekFlag();
            if(enable1 && enable2){
                scheduleInfo.setEnable(true);
                scheduleInfo.setWeekFlag(weekFlag1);
                scheduleInfo.setStartSecond(startSecond1);
                if(startSecond2 > endSecond1){
                    scheduleInfo.setEndSecond(endSecond1);
                }else if(startSecond2 <= endSecond1){
                    // Cross-day needs slot 1 to end at the end of the day, slot 2 to start at 0,
                    // and slot 2 to end before slot 1 starts. For example, with 79200-86340 and
                    // 0-21600, 0 <= 86340 and 21600 < 79200, so the result is 22:00 to 06:00 with
                    // crossDay set.
                    if ((endSecond1 == 86400 - 1 || endSecond1 == 86400-60) && startSecond2==0&&endSecond2<startSecond1) {
                        scheduleInfo.setCrossDay(true);
                    }
                    if(endSecond2 == 0){
                        scheduleInfo.setEndSecond(endSecond1);
                    }else{
                        scheduleInfo.setEndSecond(endSecond2);
                    }
                }
            } else if(!enable1 && enable2){
                scheduleInfo.setEnable(true);
                scheduleInfo.setStartSecond(startSecond2);
                if(endSecond2 == 0){
                    scheduleInfo.setEndSecond(86400-60);
                }else{
                    scheduleInfo.setEndSecond(endSecond2);
                }
                scheduleInfo.setWeekFlag(weekFlag2);
            }else if(enable1 && !enable2){
                scheduleInfo.setEnable(true);
                scheduleInfo.setStartSecond(startSecond1);
                scheduleInfo.setEndSecond(endSecond1);
                scheduleInfo.setWeekFlag(weekFlag1);
            }else{
                scheduleInfo.setEnable(false);
                scheduleInfo.setStartSecond(startSecond1);
                scheduleInfo.setEndSecond(endSecond1);
                scheduleInfo.setWeekFlag(weekFlag1);
            }
        }
         return scheduleInfo;
    }
    /**
     * Reverse of mergeScheduleInfo, writing into the existing slot objects; a list not of size two
     * is left alone and sent as it is.
     */
    private void splitScheduleInfo(ScheduleInfo scheduleInfo,ArrayList<ScheduleInfo> scheduleInfoList){
        if(scheduleInfoList != null &&  scheduleInfoList.size() == 2){
            ScheduleInfo scheduleInfo1 = scheduleInfoList.get(0);
            ScheduleInfo scheduleInfo2 = scheduleInfoList.get(1);
            // Cross-day: slot 1 runs from the start to 86340 and slot 2 from 0 to the end, both
            // taking the merged enable flag. For example, 22:00-06:00 becomes 79200-86340 and
            // 0-21600.
            if(scheduleInfo.isCrossDay()){
                scheduleInfo1.setEnable(scheduleInfo.isEnable());
                scheduleInfo1.setStartSecond(scheduleInfo.getStartSecond());
                scheduleInfo1.setEndSecond(86400-60);
                scheduleInfo2.setEnable(scheduleInfo.isEnable());
                scheduleInfo2.setStartSecond(0);
                scheduleInfo2.setEndSecond(scheduleInfo.getEndSecond());
                int weekFlag = scheduleInfo.getWeekFlag();

                // 127 and 0 are copied unchanged. Other day sets move one day on for slot 2, as that
                // part falls on the next day: Monday (1) becomes Tuesday (2), Sunday (64) Monday (1).
                if(weekFlag == 127 || weekFlag == 0){
                    scheduleInfo1.setWeekFlag(weekFlag);
                    scheduleInfo2.setWeekFlag(weekFlag);
                }else {
                    scheduleInfo1.setWeekFlag(weekFlag);
                    // For example, Saturday and Sunday (96): 96<<1 is 192, 96>>6 is 1, and 193 &
                    // 127 is 65, so slot 2 covers Sunday and Monday.
                    scheduleInfo2.setWeekFlag((weekFlag << 1 | weekFlag >> 6) & 127);
                }
            }else{
                // Otherwise slot 1 takes the whole range and slot 2 is disabled with all fields
                // zero, which mergeScheduleInfo reads back as slot 1's values alone.
                scheduleInfo1.setEnable(scheduleInfo.isEnable());
                scheduleInfo1.setStartSecond(scheduleInfo.getStartSecond());
                scheduleInfo1.setEndSecond(scheduleInfo.getEndSecond());
                scheduleInfo1.setWeekFlag(scheduleInfo.getWeekFlag());

                scheduleInfo2.setEnable(false);
                scheduleInfo2.setStartSecond(0);
                scheduleInfo2.setEndSecond(0);
                scheduleInfo2.setWeekFlag(0);
            }
            // The same objects are put back, so the list already held these changes.
            scheduleInfoList.set(0,scheduleInfo1);
            scheduleInfoList.set(1,scheduleInfo2);
        }
    }
}

/*
 * Edits two scheduled-recording periods for one camera of a device. It reads them from the cached
 * device config and sends them to the camera on save. The schedule list is padded to at least two
 * entries, and refreshView binds entries 0 and 1 to switches and time labels. Switch taps and the
 * start/end seconds returned by AlarmTimePicker write straight into those two ScheduleInfo
 * objects, so saving sends the edited list and, on success, stores the config back in the cache.
 * Times are seconds since midnight, shown as HH:mm-HH:mm.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.bean.TimeRecordInfo;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;

public class TimeRecordSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	private int mCameraId;
	private String deviceId;
	private ArrayList<TimeRecordInfo> timeRecordInfoList;
	private TextView time_1_tv;
	private TextView time_2_tv;
	private RelativeLayout record_timer_period1;
	private RelativeLayout record_timer_period2;
	private int startTime1;
	private int startTime2;
	private int endTime1;
	private int endTime2;
	private SwitchCompat timer_1_switch;
	private SwitchCompat timer_2_switch;
	private ScheduleInfo scheduleInfo1;
	private ScheduleInfo scheduleInfo2;
	private DeviceConfig deviceConfig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timing_record_main);
		customTitleBar(R.layout.custom_title_bar_main, R.string.menu_scheduled_recording_label,
				R.string.back_nav_item, R.string.save_btn, 0);
		deviceId = getIntent().getStringExtra("deviceId");
		// cameraId defaults to 0 and is used as a list index into the config's camera list, not
		// matched against camera ids.
		mCameraId = getIntent().getIntExtra("cameraId", 0);
		loadDeviceConfig();
	}

	private void loadDeviceConfig() {
		deviceConfig = DeviceConfigCache.getInstance().loadConfig(deviceId);
		// A missing config or an empty camera list shows a failure toast and closes the screen
		// before any view is bound.
		if(deviceConfig==null || deviceConfig.getCameraInfoList().size()==0){
			showToast(R.string.warnning_request_failed);
			finish();
		}else{
			timeRecordInfoList = deviceConfig.getCameraInfoList().get(mCameraId).getTimeRecordInfoList();
			// refreshView reads indexes 0 and 1, so an empty list gets two default entries and a
			// one-entry list gets one. Longer lists are left as they are, and only their first two
			// entries are shown.
			if(timeRecordInfoList.size()==0){
				assembleTimeRecordInfo(2);
			}else if(timeRecordInfoList.size()==1){
				assembleTimeRecordInfo(1);
			}
			initView();
		}
	}

	/**
	 * Each added entry is disabled and spans 0 to 86340 seconds (00:00-23:59), with all seven low
	 * week-flag bits set, the same 127 later sent to the picker. Entries are appended, so existing
	 * ones keep their positions.
	 */
	private void assembleTimeRecordInfo(int size) {
		for (int i =0;i<size;i++){
			TimeRecordInfo timeRecordInfo = new TimeRecordInfo();
			timeRecordInfo.setCameraId(mCameraId);
			ScheduleInfo scheduleInfo = new ScheduleInfo();
			scheduleInfo.setEnable(false);
			scheduleInfo.setStartSecond(0);
			// 23:59 in seconds
			scheduleInfo.setEndSecond(86340);
			scheduleInfo.setWeekFlag(0x7F);
			timeRecordInfo.setScheduleInfo(scheduleInfo);
			timeRecordInfoList.add(timeRecordInfo);
		}
	}

	private void initView() {
		time_1_tv = (TextView) findViewById(R.id.time_1_tv);
		time_2_tv = (TextView) findViewById(R.id.time_2_tv);
		record_timer_period1 = (RelativeLayout) findViewById(R.id.record_timer_period1);
		record_timer_period2 = (RelativeLayout) findViewById(R.id.record_timer_period2);
		timer_1_switch = (SwitchCompat) findViewById(R.id.timer_1_switch);
		timer_2_switch = (SwitchCompat) findViewById(R.id.timer_2_switch);
		record_timer_period1.setOnClickListener(this);
		record_timer_period2.setOnClickListener(this);
		timer_1_switch.setOnCheckedChangeListener(this);
		timer_2_switch.setOnCheckedChangeListener(this);
		refreshView();
	}

	/**
	 * The setChecked calls here also fire onCheckedChanged, which ignores them because the switch
	 * is not pressed.
	 */
	private void refreshView() {
		scheduleInfo1 = timeRecordInfoList.get(0).getScheduleInfo();
		boolean enable1 = scheduleInfo1.isEnable();
		startTime1 = scheduleInfo1.getStartSecond();
		endTime1 = scheduleInfo1.getEndSecond();
		parseTime(startTime1, endTime1, time_1_tv);
		if (enable1) {
			timer_1_switch.setChecked(true);
			record_timer_period1.setVisibility(View.VISIBLE);
		} else {
			timer_1_switch.setChecked(false);
			record_timer_period1.setVisibility(View.GONE);
		}
		scheduleInfo2 = timeRecordInfoList.get(1).getScheduleInfo();
		boolean enable2 = scheduleInfo2.isEnable();
		startTime2 = scheduleInfo2.getStartSecond();
		endTime2 = scheduleInfo2.getEndSecond();
		parseTime(startTime2, endTime2, time_2_tv);
		if (enable2) {
			timer_2_switch.setChecked(true);
			record_timer_period2.setVisibility(View.VISIBLE);
		} else {
			timer_2_switch.setChecked(false);
			record_timer_period2.setVisibility(View.GONE);
		}
	}

	/**
	 * Splits seconds since midnight into hours and minutes and drops leftover seconds. Example:
	 * start 5400 gives 1 h and 90 - 60 = 30 min, end 86340 gives 23 h and 1439 - 1380 = 59 min, so
	 * the label reads 01:30-23:59.
	 */
	private void parseTime(int startTime, int endTime, TextView textView) {
		int step = 3600;
		int startHour = startTime / step;
		int startMinute = startTime / 60 - startHour * 60;
		int endHour = endTime / step;
		int endMinute = endTime / 60 - endHour * 60;
		String result = String.format("%02d:%02d", startHour, startMinute);
		result += "-" + String.format("%02d:%02d", endHour, endMinute);
		textView.setText(result);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			DeviceConfigCache.getInstance().loadConfig(deviceId);
			finish();
			break;
		case R.id.option_layout:
			progressDialog(R.string.loading_label);
			// The camera is asked off the main thread, so the dialog shows while it answers.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// A return code of 0 counts as success, and only then is the edited config put
					// back in the cache. Either way the dialog is dismissed on the UI thread and
					// the screen closes.
					final boolean result = HmSDK.getInstance().setTimeRecordInfos(deviceId, mCameraId, timeRecordInfoList) == 0;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dismissDialog();
							if (result) {
								showToast(R.string.warnning_save_successfully);
								DeviceConfigCache.getInstance().putConfig(deviceId, deviceConfig);
							} else {
								showToast(R.string.warnning_request_failed);
							}
							finish();
						}
					});
				}
			}).start();
			break;
		case R.id.record_timer_period1:
			// Request code 1 ties the result to period 1. The picker gets that period's current
			// start and end seconds, weekFlag 127 and both cross-day extras set to false.
			Intent intent = new Intent(TimeRecordSettingActivity.this, AlarmTimePicker.class);
			intent.putExtra("deviceId", deviceId);
			intent.putExtra("startTime", startTime1);
			intent.putExtra("endTime", endTime1);
			intent.putExtra("weekFlag", 127);
			intent.putExtra("isCrossDay", false);
			intent.putExtra("CrossDayMode", false);
			startActivityForResult(intent, 1);
			break;
		case R.id.record_timer_period2:
			// Same as period 1, but with period 2's times and request code 2.
			Intent intent2 = new Intent(TimeRecordSettingActivity.this, AlarmTimePicker.class);
			intent2.putExtra("deviceId", deviceId);
			intent2.putExtra("startTime", startTime2);
			intent2.putExtra("endTime", endTime2);
			intent2.putExtra("weekFlag", 127);
			intent2.putExtra("isCrossDay", false);
			intent2.putExtra("CrossDayMode", false);
			startActivityForResult(intent2, 2);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart("定时录制");
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd("定时录制");
		Analytics.onPause(this);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing. Otherwise the result updates both the ScheduleInfo
		// and its label, and a missing extra falls back to 0 or 86340, the 00:00-23:59 default.
		if (resultCode == RESULT_OK && requestCode == 1) {
			startTime1 = data.getIntExtra("startTime", 0);
			endTime1 = data.getIntExtra("endTime", 86340);
			scheduleInfo1.setStartSecond(startTime1);
			scheduleInfo1.setEndSecond(endTime1);
			parseTime(startTime1, endTime1, time_1_tv);
		} else if (resultCode == RESULT_OK && requestCode == 2) {
			startTime2 = data.getIntExtra("startTime", 0);
			endTime2 = data.getIntExtra("endTime", 86340);
			scheduleInfo2.setStartSecond(startTime2);
			scheduleInfo2.setEndSecond(endTime2);
			parseTime(startTime2, endTime2, time_2_tv);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key still reaches the default handling after this lookup, because the
			// method does not return early.
			DeviceConfigCache.getInstance().loadConfig(deviceId);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a user tap passes this check, so the setChecked calls in refreshView never change
		// the schedule.
		if (!buttonView.isPressed()) {
			return;
		}
		int id = buttonView.getId();
		switch (id) {
		case R.id.timer_1_switch:
			// Turning a period on resets it to the full 0-86340 range and shows its row. Turning
			// it off only clears enable and hides the row, so the last times are kept.
			if (isChecked) {
				record_timer_period1.setVisibility(View.VISIBLE);
				scheduleInfo1.setEnable(true);
				startTime1 = 0;
                endTime1 = 86340;
                scheduleInfo1.setStartSecond(startTime1);
				scheduleInfo1.setEndSecond(endTime1);
				parseTime(startTime1, endTime1, time_1_tv);
			} else {
				record_timer_period1.setVisibility(View.GONE);
				scheduleInfo1.setEnable(false);
            }
			break;
		case R.id.timer_2_switch:
			if (isChecked) {
				record_timer_period2.setVisibility(View.VISIBLE);
				scheduleInfo2.setEnable(true);
				startTime2 = 0;
				endTime2 = 86340;
				scheduleInfo2.setStartSecond(startTime2);
				scheduleInfo2.setEndSecond(endTime2);
				parseTime(startTime2, endTime2, time_2_tv);
			} else {
				record_timer_period2.setVisibility(View.GONE);
				scheduleInfo2.setEnable(false);
			}
			break;
		}
	}
}

/*
 * Lets the user view and change a device's date, time and time zone. onCreate asks
 * DeviceCommandManager for the current setting behind a progress dialog. The reply arrives as a
 * StatusInfo event with code 1038, and setContent turns it into the switch state, the date and
 * time fields and the zone label. The switch chooses between following a time zone (syncflag 1)
 * and setting date and time by hand (syncflag 0). The title bar's option button sends the fields,
 * synctime_zone and the flag back, and the outcome returns as a GenericBox of kind 1039.
 */
package com.torrelia.care.viewer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.constant.HmError;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.StatusInfo;
import com.torrelia.care.modelBean.CommandCallBackTime;
import com.torrelia.care.modelBean.TimeZoneBean;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.torrelia.care.viewer.viewtools.DateTimePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class DateTimeSettingActivity extends BaseActivity {
    TextView timeZone;
    TextView set_time;
    TextView set_date;
    String groupId;
    String deviceId;
    DateTimePicker date_select;
    /**
     * 1 when the device follows the selected time zone, 0 when date and time are set by hand; the
     * switch listener and setContent both write it, and on save it is sent as a boolean.
     */
    int syncflag;
    long requestid;
    /**
     * Zone offset in seconds, as produced by getRawOffset()/1000 in onActivityResult; setContent
     * multiplies it by 1000 to compare it with the zone list's offsets.
     */
    int synctime_zone;
    CommandCallBackTime times;
    LinearLayout linlayout_showDate;
    SwitchCompat timesetting_switch;
    DeviceCommandManager commandManager;
    RelativeLayout linlayout_settimezone;
    /**
     * Zone table filled in onCreate; setContent scans it for the entry whose offset matches
     * synctime_zone.
     */
    private List<TimeZoneBean> timeZonelist = new ArrayList<>(0);

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first closes any open dialog; -1 then reports failure and 2 redraws
            // the screen from the fields of times.
            if (dialog != null)
                dialog.dismiss();
            if (msg.what == -1) {
                showToast(R.string.warnning_request_failed);
            } else if (msg.what == 2) {
                int syncflag = times.getContent().getSyncflag();
                String time = times.getContent().getTime();
                synctime_zone = times.getContent().getZone();
                setContent(syncflag, time);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.date_time_setting);
        customTitleBar(R.layout.custom_title_bar_main, R.string.setting_date_time_setting_label, R.string.back_nav_item, R.string.save_btn, 0);

        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        date_select = new DateTimePicker(this);
        commandManager = DeviceCommandManager.getInstance();
        initView();
        // Loaded before the request goes out, so setContent can match the returned offset against
        // it.
        timeZonelist = AccountCodec.getTimeZones(this);
        getTimeSetting();
    }

    private void initView() {
        timeZone = (TextView) findViewById(R.id.set_timezone);
        set_time = (TextView) findViewById(R.id.set_time);
        set_date = (TextView) findViewById(R.id.set_date);
        findViewById(R.id.linlayout_setdate).setOnClickListener(this);
        findViewById(R.id.linlayout_settimes).setOnClickListener(this);
        linlayout_settimezone = (RelativeLayout) findViewById(R.id.linlayout_settimezone);
        linlayout_settimezone.setOnClickListener(this);
        linlayout_showDate = (LinearLayout) findViewById(R.id.linlayout_showDate);
        timesetting_switch = (SwitchCompat) findViewById(R.id.timesetting_switch);
        timesetting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setContent calls setChecked, so this listener also runs when a reply sets the
                // switch, but only when the checked state actually changes.
                if (isChecked) {
                    linlayout_showDate.setVisibility(View.GONE);
                    linlayout_settimezone.setVisibility(View.VISIBLE);
                    DateTimeSettingActivity.this.findViewById(R.id.zone_line).setVisibility(View.VISIBLE);
                    syncflag = 1;
                } else {
                    TranslateAnimation rightOutAnim = new TranslateAnimation(0, 0, -150, 0);
                    rightOutAnim.setDuration(500);
                    linlayout_showDate.setVisibility(View.VISIBLE);
                    linlayout_settimezone.setVisibility(View.GONE);
                    DateTimeSettingActivity.this.findViewById(R.id.zone_line).setVisibility(View.GONE);
                    syncflag = 0;
                }
            }
        });
        // Binds the picker to the two text fields and fills them with its initial state; a later
        // reply overwrites them through setContent.
        date_select.bindViews(set_date, set_time);
        date_select.initState();
        date_select.updateDisplay();
    }

    private void getTimeSetting() {
        // The dialog stays up until onGetTimeZoneInfoEvent dismisses it.
        progressDialog(R.string.loading_label);
        commandManager.requestZoneAndTime(deviceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTimeZoneInfoEvent(StatusInfo statusInfo) {
        // StatusInfo events are filtered by code, so only 1038, the zone-and-time reply, is
        // handled here.
        if(statusInfo.getCode() == 1038){
            dismissDialog();
            if (statusInfo.getError() == HmError.HM_OK) {
                // The message carries the time as a yyyy-MM-dd HH:mm:ss string, which setContent
                // splits into date and time.
                String responseData = statusInfo.getMessage();
                // Without data the screen has no setting to show, so it closes after the toast.
                if(CommonUtils.isEmptyString(responseData)) {
                    showToast(R.string.warnning_request_failed);
                    finish();
                    return;
                }
                // The reply reuses generic fields: retries holds the zone offset in seconds and
                // priority holds the sync flag.
                synctime_zone = statusInfo.getRetries();
                setContent(statusInfo.getPriority(), responseData);
            } else {
                showToast(R.string.warnning_request_failed);
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTimeZoneInfoEvent(GenericBox box) {
        // Only kind 1039, the save reply, is handled; its count field holds the error code.
        if(box.getKind() == 1039) {
            dismissDialog();
            if (box.getCount() == HmError.HM_OK.intValue()) {
                showToast(R.string.warnning_save_successfully);
                // Success closes the screen; on failure it stays open with the edited values so
                // the save can be retried.
                finish();
            } else {
                showToast(R.string.warnning_request_failed);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("日期与时间");
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("日期与时间");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linlayout_settimezone:
                // Request code 1000; onActivityResult reads the chosen zone from the returned
                // Intent.
                startActivityForResult(new Intent(this, TimeZoneList.class), 1000);
                break;
            case R.id.linlayout_setdate:
                showDialog(0);
                break;
            case R.id.linlayout_settimes:
                showDialog(1);
                break;
            case R.id.option_layout:
                // With syncing on and the zone label still showing its placeholder text, no zone
                // has been picked, so saving is refused.
                if (timesetting_switch.isChecked()
                        && getString(R.string.time_zone_select_label).equals(timeZone.getText().toString())) {
                    Toast.makeText(this, R.string.warnning_select_time_zone_alert, Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog(R.string.loading_label);
                    // Date and time are joined with a dash, so fields holding yyyy-MM-dd and
                    // HH:mm:ss give yyyy-MM-dd-HH:mm:ss; any non-zero syncflag is sent as true.
                    commandManager.setZoneAndTime(deviceId,
                            set_date.getText().toString() + "-" + set_time.getText().toString(),
                            synctime_zone, syncflag != 0);
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 opens a date picker and id 1 a 24-hour time picker, both seeded from date_select's
        // current values and reporting back through its listeners; any other id gives no dialog.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, date_select.dateListener, date_select.year, date_select.month,
                        date_select.day);
            case 1:
                return new TimePickerDialog(this, date_select.timeListener, date_select.hour, date_select.minute, true);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is applied whatever the request or result code; a return with no
        // data changes nothing.
        if (data != null) {
            timeZone.setText(data.getStringExtra("timezone_time") + "," + data.getStringExtra("timezone_name"));
            // The zone ID is read from the groupId extra, and its raw offset in milliseconds is
            // cut to seconds, e.g. 19800000 becomes 19800; TimeZone.getTimeZone falls back to GMT,
            // offset 0, for an ID it does not know.
            synctime_zone = TimeZone.getTimeZone(data.getStringExtra("groupId")).getRawOffset() / 1000;
        }
    }

    /**
     * Applies a reply: flag 0 shows the manual date and time rows and unchecks the switch, while
     * any other value hides them and checks it.
     */
    private void setContent(int syncflag, String timeString) {
        this.syncflag = syncflag;
        if (syncflag == 0) {
            linlayout_showDate.setVisibility(View.VISIBLE);
            DateTimeSettingActivity.this.findViewById(R.id.zone_line).setVisibility(View.GONE);
            timesetting_switch.setChecked(false);
        } else {
            linlayout_showDate.setVisibility(View.GONE);
            DateTimeSettingActivity.this.findViewById(R.id.zone_line).setVisibility(View.VISIBLE);
            timesetting_switch.setChecked(true);
        }
        // Both fields come from one yyyy-MM-dd HH:mm:ss string, reformatted once to its date part
        // and once to its time part.
        set_date.setText(DateUtils.convertFormat(timeString, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        set_time.setText(DateUtils.convertFormat(timeString, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
        // Offsets are compared in milliseconds: a zone of 28800 seconds matches an entry whose
        // rawoffset reads 28800000. The first match wins, and with no match the label keeps its
        // previous text. A non-numeric rawoffset makes Integer.parseInt throw
        // NumberFormatException.
        for (int i = 0; i < timeZonelist.size(); i++) {
            if (synctime_zone * 1000 == Integer.parseInt(timeZonelist.get(i).getRawoffset())) {
                timeZone.setText(timeZonelist.get(i).getTime() + ",".concat(timeZonelist.get(i).getName()));
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the command manager obtained from getInstance in onCreate, which carried this
        // screen's requests.
        if (commandManager != null) {
            commandManager.release();
        }
    }

}

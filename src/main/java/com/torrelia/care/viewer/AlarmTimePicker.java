/*
 * Lets the user pick an alarm's start and end time of day and its weekdays, then returns them to
 * the caller. Times arrive and leave as seconds after midnight in the "startTime" and "endTime"
 * extras, alongside a "weekFlag" day bitmask and an "isCrossDay" flag; in between they live as
 * "HH:mm" strings. onCreate loads labels, builds the wheel lists, reads the extras, then wires the
 * four wheels, and each wheel listener rewrites one half of a time string and calls updateTime.
 * saveTime checks the range and finishes with the result, while the weekday screen is launched
 * with request code 8009 and its answer refreshes the day label.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.view.WheelView;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for its own rows, so onClick dispatches on the view id.
 */
public class AlarmTimePicker extends BaseActivity {

    /**
     * Weekday bitmask where 1 is Monday and 64 is Sunday, so 127 selects all seven days; 0 is also
     * shown as every day.
     */
    private int weekFlag;
    /**
     * Start and end as seconds after midnight, read from the intent and then recomputed from the
     * time strings by checkContent.
     */
    private int start ;
    private int end;

    private RelativeLayout begin_time_layout;
    private RelativeLayout end_time_layout;
    private RelativeLayout date_layout;
    private LinearLayout start_layout;
    private LinearLayout end_layout;
    /**
     * Layout params of the end-time text, fetched once in initView and re-anchored by
     * setEndTimeParams.
     */
    private RelativeLayout.LayoutParams endTimeParams;

    private TextView startTimeText;
    private TextView endTimeText;
    private TextView date_text;
    private TextView cross_day_text;
    private WheelView start_hour;
    private WheelView start_min;
    private WheelView end_hour;
    private WheelView end_min;
    /**
     * isCrossDay means the end falls on the next day and is set from the intent and by the
     * end-hour wheel; CrossDayMode decides whether next-day hours and the date row are offered at
     * all.
     */
    private boolean isCrossDay;
    private boolean CrossDayMode;

    /**
     * Zero-padded "HH:mm" values that the wheel listeners, updateTime, checkContent and saveTime
     * all parse by splitting on the colon.
     */
    private String startTime = "00:00";
    private String endTime = "00:00";
    private String hourStr;
    private String minuteStr;
    /**
     * True while the start wheels are shown and false for the end wheels; updateTime uses it to
     * choose which side to adjust.
     */
    private boolean isStart;
    private String everyday,monday,tuesday,wednesday,thursday,friday,saturday,sunday;
    private String nextday;

    /**
     * Wheel labels where index i holds the number i plus the hour or minute label; end_hour_list
     * can grow past 24 entries with next-day hours in updateEndTime.
     */
    private List<String> start_hour_list = new ArrayList<String>();
    private List<String> start_min_list = new ArrayList<String>();
    private List<String> end_hour_list = new ArrayList<String>();
    private List<String> end_min_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before any content is set, so this call
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_time_setting_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.client_alarm_setting_time_label, R.string.back_nav_item, R.string.save_btn, 0);

        // initResource must run first because initList appends hourStr and minuteStr, and
        // checkContent inside initView uses the weekday names.
        initResource();
        initList();
        initView();
        initData();
    }
    /**
     * Builds 24 hour labels and 60 minute labels for each wheel pair, for example "7" plus the
     * hour label, with single digits left unpadded.
     */
    private void initList() {
        for (int i = 0; i < 24; i++) {
            start_hour_list.add(String.valueOf(i) + hourStr);
        }
        for (int i = 0; i < 60; i++) {
            start_min_list.add(String.valueOf(i) + minuteStr);
        }
        for (int i = 0; i < 24; i++) {
            end_hour_list.add(String.valueOf(i) + hourStr);
        }
        for (int i = 0; i < 60; i++) {
            end_min_list.add(String.valueOf(i) + minuteStr);
        }
    }
    private void initResource(){
        everyday = getString(R.string.motion_setting_dayly_schedule_everyday_text);
        monday = getString(R.string.motion_setting_schedule_mon);
        tuesday = getString(R.string.motion_setting_schedule_tue);
        wednesday = getString(R.string.motion_setting_schedule_wed);
        thursday = getString(R.string.motion_setting_schedule_thu);
        friday = getString(R.string.motion_setting_schedule_fri);
        saturday = getString(R.string.motion_setting_schedule_sat);
        sunday = getString(R.string.motion_setting_schedule_sun);
        nextday = getString(R.string.client_next_day_tips);
        hourStr = getString(R.string.date_hour_label);
        minuteStr = getString(R.string.date_minute_label);
    }
    private void initView(){
        Intent intent= getIntent();
        // Missing extras default to 00:00 through 23:59 (86340 seconds) on every day (127).
        start = intent.getIntExtra("startTime",0);
        end = intent.getIntExtra("endTime",60*60*24 - 60);
        weekFlag = intent.getIntExtra("weekFlag",127);
        isCrossDay = intent.getBooleanExtra("isCrossDay",false);
        CrossDayMode = intent.getBooleanExtra("CrossDayMode",false);

        begin_time_layout = (RelativeLayout) findViewById(R.id.begin_time_layout);
        end_time_layout = (RelativeLayout) findViewById(R.id.end_time_layout);
        date_layout = (RelativeLayout) findViewById(R.id.date_layout);
        start_layout = (LinearLayout) findViewById(R.id.start_layout);
        end_layout = (LinearLayout) findViewById(R.id.end_layout);

        startTimeText = (TextView) findViewById(R.id.begin_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);
        date_text = (TextView) findViewById(R.id.date_text);
        cross_day_text = (TextView) findViewById(R.id.cross_day_text);
        // The next-day tip with its colons removed, wrapped in full-width parentheses, is shown
        // after the end time when the range crosses midnight.
        String cross_day_tip = getString(R.string.client_next_day_tips).replace(":", "");
        cross_day_text.setText("（"+cross_day_tip+"）");

        begin_time_layout.setOnClickListener(this);
        end_time_layout.setOnClickListener(this);
        // The weekday row is only shown and clickable in cross-day mode.
        if(CrossDayMode){
            date_layout.setVisibility(View.VISIBLE);
            date_layout.setOnClickListener(this);
        }else{
            date_layout.setVisibility(View.GONE);
        }

        endTimeParams = (RelativeLayout.LayoutParams) endTimeText.getLayoutParams();
        // Splits seconds into hours and minutes: 30600 gives hour 8 and minute 510 - 480 = 30,
        // shown as "08:30".
        int startH = start/3600;
        int startM = start/60 - startH*60;
        int endH = end/3600;
        int endM = end/60 - endH*60;

        startTime = String.format("%02d:%02d",startH,startM);
        endTime = String.format("%02d:%02d",endH,endM);

        startTimeText.setText(startTime);
        endTimeText.setText(endTime);

        setEndTimeParams();

        // Besides filling the weekday label, this stores start and end back as seconds.
        checkContent(weekFlag, date_text);
    }
    private void initData(){
        start_hour = (WheelView) findViewById(R.id.start_hour);
        start_min = (WheelView) findViewById(R.id.start_min);
        end_hour = (WheelView) findViewById(R.id.end_hour);
        end_min = (WheelView) findViewById(R.id.end_min);

        start_hour.setItems(start_hour_list);
        start_min.setItems(start_min_list);
        // Both wheel pairs start at position 0; onClick moves them to the current time when a row
        // is tapped.
        start_hour.setSeletion(0);
        start_min.setSeletion(0);

        start_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HmLog.d(TAG, "selectedIndex: " + selectedIndex
                        + ", item: " + item);
                String[] time = startTime.split(":");
                // The reported index is reduced by one before use, so index 9 becomes hour "08";
                // the minute half is kept.
                selectedIndex -= 1;
                if (time.length == 2) {
                    if (selectedIndex < 10) {
                        time[0] = "0" + selectedIndex;
                    } else {
                        time[0] = "" + selectedIndex;
                    }
                    startTime = time[0] + ":" + time[1];
                }
                updateTime();
            }
        });

        start_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HmLog.d(TAG, "selectedIndex: " + selectedIndex
                        + ", item: " + item);
                String[] time = startTime.split(":");
                // Uses the same offset of one as the hour wheel, and only the minute half is
                // replaced.
                selectedIndex -= 1;
                if (time.length == 2) {
                    if (selectedIndex < 10) {
                        time[1] = "0" + selectedIndex;
                    } else {
                        time[1] = "" + selectedIndex;
                    }
                    startTime = time[0] + ":" + time[1];
                }
                updateTime();
            }
        });

        end_hour.setItems(end_hour_list);
        end_min.setItems(end_min_list);
        end_hour.setSeletion(0);
        end_min.setSeletion(0);

        end_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HmLog.d(TAG, "selectedIndex: " + selectedIndex
                        + ", item: " + item);
                String[] time = endTime.split(":");
                // Indexes past 24 are the next-day hours appended by updateEndTime, so index 26
                // marks cross-day and becomes hour 26 - 24 - 1 = 1, or "01"; lower indexes clear
                // cross-day.
                if(selectedIndex > 24){
                    isCrossDay = true;
                    selectedIndex = selectedIndex - 24 - 1;
                }else{
                    isCrossDay = false;
                    selectedIndex -= 1;
                }

                if (time.length == 2) {
                    if (selectedIndex < 10) {
                        time[0] = "0" + selectedIndex;
                    } else {
                        time[0] = "" + selectedIndex;
                    }
                    endTime = time[0] + ":" + time[1];
                }
                updateTime();
            }
        });

        end_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HmLog.d(TAG, "selectedIndex: " + selectedIndex
                        + ", item: " + item);
                String[] time = endTime.split(":");
                selectedIndex -= 1;
                if (time.length == 2) {
                    if (selectedIndex < 10) {
                        time[1] = "0" + selectedIndex;
                    } else {
                        time[1] = "" + selectedIndex;
                    }
                    endTime = time[0] + ":" + time[1];
                }
                updateTime();
            }
        });

    }
    /**
     * Shows the edited side's time and keeps the other side consistent, comparing values from
     * DateUtils.timeToMillis with ten-minute gaps of 10 * 60 * 1000 in the same units. When
     * cross-day is set, an end at or before the start is left as it is. It always finishes by
     * re-anchoring the end text, so the next-day tip follows isCrossDay.
     */
    private void updateTime() {
        long begin = DateUtils.timeToMillis(startTime);
        long end = DateUtils.timeToMillis(endTime);
        long max_end = DateUtils.timeToMillis("23:59");
        long min_end = DateUtils.timeToMillis("00:00");
        if (isStart) {
            startTimeText.setText(startTime.substring(0, 5));
            // Without cross-day, pushing the start to or past the end moves the end to start plus
            // ten minutes, capped at 23:59.
            if (end <= begin) {
                if (isCrossDay) {
                    // 允许跨天
                } else {
                    // For example, start 12:00 gives end 12:10; from a start of 23:49 onward the
                    // end is pinned to 23:59.
                    if (begin < (max_end - 10 * 60 * 1000)) {
                        end = begin + 10 * 60 * 1000;
                        String endTime1 = DateUtils.millisToTime(end);
                        endTimeText.setText(endTime1);
                        endTime = endTime1;
                    } else {
                        endTimeText.setText("23:59");
                        endTime = "23:59";
                    }
                }
            }

        } else {
            endTimeText.setText(endTime.substring(0, 5));
            if (end <= begin) {
                if (isCrossDay) {
                    // 允许跨天
                } else {
                    // Editing the end to at or before the start pulls the start back ten minutes,
                    // so end 09:00 gives start 08:50, and an end of 00:10 or earlier puts the
                    // start at 00:00. The local end is reused here to hold the new start.
                    if (end - 10 * 60 * 1000 > min_end) {
                        end = end - 10 * 60 * 1000;
                        String beginTime1 = DateUtils.millisToTime(end);
                        startTimeText.setText(beginTime1);
                        startTime = beginTime1;
                    } else {
                        startTimeText.setText("00:00");
                        startTime = "00:00";
                    }
                    // The start hour may have changed, so the next-day hours in the end list are
                    // rebuilt.
                    updateEndTime();
                }
            }
        }
        setEndTimeParams();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saving checks the range first and may stay on screen with a toast.
            case R.id.option_layout:
                saveTime();
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.begin_time_layout:
                isStart = true;
                start_layout.setVisibility(View.VISIBLE);
                end_layout.setVisibility(View.GONE);
                // Hour and minute numbers map straight to wheel positions, since the start lists
                // hold 0 to 23 and 0 to 59 in order.
                String[] time1 = startTime.split(":");
                if (time1.length == 2) {
                    start_hour.setSeletion(Integer.parseInt(time1[0]));
                    start_min.setSeletion(Integer.parseInt(time1[1]));
                }
                break;
            case R.id.end_time_layout:
                isStart = false;
                start_layout.setVisibility(View.GONE);
                end_layout.setVisibility(View.VISIBLE);

                // Rebuilt first so the end hour list matches the current start hour before the
                // selection is looked up.
                updateEndTime();
                String[] time = endTime.split(":");

                if (time.length == 2) {
                    String hour = time[0];
                    int hour_start = Integer.parseInt(hour);
                    // Labels carry no leading zero, so "07" is looked up as "7" plus the hour
                    // label.
                    if (hour_start < 10) {
                        hour = String.valueOf(hour_start);
                    }
                    hour += hourStr;
                    if (end_hour_list.contains(hour)) {
                        // A cross-day end is looked up among the next-day labels, which follow the
                        // 24 plain ones, so next-day hour 1 sits at position 25.
                        if (isCrossDay) {
                            hour = nextday + hour;
                        }
                        int h = end_hour_list.indexOf(hour);
                        end_hour.setSeletion(h);
                    }
                    end_min.setSeletion(Integer.parseInt(time[1]));
                }

                break;
            case R.id.date_layout:
                Intent intent = new Intent(AlarmTimePicker.this, AlarmDateSetting.class);
                // Having no days selected is sent on as all seven days.
                if(weekFlag == 0){
                    weekFlag = 127;
                }
                intent.putExtra("weekFlag",weekFlag);
                // Request code 8009 is matched in onActivityResult.
                startActivityForResult(intent,8009);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the end hour labels from the start hour: the plain 0 to 23 every time, then, in
     * cross-day mode, one next-day label for each hour before the start hour. A start of 08:30
     * gives 32 entries, the last being next-day 7, while a start hour of 0 adds no next-day hours.
     */
    private void updateEndTime(){
        String[] time = startTime.split(":");
        if (time.length == 2) {
            int hour_start = Integer.parseInt(time[0]);
            int min_start = Integer.parseInt(time[1]);
            if (hour_start > 0) {
                end_hour_list.clear();
                for (int i = 0; i < 24; i++) {
                    end_hour_list.add(String.valueOf(i) + hourStr);
                }
                if(CrossDayMode) {
                    for (int i = 0; i < (hour_start); i++) {
                        end_hour_list.add(nextday + i + hourStr);
                    }
                }
                end_hour.clearItems();
                end_hour.setItems(end_hour_list);
            } else if (hour_start == 0) {
                end_hour_list.clear();
                for (int i = 0; i < 24; i++) {
                    end_hour_list.add(String.valueOf(i) + hourStr);
                }
                end_hour.clearItems();
                end_hour.setItems(end_hour_list);
            }
        }
    }
    private void saveTime(){
        String[] startarr = startTime.split(":");
        String[] endarr = endTime.split(":");
        // Seconds after midnight, so 22:00 is 79200.
        int begin = Integer.parseInt(startarr[0]) * 3600 + Integer.parseInt(startarr[1]) * 60;
        int end = Integer.parseInt(endarr[0]) * 3600 + Integer.parseInt(endarr[1]) * 60;
        // A cross-day end is moved a day later to measure the span: 22:00 to 06:00 gives 108000 -
        // 79200 = 28800 and is accepted, while 08:00 to 08:00 spans a full day and is refused. The
        // stored end then goes back to its same-day value.
        if (isCrossDay) {
            // 允许跨天
            end = end + 24 * 3600;
            // 跨天时间不能超过24小时
            if ((end - begin) >= 24 * 3600) {
                showToast(R.string.client_alarm_time_less_than_24_hours);
                return;
            }
            end = end - 24 * 3600;

        } else {
            // Without cross-day, an end equal to the start is refused as well.
            if (end <= begin) {
                showToast(R.string.client_alarm_time_end_less_than_start);
                return;
            }
        }

        // The result uses the same units and extra names the activity was started with.
        Intent intent = new Intent();
        intent.putExtra("weekFlag",weekFlag);
        intent.putExtra("startTime", begin);
        intent.putExtra("endTime", end);
        intent.putExtra("isCrossDay", isCrossDay);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 8009 && resultCode == RESULT_OK){
            // A result without the extra reads as 0, which checkContent shows as every day.
            weekFlag = data.getIntExtra("weekFlag",0);
            checkContent(weekFlag, date_text);
        }
    }

    /**
     * Refreshes the start and end seconds from the time strings, then writes the weekday label. A
     * flag of 127 or 0 shows the every-day text; any other value lists each set bit from Monday to
     * Sunday, joined with commas. For flag 5 the buffer holds Monday, Wednesday and a trailing
     * comma, which the substring drops.
     */
    private void checkContent(int flag, TextView timeText) {
        String[] time1 = startTime.split(":");
        String[] time2 = endTime.split(":");
        start = (Integer.parseInt(time1[0]) * 3600) + (Integer.parseInt(time1[1]) * 60);
        end = (Integer.parseInt(time2[0]) * 3600) + (Integer.parseInt(time2[1]) * 60);

        if (flag == 127 || flag == 0) {
            timeText.setText(everyday);
            return;
        }
        if(flag == 0){
            flag = 127;
        }


        StringBuffer buffer = new StringBuffer();
        if ((flag & 1) > 0) { // 周一
            buffer.append(monday);
            buffer.append(",");
        }
        if ((flag & 2) > 0) { // 周二
            buffer.append(tuesday);
            buffer.append(",");
        }
        if ((flag & 4) > 0) {// 周三
            buffer.append(wednesday);
            buffer.append(",");

        }
        if ((flag & 8) > 0) {// 周四
            buffer.append(thursday);
            buffer.append(",");

        }
        if ((flag & 16) > 0) {// 周五
            buffer.append(friday);
            buffer.append(",");

        }
        if ((flag & 32) > 0) {// 周六
            buffer.append(saturday);
            buffer.append(",");

        }
        if ((flag & 64) > 0) {// 周日
            buffer.append(sunday);
            buffer.append(",");
        }

        String week = buffer.substring(0, buffer.length() - 1);
        timeText.setText(week);
    }

    /**
     * Clears the end text's LEFT_OF rule, using removeRule from API 17 and a zero anchor before
     * that. It then anchors the text left of the next-day tip and shows that tip when cross-day,
     * or left of arrow2 otherwise. Setting the params again makes the layout apply the new rule.
     */
    private void setEndTimeParams(){
        if (Build.VERSION.SDK_INT >= 17) {
            endTimeParams.removeRule(RelativeLayout.LEFT_OF);
        } else {// 兼容安卓4.2
            endTimeParams.addRule(RelativeLayout.LEFT_OF, 0);
        }
        if (isCrossDay) {
            cross_day_text.setVisibility(View.VISIBLE);
            endTimeParams.addRule(RelativeLayout.LEFT_OF, R.id.cross_day_text);
        } else {
            cross_day_text.setVisibility(View.GONE);
            endTimeParams.addRule(RelativeLayout.LEFT_OF, R.id.arrow2);
        }
        endTimeText.setLayoutParams(endTimeParams);
    }
}

/*
 * Lets the user pick the weekdays an alarm repeats on, as a seven-bit mask passed in and returned
 * under the "weekFlag" extra, with 0x01 for Monday through 0x20 for Saturday and 0x40 for Sunday.
 * initView wires each day row and the OK row to onClick, then checkContent loads the incoming mask
 * and unchecks the days whose bit is clear. Each day tap goes through setCheck, which flips that
 * day's toggle and adds or subtracts its bit. OK hands the mask back with RESULT_OK, but refuses
 * to return an empty one.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.viewtools.BaseActivity;

public class AlarmDateSetting extends BaseActivity {

    ToggleButton sun_toggle, mon_toggle, tue_toggle, wed_toggle, thu_toggle, fri_toggle, sat_toggle;
    /**
     * Bit mask of the selected days, kept in step with the toggles by setCheck; 0 means no day is
     * chosen.
     */
    int weekFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.alarmdatesetting);
        customTitleBar(R.layout.custom_title_bar_main, R.string.alarm_setting_cell_select_date,
            R.string.back_nav_item, R.string.ok_btn, 0);

        initView();
    }

    private void initView() {
        sun_toggle = (ToggleButton) findViewById(R.id.sun_toggle);
        mon_toggle = (ToggleButton) findViewById(R.id.mon_toggle);
        tue_toggle = (ToggleButton) findViewById(R.id.tue_toggle);
        wed_toggle = (ToggleButton) findViewById(R.id.wed_toggle);
        thu_toggle = (ToggleButton) findViewById(R.id.thu_toggle);
        fri_toggle = (ToggleButton) findViewById(R.id.fri_toggle);
        sat_toggle = (ToggleButton) findViewById(R.id.sat_toggle);
        findViewById(R.id.sun_layout).setOnClickListener(this);
        findViewById(R.id.mon_layout).setOnClickListener(this);
        findViewById(R.id.tue_layout).setOnClickListener(this);
        findViewById(R.id.wed_layout).setOnClickListener(this);
        findViewById(R.id.thu_layout).setOnClickListener(this);
        findViewById(R.id.fri_layout).setOnClickListener(this);
        findViewById(R.id.sat_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setOnClickListener(this);

        // The mask comes from the caller's intent and defaults to 0, which unchecks all seven
        // toggles.
        checkContent(getIntent().getIntExtra("weekFlag", 0));
    }

    void checkContent(int weekFlag) {

        // The field is read from the intent again, so it equals the argument passed by initView.
        // Toggles are only ever unchecked here, so a day whose bit is set keeps its layout default
        // state. For example, 0x41 leaves Monday and Sunday alone and unchecks the other five
        // days.
        this.weekFlag = getIntent().getIntExtra("weekFlag", 0);
        if ((weekFlag & 0x01) == 0) {
            mon_toggle.setChecked(false);
        }
        if ((weekFlag & 0x02) == 0) {
            tue_toggle.setChecked(false);
        }
        if ((weekFlag & 0x04) == 0) {
            wed_toggle.setChecked(false);
        }
        if ((weekFlag & 0x08) == 0) {
            thu_toggle.setChecked(false);
        }
        if ((weekFlag & 0x10) == 0) {
            fri_toggle.setChecked(false);
        }
        if ((weekFlag & 0x20) == 0) {
            sat_toggle.setChecked(false);
        }
        if ((weekFlag & 0x40) == 0) {
            sun_toggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.option_layout) {
            // An empty mask is never returned: the user stays on the screen and sees a warning.
            if (weekFlag == 0) {
                showToast(R.string.no_weekly_flag_warning_tips);
            } else {
                Intent data = new Intent();
                data.putExtra("weekFlag", weekFlag);
                setResult(RESULT_OK, data);
                finish();
            }
        }
        if (v.getId() == R.id.mon_layout) {
            setCheck(mon_toggle, 0x01);
        }
        if (v.getId() == R.id.tue_layout) {
            setCheck(tue_toggle, 0x02);
        }
        if (v.getId() == R.id.wed_layout) {
            setCheck(wed_toggle, 0x04);
        }
        if (v.getId() == R.id.thu_layout) {
            setCheck(thu_toggle, 0x08);
        }
        if (v.getId() == R.id.fri_layout) {
            setCheck(fri_toggle, 0x10);
        }
        if (v.getId() == R.id.sat_layout) {
            setCheck(sat_toggle, 0x20);
        }
        if (v.getId() == R.id.sun_layout) {
            setCheck(sun_toggle, 0x40);
        }
    }

    /**
     * Flips the toggle and keeps the mask in step by adding the bit when checking and subtracting
     * it when unchecking. For example, turning Tuesday off with a mask of 0x03 gives 0x01. The
     * arithmetic matches a bitwise set or clear only while the toggle state agrees with the bit.
     */
    void setCheck(ToggleButton toggle, int flag) {
        if (toggle.isChecked()) {
            toggle.setChecked(false);
            this.weekFlag -= flag;
        } else {
            toggle.setChecked(true);
            this.weekFlag += flag;
        }
    }
}

/*
 * Shows three toggles for high, middle and low motion sensitivity and returns the chosen value to
 * the caller. onCreate reads the current value from the "sensitivity" extra into mSensitivity, and
 * showChecked marks the matching toggle. A row click sets mSensitivity, refreshes the toggles and
 * leaves at once through backPressed. Every exit, including the system back key and the title
 * bar's back, returns RESULT_OK with the current value, so the caller gets the old value back when
 * nothing was picked.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvevan.client.bean.Sensitivity;
import com.torrelia.care.viewer.viewtools.BaseActivity;

/**
 * Picks the motion-detection sensitivity (sensitivity_setting_layout) and returns it under
 * "sensitivity" to MotionAlarmSetting, which writes it to the camera on save.
 */
public class SensitivitySetting extends BaseActivity {
    /**
     * The toggles only display the choice; clicks are taken by their enclosing layouts.
     */
    private ToggleButton high_toggle, middle_toggle, low_toggle;
    private int mSensitivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensitivity_setting_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.alarm_sensitivity_label, R.string.back_nav_item, 0, 2);
        // A missing extra counts as low.
        mSensitivity = getIntent().getIntExtra("sensitivity", Sensitivity.SENSITIVITY_LOW.intValue());
        high_toggle = (ToggleButton) findViewById(R.id.high_toggle);
        middle_toggle = (ToggleButton) findViewById(R.id.middle_toggle);
        low_toggle = (ToggleButton) findViewById(R.id.low_toggle);
        ((RelativeLayout) findViewById(R.id.sensitivity_high_layout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.sensitivity_middle_layout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.sensitivity_low_layout)).setOnClickListener(this);
        showChecked();
    }

    /**
     * Exactly one toggle is checked. Any value other than high or middle shows as low, so an
     * unknown value such as 9 checks the low toggle.
     */
    private void showChecked() {
        high_toggle.setChecked(mSensitivity == Sensitivity.SENSITIVITY_HIGH.intValue());
        middle_toggle.setChecked(mSensitivity == Sensitivity.SENSITIVITY_MIDDLE.intValue());
        low_toggle.setChecked(mSensitivity != Sensitivity.SENSITIVITY_HIGH.intValue()
                && mSensitivity != Sensitivity.SENSITIVITY_MIDDLE.intValue());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title bar's back returns the value just as the system back key does.
            case R.id.back_layout:
                backPressed();
                break;
            case R.id.sensitivity_high_layout:
                // A pick applies immediately and closes the screen, without a separate confirm
                // step.
                mSensitivity = Sensitivity.SENSITIVITY_HIGH.intValue();
                showChecked();
                backPressed();
                break;
            case R.id.sensitivity_middle_layout:
                mSensitivity = Sensitivity.SENSITIVITY_MIDDLE.intValue();
                showChecked();
                backPressed();
                break;
            case R.id.sensitivity_low_layout:
                mSensitivity = Sensitivity.SENSITIVITY_LOW.intValue();
                showChecked();
                backPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the default back handling so that the caller gets RESULT_OK with the value instead
     * of a cancelled result.
     */
    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        // setResult must run before finish so that the result reaches the caller.
        Intent intent = new Intent();
        intent.putExtra("sensitivity", mSensitivity);
        setResult(RESULT_OK, intent);
        finish();
    }
}

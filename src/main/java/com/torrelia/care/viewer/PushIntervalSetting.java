/*
 * Screen for choosing how often motion alerts are pushed: high, middle or low interval, each shown
 * as a toggle. The current interval comes in the "push_interval" extra and defaults to low.
 * Tapping a row checks its toggle, stores the interval and returns it at once with RESULT_OK.
 * Back, from the title bar or the system key, returns the unchanged value the same way, so each
 * exit sets a result.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvevan.client.constant.PushInterval;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class PushIntervalSetting extends BaseActivity
{
    private ToggleButton interval_high_toggle, interval_middle_toggle, interval_low_toggle;
    private RelativeLayout interval_high_layout, interval_middle_layout, interval_low_layout;
    /**
     * Selected PushInterval int value, returned on every exit.
     */
    private int mInterval;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The custom title feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_interval_setting_layout);

        customTitleBar(R.layout.custom_title_bar_main, R.string.motion_detection_alert_Freq, R.string.back_nav_item,
                0, 2);

        // Callers read the result under this same key.
        mInterval = this.getIntent().getIntExtra("push_interval",
                PushInterval.INTERVAL_LOW.intValue());

        initView();

    }

    private void initView()
    {
        interval_high_toggle = (ToggleButton) findViewById(R.id.interval_high_toggle);
        interval_middle_toggle = (ToggleButton) findViewById(R.id.interval_middle_toggle);
        interval_low_toggle = (ToggleButton) findViewById(R.id.interval_low_toggle);
        interval_high_layout = (RelativeLayout) findViewById(R.id.interval_high_layout);
        interval_middle_layout = (RelativeLayout) findViewById(R.id.interval_middle_layout);
        interval_low_layout = (RelativeLayout) findViewById(R.id.interval_low_layout);

        // Clicks on the three rows are handled in onClick.
        interval_high_layout.setOnClickListener(this);
        interval_middle_layout.setOnClickListener(this);
        interval_low_layout.setOnClickListener(this);

        if (mInterval == PushInterval.INTERVAL_HIGH.intValue())
        {
            interval_high_toggle.setChecked(true);
            interval_middle_toggle.setChecked(false);
            interval_low_toggle.setChecked(false);
        }
        else if (mInterval == PushInterval.INTERVAL_MIDDLE.intValue())
        {
            interval_high_toggle.setChecked(false);
            interval_middle_toggle.setChecked(true);
            interval_low_toggle.setChecked(false);
        }
        else if (mInterval == PushInterval.INTERVAL_LOW.intValue())
        {
            interval_high_toggle.setChecked(false);
            interval_middle_toggle.setChecked(false);
            interval_low_toggle.setChecked(true);
        }
        else
        {
            interval_high_toggle.setChecked(false);
            interval_middle_toggle.setChecked(false);
            interval_low_toggle.setChecked(true);
        }
    }

    @Override
    public void onClick(View view)
    {
        // super.onClick is not called, so ids not listed here do nothing.
        switch (view.getId())
        {
            case R.id.back_layout:
                backPressed();
                break;
            case R.id.interval_high_layout:
                interval_high_toggle.setChecked(true);
                interval_middle_toggle.setChecked(false);
                interval_low_toggle.setChecked(false);
                // For example, tapping the high row stores INTERVAL_HIGH's value, and backPressed
                // returns it as "push_interval".
                mInterval = PushInterval.INTERVAL_HIGH.intValue();
                backPressed();
                break;
            case R.id.interval_middle_layout:
                interval_high_toggle.setChecked(false);
                interval_middle_toggle.setChecked(true);
                interval_low_toggle.setChecked(false);
                mInterval = PushInterval.INTERVAL_MIDDLE.intValue();
                backPressed();
                break;
            case R.id.interval_low_layout:
                interval_high_toggle.setChecked(false);
                interval_middle_toggle.setChecked(false);
                interval_low_toggle.setChecked(true);
                mInterval = PushInterval.INTERVAL_LOW.intValue();
                backPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Overrides the default so the system back key also produces a RESULT_OK result instead of
        // only closing the screen.
        backPressed();
    }

    private void backPressed()
    {
        Intent intent = new Intent();
        // The result code is always RESULT_OK, even when nothing changed.
        intent.putExtra("push_interval", mInterval);
        setResult(RESULT_OK, intent);
        finish();
    }

}

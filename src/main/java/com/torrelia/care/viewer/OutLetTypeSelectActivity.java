/*
 * Screen for choosing an outlet type (base, light or fan), shown as three toggles with exactly one
 * checked. The current type arrives in the "outlet_type " extra. A tap on any row checks that
 * toggle, stores the type and returns it at once under the same key with RESULT_OK. Back, from the
 * title-bar view or the system key, returns the current value the same way, so each exit in this
 * class sets a result.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvevan.client.constant.OutLetType;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class OutLetTypeSelectActivity extends BaseActivity
{
    private ToggleButton base_type_toggle, light_type_toggle, fan_type_toggle;
    private RelativeLayout base_type_layout, light_type_layout, fan_type_layout;

    /**
     * Holds the selected OutLetType int value, which is returned on every exit.
     */
    private int outletType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature must be requested before content is set; here it happens even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outlet_type_select_layout);

        customTitleBar(R.layout.custom_title_bar_main, R.string.client_title_is_none, R.string.back_nav_item, 0,
                2);

        // The key includes a trailing space, and the caller must use exactly the same string. With
        // no extra, the type defaults to base.
        outletType = getIntent().getIntExtra("outlet_type ", OutLetType.BASE.intValue());

        initView();
    }

    private void initView()
    {
        base_type_toggle = (ToggleButton) findViewById(R.id.base_type_toggle);
        light_type_toggle = (ToggleButton) findViewById(R.id.light_type_toggle);
        fan_type_toggle = (ToggleButton) findViewById(R.id.fan_type_toggle);

        base_type_layout = (RelativeLayout) findViewById(R.id.base_type_layout);
        light_type_layout = (RelativeLayout) findViewById(R.id.light_type_layout);
        fan_type_layout = (RelativeLayout) findViewById(R.id.fan_type_layout);

        base_type_layout.setOnClickListener(this);
        light_type_layout.setOnClickListener(this);
        fan_type_layout.setOnClickListener(this);

        if (outletType == OutLetType.LIGHT.intValue())
        {
            base_type_toggle.setChecked(false);
            light_type_toggle.setChecked(true);
            fan_type_toggle.setChecked(false);
        }
        else if (outletType == OutLetType.FAN.intValue())
        {
            base_type_toggle.setChecked(false);
            light_type_toggle.setChecked(false);
            fan_type_toggle.setChecked(true);
        }
        else
        {
            base_type_toggle.setChecked(true);
            light_type_toggle.setChecked(false);
            fan_type_toggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View view)
    {
        // There is no super.onClick call, so only the ids listed here respond.
        switch (view.getId())
        {
            case R.id.back_layout:
                backPressed();
                break;
            case R.id.light_type_layout:
                base_type_toggle.setChecked(false);
                light_type_toggle.setChecked(true);
                fan_type_toggle.setChecked(false);
                // Each row case follows the same steps: check its toggle, record the type, then
                // return at once.
                outletType = OutLetType.LIGHT.intValue();
                backPressed();
                break;
            case R.id.fan_type_layout:
                base_type_toggle.setChecked(false);
                light_type_toggle.setChecked(false);
                fan_type_toggle.setChecked(true);
                outletType = OutLetType.FAN.intValue();
                backPressed();
                break;
            case R.id.base_type_layout:
                base_type_toggle.setChecked(true);
                light_type_toggle.setChecked(false);
                fan_type_toggle.setChecked(false);
                outletType = OutLetType.BASE.intValue();
                backPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Overrides the default back handling so the system back key also returns RESULT_OK with
        // the current type.
        backPressed();
    }

    private void backPressed()
    {
        Intent intent = new Intent();
        intent.putExtra("outlet_type ", outletType);
        setResult(RESULT_OK, intent);
        finish();
    }

}

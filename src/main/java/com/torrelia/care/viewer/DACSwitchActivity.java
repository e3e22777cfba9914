/*
 * Edits the on, off or unchanged switch setting for one DAC entry, or for the device itself,
 * inside a cached scene. onCreate reads the device, scene, DAC id and type, current flag and
 * target kind from the intent, and initView shows the three toggles as a single choice. Tapping a
 * row updates the toggles and openFlag. saveConfig then writes the flag into the SceneInfo held by
 * SceneManager and closes with RESULT_OK.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.SceneDacSetting;
import com.ixvevan.client.bean.SceneInfo;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.SceneID;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class DACSwitchActivity extends BaseActivity {

    private ToggleButton switch_no_change_toggle;
    private ToggleButton switch_on_toggle;
    private ToggleButton switch_off_toggle;
    private RelativeLayout switch_no_change_rl;
    private RelativeLayout switch_on_rl;
    private RelativeLayout switch_off_rl;
    private int sceneId;
    private int openFlag;
    private long dacId;
    private int dacType;
    private String deviceId;
    /**
     * Chooses the target in saveConfig: true writes the scene's DeviceSetting, and false writes
     * the matching per-DAC setting.
     */
    private boolean isDeviceSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_switch_setting_layout);

        customTitleBar(R.layout.custom_title_bar_main, R.string.scheduled_record_controller_span_switcher, R.string.back_nav_item, 0, 2);
        deviceId = getIntent().getStringExtra("deviceId");
        sceneId = getIntent().getIntExtra("scene_id", SceneID.NO_MODE.intValue());
        // A missing flag defaults to CLOSE, and a missing dac_id or dac_type defaults to -1.
        openFlag = getIntent().getIntExtra("dac_open_flag", DACSwitchStatus.CLOSE.intValue());
        dacId = getIntent().getLongExtra("dac_id", -1);
        dacType = getIntent().getIntExtra("dac_type", -1);
        isDeviceSetting = getIntent().getBooleanExtra("intent_is_device_setting", false);
        initView();
    }

    private void initView() {
        switch_no_change_toggle = (ToggleButton) findViewById(R.id.switch_no_change_toggle);
        switch_on_toggle = (ToggleButton) findViewById(R.id.switch_on_toggle);
        switch_off_toggle = (ToggleButton) findViewById(R.id.switch_off_toggle);


        switch_no_change_rl = (RelativeLayout) findViewById(R.id.switch_no_change_rl);
        switch_on_rl = (RelativeLayout) findViewById(R.id.switch_on_rl);
        switch_off_rl = (RelativeLayout) findViewById(R.id.switch_off_rl);

        switch_no_change_rl.setOnClickListener(this);
        switch_on_rl.setOnClickListener(this);
        switch_off_rl.setOnClickListener(this);
        // Exactly one toggle ends up checked. NOTENABLE maps to the no-change row and OPEN to the
        // on row. Any other value, including the CLOSE default, maps to the off row.
        if (openFlag == DACSwitchStatus.NOTENABLE.intValue()) {
            switch_no_change_toggle.setChecked(true);
            switch_on_toggle.setChecked(false);
            switch_off_toggle.setChecked(false);
        } else if (openFlag == DACSwitchStatus.OPEN.intValue()) {
            switch_no_change_toggle.setChecked(false);
            switch_on_toggle.setChecked(true);
            switch_off_toggle.setChecked(false);
        } else {
            switch_no_change_toggle.setChecked(false);
            switch_on_toggle.setChecked(false);
            switch_off_toggle.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.switch_no_change_rl:
                // Each row click sets all three toggles itself, so they act as one radio group. It
                // also saves at once, with no separate confirm step.
                switch_no_change_toggle.setChecked(true);
                switch_on_toggle.setChecked(false);
                switch_off_toggle.setChecked(false);
                openFlag = DACSwitchStatus.NOTENABLE.intValue();
                saveConfig();
                break;
            case R.id.switch_on_rl:
                switch_no_change_toggle.setChecked(false);
                switch_on_toggle.setChecked(true);
                switch_off_toggle.setChecked(false);
                openFlag = DACSwitchStatus.OPEN.intValue();
                saveConfig();
                break;
            case R.id.switch_off_rl:
                switch_no_change_toggle.setChecked(false);
                switch_on_toggle.setChecked(false);
                switch_off_toggle.setChecked(true);
                openFlag = DACSwitchStatus.CLOSE.intValue();
                saveConfig();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Writes openFlag into the SceneInfo object returned by SceneManager. Nothing here sends it to
     * the device or stores it further.
     */
    private void saveConfig() {
        SceneInfo scene = SceneManager.getInstance().getSceneInfo(deviceId, sceneId);
        if (scene != null) {
            if (!isDeviceSetting) {
                for (SceneDacSetting sceneDacSetting : scene.getSceneDacSettingList()) {
                    // Only the first entry matching both id and type is updated. Example: given
                    // entries (5, type 1) and (5, type 2) with dacType 2, only the second changes.
                    // A match whose DacSetting is null stops the loop but is left unchanged.
                    if (sceneDacSetting.getDacId() == dacId
                            && sceneDacSetting.getDacType() == dacType) {
                        DacSetting dacSetting = sceneDacSetting.getDacSetting();
                        if (dacSetting != null) {
                            dacSetting.setOpenFlag(openFlag);
                        }
                        break;
                    }
                }
            } else {
                DeviceSetting deviceSetting = scene.getDeviceSetting();
                if (deviceSetting != null) {
                    deviceSetting.setOpenFlag(openFlag);
                }
            }
        }
        // RESULT_OK is returned even when the scene or a matching entry was not found.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

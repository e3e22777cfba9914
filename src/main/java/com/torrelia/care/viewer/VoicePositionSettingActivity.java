/*
 * Edits three settings of one camera on one device: whether audio is on, the mounting position
 * (rotate mode up or down) and the IR mode. initData reads the device id and camera index from the
 * launching Intent, takes the starting values from DeviceConfigCache and draws them. Clicks, the
 * audio switch and the MultiLightSettingActivity result then change only the local fields irMode,
 * rotateMode and audioOpenFlag. The values reach the SDK only when the view with id option_layout
 * is clicked, which also writes them into the cached DeviceInfo and CameraInfo and closes the
 * screen.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.IRMode;
import com.ixvevan.client.constant.RotateMode;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class VoicePositionSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Filled by VoicePositionSettingActivity_.onViewChanged while setContentView runs, so they are
     * usable from initView onward.
     */
    @ViewById
    RelativeLayout device_position_rl, multi_light_rl;

    @ViewById
    SwitchCompat audio_switch;

    @ViewById
    ImageView device_position_select_bg;

    @ViewById
    TextView device_position_tv;

    @ViewById
    ImageButton close_select_imgBtn;

    @ViewById
    View position_up_view, position_down_view;
    @ViewById
    TextView position_up_tv, position_down_tv, multi_light_tv;

    @ViewById
    ImageView position_up_iv, position_down_iv;

    private ConstraintLayout device_position_select_layout;
    /**
     * IR mode starts at AUTO when the cache holds no camera entry; rotateMode below likewise
     * starts at VERTICAL_UP.
     */
    private int irMode = IRMode.AUTO.intValue();
    private String mDeviceId;
    private int mCameraId;
    private boolean audioOpenFlag;
    private int rotateMode = RotateMode.VERTICAL_UP.intValue();
    private DeviceInfo deviceInfo;
    /**
     * The cached entries being edited; both stay null when the cache has no config, and the save
     * path then skips them.
     */
    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.voice_position_main);
        customTitleBar(R.layout.custom_title_bar_main, R.string.audio_and_video_title, R.string.back_nav_item, R.string.save_btn, 0);
        // initView registers listeners before initData sets the switch; the isPressed check in
        // onCheckedChanged keeps that setChecked call from counting as a user change.
        initView();
        initData();
    }

    private void initView() {
        device_position_select_layout = findViewById(R.id.device_position_select_layout);

        device_position_rl.setOnClickListener(this);
        multi_light_rl.setOnClickListener(this);
        close_select_imgBtn.setOnClickListener(this);
        audio_switch.setOnCheckedChangeListener(this);
        position_up_view.setOnClickListener(this);
        position_down_view.setOnClickListener(this);

    }

    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        // The camera index defaults to 0 and is later used directly as an index into the device's
        // camera list.
        mCameraId = getIntent().getIntExtra("cameraId", 0);
        DeviceConfig deviceConfig = DeviceConfigCache.getInstance().getConfig(mDeviceId);
        if (deviceConfig != null) {
            deviceInfo = deviceConfig.getDeviceInfo();
            if (deviceInfo != null) {
                audioOpenFlag = deviceInfo.isAudioOpenFlag();
            }
            AppDevCfg devCfg = deviceConfig.getAppDevCfg();
            // The light-mode row is shown only when the device config reports multi-light support.
            if (devCfg != null && devCfg.isSupportMultiLight()) {
                multi_light_rl.setVisibility(View.VISIBLE);
            } else {
                multi_light_rl.setVisibility(View.GONE);
            }
            List<CameraInfo> cameraInfoList = deviceConfig.getCameraInfoList();
            if (cameraInfoList != null && cameraInfoList.size() > 0) {
                // Only one camera's rotate and IR modes are loaded: the one at index mCameraId.
                cameraInfo = cameraInfoList.get(mCameraId);
                rotateMode = cameraInfo.getRotateMode();
                irMode = cameraInfo.getIRMode();
            }
        }
        if (audioOpenFlag) {
            audio_switch.setChecked(true);
        } else {
            audio_switch.setChecked(false);
        }
        // Highlights the selected position card and greys out the other; a rotate mode that is
        // neither up nor down leaves the cards and summary text as the layout draws them.
        if (rotateMode == RotateMode.VERTICAL_UP.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up));
            position_up_view.setBackgroundResource(R.drawable.device_position_bg);
            position_up_iv.setImageResource(R.drawable.position_up);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_down_iv.setImageResource(R.drawable.position_down_unselected);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        } else if (rotateMode == RotateMode.VERTICAL_DOWN.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
            position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_up_iv.setImageResource(R.drawable.position_up_unselected);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_bg);
            position_down_iv.setImageResource(R.drawable.position_down);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        }
        // Any IR mode other than IR or FULLCOLOR, including AUTO, gets the third label.
        if (irMode == IRMode.IR.intValue()) {
            multi_light_tv.setText("红外");
        } else if (irMode == IRMode.FULLCOLOR.intValue()) {
            multi_light_tv.setText("全彩");
        } else {
            multi_light_tv.setText("自动");
        }

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.device_position_rl:
                // device_position_rl toggles the picker and its background together.
                if (device_position_select_layout.getVisibility() == View.VISIBLE) {
                    device_position_select_bg.setVisibility(View.GONE);
                    device_position_select_layout.setVisibility(View.GONE);
                } else {
                    device_position_select_bg.setVisibility(View.VISIBLE);
                    device_position_select_layout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.multi_light_rl:
                // Passes the current IR mode in; the result arrives in onActivityResult under
                // request code 1000.
                Intent intent = new Intent(VoicePositionSettingActivity.this, MultiLightSettingActivity.class);
                intent.putExtra("ir_mode", irMode);
                startActivityForResult(intent, 1000);
                break;
            case R.id.option_layout:
                // Saves: the audio flag is sent as a DACSwitchStatus open or close value, then the
                // IR and rotate modes for this camera go to the SDK, and the same values are
                // written back into the cached beans.
                HmSDK.getInstance().setAudioOpenFlag(mDeviceId, audioOpenFlag ? DACSwitchStatus.OPEN.intValue() : DACSwitchStatus.CLOSE.intValue());
                HmSDK.getInstance().setCamIRMode(mDeviceId, mCameraId, irMode);
                HmSDK.getInstance().setCamRotateType(mDeviceId, mCameraId, rotateMode);

                if (deviceInfo != null) {
                    deviceInfo.setAudioOpenFlag(audioOpenFlag);
                }
                if (cameraInfo != null) {
                    cameraInfo.setRotateMode(rotateMode);
                    cameraInfo.setIRMode(irMode);
                }
                finish();
                break;
            case R.id.close_select_imgBtn:
                // Closing does not undo a pick, because rotateMode already holds the last tapped
                // card and the summary shows that choice. Example: tap the down card, then close,
                // and the summary reads the up_down string.
                device_position_select_bg.setVisibility(View.GONE);
                device_position_select_layout.setVisibility(View.GONE);
                if (rotateMode == RotateMode.VERTICAL_UP.intValue()) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up));
                } else if (rotateMode == RotateMode.VERTICAL_DOWN.intValue()) {
                    device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                }

                break;
            case R.id.position_up_view:
                // Tapping a card only sets rotateMode and restyles both cards and the summary;
                // nothing is sent until saving.
                rotateMode = RotateMode.VERTICAL_UP.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up));
                position_up_view.setBackgroundResource(R.drawable.device_position_bg);
                position_up_iv.setImageResource(R.drawable.position_up);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));
                position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_down_iv.setImageResource(R.drawable.position_down_unselected);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;
            case R.id.position_down_view:
                // Mirror of the up case, with the selected and unselected styles swapped.
                rotateMode = RotateMode.VERTICAL_DOWN.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_up_iv.setImageResource(R.drawable.position_up_unselected);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));
                position_down_view.setBackgroundResource(R.drawable.device_position_bg);
                position_down_iv.setImageResource(R.drawable.position_down);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;

            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int viewId = compoundButton.getId();
        // isPressed is false for setChecked calls made from code, so only a user's touch updates
        // audioOpenFlag.
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (viewId) {
            case R.id.audio_switch:
                audioOpenFlag = isChecked;
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // A missing extra keeps the current mode, since that mode is used as the default.
            irMode = data.getIntExtra("ir_mode", irMode);
            if (irMode == IRMode.IR.intValue()) {
                multi_light_tv.setText("红外");
            } else if (irMode == IRMode.FULLCOLOR.intValue()) {
                multi_light_tv.setText("全彩");
            } else {
                multi_light_tv.setText("自动");
            }
        }
    }

}

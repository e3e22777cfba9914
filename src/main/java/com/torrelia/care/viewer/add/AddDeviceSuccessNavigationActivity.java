/*
 * After a camera is added, loads its motion-detection settings through AddDevSuccessViewModel,
 * shows the switch and alarm schedule, and saves them on the save button. onCreate loads
 * motionInfo once. When it is null, the motion, cloud and bottom sections are hidden and only a
 * notice and the main button remain. On save, the switch state is written into motionInfo and
 * passed with the cloud-playback choice to saveMotionSettings, which reports back through
 * saveCallback.
 */
package com.torrelia.care.viewer.add;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.torrelia.care.network.bean.SuborderRespData;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.viewModel.AddDevSuccessViewModel;
import com.torrelia.care.viewer.callback.ResultCallback2;
import com.torrelia.care.viewer.callback.SaveCallback;
import com.torrelia.care.viewer.databinding.ActivityAddedDeviceLayoutBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.manager.ViewerPayManager;

/**
 * The end of adding a camera (after naming it): sets up its motion detection (switch and alarm
 * period, saved to the camera through AddDevSuccessViewModel) and offers cloud playback; save
 * (or, for a camera without motion detection, the main button) leads to the device list.
 */
public class AddDeviceSuccessNavigationActivity extends BaseActivity {

    private ActivityAddedDeviceLayoutBinding binding;
    private AddDevSuccessViewModel viewModel;
    /**
     * Read from the "deviceId" extra and used both for the pay manager and for saving.
     */
    private String mDeviceId;
    /**
     * Null when the camera has no motion detection; otherwise edited in place on save.
     */
    private DacInfo motionInfo;

    /**
     * A returned suborder starts a cloud purchase, an existing package or a completed save goes to
     * the main screen, and a failure keeps this screen.
     */
    private final SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSaved(SuborderRespData data) {
            viewModel.startCloudBuy(AddDeviceSuccessNavigationActivity.this, mDeviceId, data);
            // Finishing removes this screen from the back stack once the purchase starts.
            finish();
        }

        @Override
        public void onCloudPackageExists() {
            backToMainActivity();
        }

        @Override
        public void onPayRequired(ResultCallback2<SuborderRespData> result) {
            // No package list reaches this screen, so there is nothing else to pay for.
            result.onResult(null);
        }

        @Override
        public void onSaveFailed(int errorCode) {
            // The screen stays open, so the user can press save again.
            showToast(R.string.save_faild);
        }

        @Override
        public void onSaveComplete() {
            backToMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_added_device_layout);
        mDeviceId = getIntent().getStringExtra("deviceId");
        binding.title.setText(R.string.add_device_success_title);
        // INVISIBLE rather than GONE keeps their room in the title bar while hiding them.
        binding.backLayout.setVisibility(View.INVISIBLE);
        binding.optionLayout.setVisibility(View.INVISIBLE);
        // Scoped to this activity, so the same view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(AddDevSuccessViewModel.class);
        viewModel.setPayManager(new ViewerPayManager(this, mDeviceId));
        motionInfo = viewModel.getMotionDacInfo(mDeviceId);
        if (motionInfo == null) {
            // A camera without motion detection has nothing to set here.
            binding.motionCl.setVisibility(View.GONE);
            binding.cloudCl.setVisibility(View.GONE);
            binding.bottomCl.setVisibility(View.GONE);
            binding.notSupportMotionAndCloud.setVisibility(View.VISIBLE);
        } else {
            binding.notSupportMotionAndCloud.setVisibility(View.GONE);
            // The switch is on only when the flag equals OPEN; any other value shows it as off.
            boolean open = motionInfo.getDacSetting().getOpenFlag() == DACSwitchStatus.OPEN.intValue();
            binding.motionDetectSwitch.setChecked(open);
            binding.alarmTimeLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.timeTv.setText(viewModel.applyMotionSchedule(motionInfo));
            // Toggling only shows or hides the schedule row; motionInfo is not changed until save.
            binding.motionDetectSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    binding.alarmTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        }
        binding.saveSettingBtn.setOnClickListener(this);
        binding.gotoMainBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_setting_btn) {
            // The switch state is copied into motionInfo as OPEN or CLOSE just before saving, so
            // earlier toggles never touch it.
            motionInfo.getDacSetting().setOpenFlag(binding.motionDetectSwitch.isChecked()
                    ? DACSwitchStatus.OPEN.intValue() : DACSwitchStatus.CLOSE.intValue());
            viewModel.saveMotionSettings(this, binding.openCloudLookback.isChecked(), mDeviceId, motionInfo, null, saveCallback);
        } else if (id == R.id.goto_main_but) {
            backToMainActivity();
        } else {
            // Other clicks go to the base activity's handling.
            super.onClick(v);
        }
    }
}

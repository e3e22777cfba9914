/*
 * Downloads a firmware package for one device and shows its progress. onCreate starts the download
 * through FirmwareUpdateManager together with a looping fade animation. Progress and failures come
 * back as ResultInfo events on the main thread, where the code field carries the percentage and
 * the message is compared with the device id. At 100 the start-upgrade button appears and leads to
 * UpgradeFirmwareActivity with the device id and the old-device flag from the incoming intent; on
 * failure a retry button restarts the download. Leaving by the back key or the back_layout view
 * cancels the download for the device.
 */
package com.torrelia.care.viewer.upgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.ResultInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.FirmwareUpdateManager;
import com.torrelia.care.viewer.utils.WaveInterpolator;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class DownLoadFirmwareActivity extends BaseActivity {
    private String mDeviceId;

    private ProgressBar download_progressBar;
    private TextView download_progress_tv, download_tips_tv;
    private Button start_upgrade_btn, retry_download_btn;
    private ImageView error_icon_iv,download_progress_iv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.download_firmware_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.download_firmware_title,
                R.string.back_nav_item, 0, 2);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        downloadFirmware();
    }

    private void initView() {
        download_progressBar = findViewById(R.id.download_progressBar);
        download_progress_tv = findViewById(R.id.download_progress_tv);
        download_tips_tv = findViewById(R.id.download_tips_tv);

        start_upgrade_btn = findViewById(R.id.start_upgrade_btn);
        start_upgrade_btn.setOnClickListener(this);

        retry_download_btn = findViewById(R.id.retry_download_btn);
        retry_download_btn.setOnClickListener(this);

        error_icon_iv = findViewById(R.id.error_icon_iv);
        download_progress_iv = findViewById(R.id.download_progress_iv);
    }

    /**
     * Starts the fade animation and asks FirmwareUpdateManager to download for mDeviceId; progress
     * returns through onDownloadVersionStatus.
     */
    private void downloadFirmware() {
        startAlphaBreathAnimation();
        FirmwareUpdateManager.getInstance().downloadDeviceVersion(mDeviceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadVersionStatus(ResultInfo resultInfo) {
        // A foreign device id or any error shows the failure state. For a code of 42 the bar moves
        // to 42 and the text reads "42%".
        if (resultInfo.getMessage().equals(mDeviceId) && resultInfo.getError() == HmError.HM_OK) {
            int value = resultInfo.getCode();
            HmLog.i(TAG, "onDownloadVersionStatus value:" + value);
            download_progressBar.setProgress(value);
            download_progress_tv.setText(value + "%");
            // Only exactly 100 counts as finished; it reveals the upgrade button and hides the
            // error controls.
            if (value == 100) {
                start_upgrade_btn.setVisibility(View.VISIBLE);
                error_icon_iv.setVisibility(View.GONE);
                retry_download_btn.setVisibility(View.GONE);
                download_tips_tv.setText(getString(R.string.download_firmware_success_tips));
            }
        } else {
            error_icon_iv.setVisibility(View.VISIBLE);
            retry_download_btn.setVisibility(View.VISIBLE);
            download_tips_tv.setText(getString(R.string.download_firmware_failed_tips));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_upgrade_btn:
                Intent intent = new Intent(this, UpgradeFirmwareActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                // The old-device flag is read again from this screen's own intent rather than kept
                // in a field.
                intent.putExtra("upgrade_old_device",
                        getIntent().getBooleanExtra("upgrade_old_device", false));
                startActivity(intent);
                finish();
                break;
            case R.id.retry_download_btn:
                // Hides every result control and restores the downloading tip before starting
                // again; each retry also starts a further animator on the same image.
                error_icon_iv.setVisibility(View.GONE);
                retry_download_btn.setVisibility(View.GONE);
                start_upgrade_btn.setVisibility(View.GONE);
                download_tips_tv.setText(getString(R.string.downloading_firmware_tips));
                downloadFirmware();
                break;
            case R.id.back_layout:
                backPressed();
                break;
            default:
                break;
        }
    }

    private void startAlphaBreathAnimation() {
        // Fades the image from transparent to opaque over 2000 ms and repeats without end.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(download_progress_iv, "alpha", 0f, 1f);
        alpha.setDuration(2000);
        alpha.setInterpolator(new WaveInterpolator());
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.start();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the device's download is cancelled.
        super.onBackPressed();
        backPressed();
    }

    private void backPressed() {
        // Cancels the download for this device before closing, for both the back key and the
        // back_layout view.
        FirmwareUpdateManager.getInstance().cancelDeviceDownload(mDeviceId);
        finish();
    }
}

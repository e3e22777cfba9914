/*
 * Checks whether one device has a firmware update and leads on to the download screen. The device
 * id and the old-device flag come from the intent; checkSameLan then shows either the download
 * controls or a Wi-Fi prompt, and only the first case asks FirmwareUpdateManager for the device
 * version. The answer arrives later as an UpdateInfo event on the main thread. An available update
 * records the package size that the start button forwards to DownLoadFirmwareActivity; anything
 * else shows a dialog that closes the screen. checkSameLan runs again in onResume, so coming back
 * from Wi-Fi settings repeats the check.
 */
package com.torrelia.care.viewer.upgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.UpdateInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.FirmwareUpdateManager;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class CheckVersionActivity extends BaseActivity {

    private Button start_download_btn, change_wifi_btn;
    private Group start_download_group, not_same_lan_group;
    private String mDeviceId;

    private ImageView new_version_iv;
    /**
     * Size reported by the last answer that needs an update; stays 0 until such an answer arrives.
     */
    private int mPackageSize;

    /**
     * When true, the same-LAN test is bypassed and the flag is passed on to the download screen.
     */
    private boolean upgradeOldDevice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.check_version_layout);
        customTitleBar(R.layout.custom_title_bar_main,
                R.string.upgrade_firmware_title, R.string.back_nav_item, 0, 2);
        mDeviceId = getIntent().getStringExtra("deviceId");
        upgradeOldDevice = getIntent().getBooleanExtra("upgrade_old_device", false);
        initView();
        checkSameLan();
    }

    private void checkSameLan() {
        // The progress dialog opened here is dismissed at once when the device is not on the same
        // LAN; otherwise it stays up until onCheckVersionNotice handles the answer.
        progressDialogs();
        // Old-device upgrades skip the LAN test. Each branch shows one group and hides the other,
        // so exactly one of them is visible.
        if (HmSDK.getInstance().isSameLAN(mDeviceId) || upgradeOldDevice) {
            start_download_group.setVisibility(View.VISIBLE);
            not_same_lan_group.setVisibility(View.GONE);
            checkVersion();
        } else {
            dismissDialog();
            new_version_iv.setVisibility(View.GONE);
            start_download_group.setVisibility(View.GONE);
            not_same_lan_group.setVisibility(View.VISIBLE);
        }

    }


    private void initView() {
        start_download_group = findViewById(R.id.start_download_group);
        not_same_lan_group = findViewById(R.id.not_same_lan_group);

        start_download_btn = findViewById(R.id.start_download_btn);
        start_download_btn.setOnClickListener(this);

        change_wifi_btn = findViewById(R.id.change_wifi_btn);
        change_wifi_btn.setOnClickListener(this);

        new_version_iv = findViewById(R.id.new_version_iv);
    }


    private void checkVersion() {
        progressDialogs(true);
        FirmwareUpdateManager.getInstance().checkDeviceVersion(mDeviceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSameLan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVersionNotice(UpdateInfo updateInfo) {
        // A mismatched device id or any error is handled like "no update": an answer whose name is
        // another device's id still shows the dialog that finishes this screen.
        if (mDeviceId.equals(updateInfo.getName()) && updateInfo.getError() == HmError.HM_OK) {
            UpdateMode updateMode = updateInfo.getUpdateMode();
            // NEEDUPDATE and MUSTUPDATE both reveal the new-version icon; every other mode goes to
            // the no-update dialog.
            if (updateMode == UpdateMode.NEEDUPDATE || updateMode == UpdateMode.MUSTUPDATE) {
                mPackageSize = updateInfo.getCount();
                new_version_iv.setVisibility(View.VISIBLE);
                dismissDialog();
            } else {
                new_version_iv.setVisibility(View.GONE);
                dismissDialog();
                showNoUpdateDialog();
            }
        } else {
            new_version_iv.setVisibility(View.GONE);
            dismissDialog();
            showNoUpdateDialog();
        }
    }

    private void showNoUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CheckVersionActivity.this);
        // Not cancelable, so its OK button, which finishes the activity, is the only way out.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.check_version_no_update_tips));
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_download_btn:
                // Passes the device id, package size and old-device flag on, then finishes so this
                // screen is not left underneath.
                Intent intent = new Intent(this, DownLoadFirmwareActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("firmware_packagesize", mPackageSize);
                intent.putExtra("upgrade_old_device", upgradeOldDevice);
                startActivity(intent);
                finish();
                break;
            case R.id.change_wifi_btn:
                // Opens the system Wi-Fi settings; onResume reruns checkSameLan on return.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
    }



}

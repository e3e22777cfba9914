/*
 * onResume re-reads the phone's Wi-Fi each time the screen shows, so mSsid follows a change made
 * in the system settings. Next needs a non-empty mSsid. It then takes the group either at once
 * from DeviceManager or later: createNewGroup is answered by a TextValue event, which
 * onNewGroupEvent takes only while waitingGroup is set. Both paths end in showCode, which hands
 * the incoming extras on with the SSID, password and group id. This screen is not finished, so
 * back returns here.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.TextValue;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.databinding.QrAddConnectWifiBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.utiles.WifiInfoHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second step of the QR add: the Wi-Fi the camera is to join is the one the phone is on (its
 * SSID shown, "change" opens the system Wi-Fi settings); the user types its password. Next takes
 * the group the camera joins (the listed camera's own group when qr_setwifi, else a new group
 * made for it) and shows the code.
 */
@TypeMarker
public class QrAddConnectWifiActivity extends BaseActivity {

    private QrAddConnectWifiBinding binding;
    /**
     * Empty while the phone is not on Wi-Fi, and Next is refused then.
     */
    private String mSsid = "";
    /**
     * True only between the createNewGroup request and its answering event. A TextValue event that
     * arrives at any other time is dropped.
     */
    private boolean waitingGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        binding = QrAddConnectWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customTitleBar(R.layout.custom_title_bar_main, R.string.select_wifi, R.string.back_nav_item, 0, 2);
        binding.wifiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.changeWifiText.setOnClickListener(this);
        binding.passwordButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone may have changed networks in the system settings meanwhile.
        WifiInfoHelper wifiInfo = new WifiInfoHelper().load(this);
        mSsid = wifiInfo.isConnected() ? wifiInfo.getSsid() : "";
        if (TextUtils.isEmpty(mSsid)) {
            binding.wifiSsidText.setText(R.string.client_setwifi_not_wifi_tips);
        } else {
            binding.wifiSsidText.setText(mSsid);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_wifi_tv) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.pwd_imgBtn) {
            // Masking keeps only the variation bits. For example, CLASS_TEXT | VARIATION_PASSWORD
            // masks to VARIATION_PASSWORD, so hidden is true and the field switches to a visible
            // password.
            boolean hidden = (binding.wifiPasswordEdit.getInputType() & InputType.TYPE_MASK_VARIATION)
                    == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            binding.wifiPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Puts the cursor back at the end of the typed text after the input type change.
            binding.wifiPasswordEdit.setSelection(binding.wifiPasswordEdit.getText().length());
        } else if (id == R.id.next_btn) {
            if (TextUtils.isEmpty(mSsid)) {
                openDialogMessage(R.string.alert_title, getString(R.string.client_setwifi_not_wifi_tips));
                return;
            }
            if (getIntent().getBooleanExtra("qr_setwifi", false)) {
                // A listed camera keeps its own group, found from the deviceId extra, so no group
                // is created and no event is awaited.
                showCode(DeviceManager.getInstance().getDeviceGroupId(getIntent().getStringExtra("deviceId")));
            } else {
                // The new group's id comes back through onNewGroupEvent.
                waitingGroup = true;
                // The progress dialog stays until onNewGroupEvent dismisses it.
                progressDialogs();
                DeviceManager.getInstance().createNewGroup();
            }
        } else {
            super.onClick(v);
        }
    }

    private void showCode(String groupId) {
        Intent intent = new Intent(this, QrAddShowCodeActivity.class);
        // Copies every incoming extra, qr_setwifi and deviceId included, because later steps read
        // them.
        intent.putExtras(getIntent());
        intent.putExtra("ssid", mSsid);
        // Sent as typed, empty included. The code screen puts it in the code unchanged.
        intent.putExtra("wifi_pwd", binding.wifiPasswordEdit.getText().toString());
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGroupEvent(TextValue textValue) {
        if (!waitingGroup) {
            return;
        }
        // Cleared first, so a repeated event cannot open the code screen twice.
        waitingGroup = false;
        dismissDialog();
        HmLog.i(TAG, "onNewGroupEvent, groupId:" + textValue.getText());
        showCode(textValue.getText());
    }
}

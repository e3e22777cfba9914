package com.torrelia.care.viewer.add.ap.direct;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ap.ui.WifiStatus;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * First step of watching a camera on its own hotspot: the user resets the camera to hotspot mode
 * and joins its Wi-Fi (a name with "-AP"). "Next" opens the camera on that hotspot
 * (ApDirectDeviceActivityEx, with the hotspot's ssid and gateway) once the phone is on it, else the
 * system Wi-Fi settings.
 */
public class ApDirectResetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_setting_main);
        customTitleBar(R.layout.custom_title_bar_main, R.string.ap_direct_title, R.string.back_nav_item, 0, 2);
        findViewById(R.id.next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.next_btn) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiStatus wifiStatus = new WifiStatus(this).update(wifiManager.getConnectionInfo(), wifiManager.getDhcpInfo());
            if (wifiStatus.isConnected() && wifiStatus.getSsid().contains("-AP")) {
                Intent intent = new Intent(this, ApDirectDeviceActivityEx.class);
                intent.putExtra("ssid", wifiStatus.getSsid());
                intent.putExtra("gateip", wifiStatus.getGateway());
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }
}

package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks the phone's last scan found.
 */
public class WifiScanner {

    private final WifiManager wifiManager;

    public WifiScanner(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The results of the last scan (never null); a new scan is asked for the next call. */
    public List<ScanResult> getScanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        wifiManager.startScan();
        return results == null ? new ArrayList<ScanResult>() : results;
    }
}

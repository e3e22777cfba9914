package com.torrelia.care.viewer.add.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.ixvevan.client.internal.HmLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the phone to a Wi-Fi network found in a scan (a camera's access point): either through a
 * configuration the phone already keeps for it, or through a new one added for it.
 */
public class WifiConnector {

    private static final String TAG = "WifiConnector";

    /**
     * Names the security of a scanned network from its capabilities.
     */
    public static class WifiSsidHelper {

        public static final String OPEN = "OPEN";
        public static final String WEP = "WEP";
        public static final String PSK = "PSK";
        public static final String EAP = "EAP";

        public static String getSecurity(ScanResult scanResult) {
            String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
            if (capabilities.contains(WEP)) {
                return WEP;
            } else if (capabilities.contains(PSK)) {
                return PSK;
            } else if (capabilities.contains(EAP)) {
                return EAP;
            }
            return OPEN;
        }

        /** The security of a configuration kept by the phone, named as getSecurity names it. */
        static String getSecurity(WifiConfiguration config) {
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return PSK;
            }
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return EAP;
            }
            return config.wepKeys[0] != null ? WEP : OPEN;
        }

        static String quoted(String ssid) {
            return "\"" + ssid + "\"";
        }
    }

    /**
     * The configuration the phone keeps for the scanned network (same SSID and security), or null.
     */
    public static WifiConfiguration getWifiConfiguration(WifiManager wifiManager, ScanResult scanResult, String security) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        String ssid = WifiSsidHelper.quoted(scanResult.SSID);
        for (WifiConfiguration config : configs) {
            if (ssid.equals(config.SSID) && security.equals(WifiSsidHelper.getSecurity(config))) {
                return config;
            }
        }
        return null;
    }

    /**
     * Adds a configuration for the scanned network (with password unless it is open) and joins it.
     * For an open network, the phone keeps at most numOpenNetworksKept open configurations: the
     * oldest ones beyond that are removed first.
     */
    public static boolean connectToNewNetwork(Context context, WifiManager wifiManager, ScanResult scanResult,
                                              String password, int numOpenNetworksKept) {
        String security = WifiSsidHelper.getSecurity(scanResult);
        if (WifiSsidHelper.OPEN.equals(security)) {
            removeExcessOpenNetworks(wifiManager, numOpenNetworksKept);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = WifiSsidHelper.quoted(scanResult.SSID);
        config.BSSID = scanResult.BSSID;
        if (WifiSsidHelper.WEP.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            if (!TextUtils.isEmpty(password)) {
                config.wepKeys[0] = password.matches("[0-9A-Fa-f]+") && (password.length() == 10
                        || password.length() == 26 || password.length() == 58) ? password : WifiSsidHelper.quoted(password);
            }
            config.wepTxKeyIndex = 0;
        } else if (WifiSsidHelper.PSK.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            if (!TextUtils.isEmpty(password)) {
                config.preSharedKey = password.matches("[0-9A-Fa-f]{64}") ? password : WifiSsidHelper.quoted(password);
            }
        } else if (WifiSsidHelper.EAP.equals(security)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            config.enterpriseConfig.setPassword(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int networkId = wifiManager.addNetwork(config);
        HmLog.i(TAG, "addNetwork " + config.SSID + " id:" + networkId);
        if (networkId == -1) {
            return false;
        }
        config.networkId = networkId;
        return connectToConfiguredNetwork(context, wifiManager, config, false);
    }

    /**
     * Joins a network the phone keeps a configuration for; with reassociate it re-joins even when
     * it is already on it.
     */
    public static boolean connectToConfiguredNetwork(Context context, WifiManager wifiManager, WifiConfiguration config,
                                                     boolean reassociate) {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        if (!wifiManager.enableNetwork(config.networkId, true)) {
            HmLog.e(TAG, "enableNetwork failed: " + config.SSID);
            return false;
        }
        return reassociate ? wifiManager.reassociate() : wifiManager.reconnect();
    }

    private static void removeExcessOpenNetworks(WifiManager wifiManager, int numOpenNetworksKept) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return;
        }
        List<WifiConfiguration> open = new ArrayList<>();
        for (WifiConfiguration config : configs) {
            if (WifiSsidHelper.OPEN.equals(WifiSsidHelper.getSecurity(config))) {
                open.add(config);
            }
        }
        // The new open network takes one of the places kept; the lowest priorities go first.
        java.util.Collections.sort(open, (a, b) -> a.priority - b.priority);
        for (int i = 0; i < open.size() - (numOpenNetworksKept - 1); i++) {
            wifiManager.removeNetwork(open.get(i).networkId);
        }
    }
}

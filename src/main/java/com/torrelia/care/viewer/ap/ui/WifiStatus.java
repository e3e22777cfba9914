/*
 * Keeps a snapshot of the Wi-Fi state. update() fills in whether Wi-Fi is connected, the DHCP
 * gateway as a dotted address string, and the SSID, then returns this so calls can be chained.
 * Until update runs, the getters return false and null.
 */
package com.torrelia.care.viewer.ap.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;

import com.torrelia.care.viewer.utils.CommonUtils;

public class WifiStatus {

	private boolean connected;
	private String gateway;
	private String ssid;
	private Context context;

	public WifiStatus(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		return connected;
	}

	public String getGateway() {
		return gateway;
	}

	public String getSsid() {
		return ssid;
	}

	public WifiStatus update(WifiInfo wifiInfo, DhcpInfo dhcpInfo) {
		ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		connected = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
		gateway = CommonUtils.intToIp(dhcpInfo.gateway);
		ssid = wifiInfo.getSSID();
		// Android reports the SSID wrapped in double quotes. This strips every quote character,
		// including any inside the name.
		ssid = ssid.replace("\"", "");
		return this;
	}

}

package com.torrelia.framwork.utiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's current Wi-Fi: whether it is connected, the network's name (SSID, without quotes)
 * and the gateway's address, read when load is called.
 */
public class WifiInfoHelper {

	private boolean connected;

	private String ssid = "";

	private String gatewayIp = "";

	/**
	 * Reads the current Wi-Fi state and returns this.
	 */
	public WifiInfoHelper load(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		connected = networkInfo != null && networkInfo.isConnected();
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		ssid = wifiInfo == null || wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID().replace("\"", "");
		gatewayIp = NetworkUtils2.intToIp(wifiManager.getDhcpInfo() == null ? 0 : wifiManager.getDhcpInfo().gateway);
		return this;
	}

	public WifiInfoHelper withContext(Context context) {
		return load(context);
	}

	public boolean isConnected() {
		return connected;
	}

	public String getSsid() {
		return ssid;
	}

	public String getGatewayIp() {
		return gatewayIp;
	}

	@Override
	public String toString() {
		return "WifiInfoHelper{connected=" + connected + ", ssid='" + ssid + "', gatewayIp='" + gatewayIp + "'}";
	}
}

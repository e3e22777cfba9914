package com.torrelia.framwork.utiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The phone's network: its type, the Wi-Fi name and the phone's address.
 */
public class NetworkUtils2 {

	private static final int NETWORK_NONE = 0;

	private static final int NETWORK_WIFI = 1;

	private static final int NETWORK_MOBILE = 2;

	private static final int NETWORK_OTHER = 3;

	/**
	 * NETWORK_NONE without a connection, else NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return NETWORK_WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return NETWORK_MOBILE;
			default:
				return NETWORK_OTHER;
		}
	}

	public static int getNetType(Context context) {
		return getNetworkType(context);
	}

	public static int getNetworkState(Context context) {
		return getNetworkType(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		return getNetworkType(context) != NETWORK_NONE;
	}

	/**
	 * The connected Wi-Fi's name without quotes, "" without one.
	 */
	public static String getWifiName(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo == null || wifiInfo.getSSID() == null || getNetworkType(context) != NETWORK_WIFI) {
			return "";
		}
		return wifiInfo.getSSID().replace("\"", "");
	}

	/**
	 * The phone's IPv4 address: the Wi-Fi one on Wi-Fi, else the first one of a network interface
	 * that is not loopback; "" without one.
	 */
	public static String getIpAddress(Context context) {
		if (getNetworkType(context) == NETWORK_WIFI) {
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return intToIp(wifiManager.getConnectionInfo().getIpAddress());
		}
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException | NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * An address as Android's Wi-Fi service gives it (low byte first) in dotted form.
	 */
	static String intToIp(int address) {
		return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "."
				+ ((address >> 24) & 0xFF);
	}
}

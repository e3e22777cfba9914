package com.torrelia.care.viewer.utils;

import android.content.Context;

import com.torrelia.framwork.utiles.NetworkUtils2;

/**
 * The phone's network as the add-device screens read it.
 */
public class NetworkUtils {

	/**
	 * 0 without a connection, 1 on Wi-Fi, 2 on mobile data, 3 on another network.
	 */
	public static int getNetworkType(Context context) {
		return NetworkUtils2.getNetworkType(context);
	}

	/**
	 * -1 without a connection, else the network type of getNetworkType.
	 */
	public static int getNetworkStatus(Context context) {
		int type = getNetworkType(context);
		return type == 0 ? -1 : type;
	}

	/**
	 * The name of the joined Wi-Fi without quotes, "" when not on Wi-Fi.
	 */
	public static String getCurrentSsid(Context context) {
		return NetworkUtils2.getWifiName(context);
	}
}

/*
 * Reads the telephony device id, the secure Android id, the Wi-Fi MAC address and the build serial
 * through a Context, and combines the first three into an uppercase MD5 hex string. One instance
 * is kept in a static field and reused, so every later call uses the Context given on the first
 * getInstance call. Reading the MAC address can turn Wi-Fi on when the first read comes back
 * empty.
 */
package com.torrelia.care.viewer.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfo2 {
	private  static DeviceInfo2 instance;
	private Context context;
	
	
	/**
	 * The context argument is ignored once an instance exists.
	 */
	public static DeviceInfo2 getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo2(context);
		}
		return instance;
	}
	
	public DeviceInfo2(Context context) {
		this.context=context;
	}
	/**
	 * 获取设备的惟一标识
	 * @return
	 */
	public  String getDeviceId2() {	
	    TelephonyManager telephonyManager=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); //"phone"
		String sdDeviceId=telephonyManager.getDeviceId();	
		return sdDeviceId;
	}
	
	public  String getAndroidId(){
		String androidId =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId;
	}	
	/**
	 * 获取mac地址
	 * @return
	 */
	public  String getMacAddress2() {
		WifiManager wifi= (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		String mac=wifi.getConnectionInfo().getMacAddress(); //<uses-permission android:name="android.permission.ACCESS_WIFI_STATE" />
		if(TextUtils.isEmpty(mac)){
			// The second read follows right away, without waiting for Wi-Fi to finish switching
			// on.
			ensureWifiEnabled(wifi);
			mac=wifi.getConnectionInfo().getMacAddress(); //<uses-permission android:name="android.permission.ACCESS_WIFI_STATE" />		
		}		
		return mac;
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public  String getSerial() {
		String serial="";
		// Below Gingerbread the result stays the empty string.
		if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.GINGERBREAD) {
			serial= Build.SERIAL;
			}
		return  serial;
	}
	/**
	 * 获取设备标识MD5值
	 * @return md5 value
	 */
	public  String getDeviceHash() { 
		String result;
		String deviceId=getDeviceId2();
		String androidId =getAndroidId();
		String mac=getMacAddress2();
		// String concatenation turns any null part into the text "null".
		String macDeviceId=deviceId+androidId+mac;
		MessageDigest messgaeDigest = null;

		try {
			messgaeDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		byte[] inputByteArray = macDeviceId.getBytes();
		// The char count serves as the byte count, which equals the array length when every
		// character encodes to one byte.
		int length = macDeviceId.length();
		messgaeDigest.update(inputByteArray, 0, length);
		byte[] outResult = messgaeDigest.digest();
		result = new String();

		for (int i = 0; i < outResult.length; i++) {
			// Masking maps the signed byte to 0..255, so -13 becomes 243 and prints "f3".
			int value = 0xFF & outResult[i];
			// Single-digit values get a leading zero, so 0x0A gives "0a" and the result is always
			// 32 characters.
			if (value <= 0x0F) {
				result += "0";
			}

			result += Integer.toHexString(value);
		}
		return result.toUpperCase();
	}	
	private  boolean ensureWifiEnabled(WifiManager wifiManager) {
		boolean b = false;
		int wifiState = wifiManager.getWifiState();
		// Enabling is requested only when Wi-Fi is neither on nor turning on, and true is returned
		// only in that case.
		if ((wifiState != WifiManager.WIFI_STATE_ENABLED) && (wifiState != WifiManager.WIFI_STATE_ENABLING)) {
			wifiManager.setWifiEnabled(true);
			b = true;
		}
		return b;
	}

}

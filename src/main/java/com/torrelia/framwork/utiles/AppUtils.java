package com.torrelia.framwork.utiles;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DeviceInfo;
import com.torrelia.care.modelBean.Device;

import org.litepal.crud.DataSupport;

import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.regex.Pattern;

import cn.smssdk.SMSSDK;

/**
 * Input checks of the account and naming screens, version comparisons of the app and the cameras'
 * firmware, and the small helpers the screens share.
 */
public class AppUtils {

	/**
	 * The country picked when the SIM names none that the SMS service knows (China).
	 */
	private static final String DEFAULT_COUNTRY_ID = "42";

	/**
	 * A camera OS whose version number (the digits after its name, "Linux-4.9" gives 4.9) is at
	 * least this is the newer OS: it collects its own logs, reboots on request, switches its
	 * stream quality and has the newer network page.
	 */
	private static final String NEW_OS_VERSION = "4";

	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * 6 to 20 visible ASCII characters, no spaces.
	 */
	private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,20}$");

	private static final Pattern PHONE_NUMBER = Pattern.compile("^\\d+$");

	/**
	 * Letters of any script, digits, spaces, '-', '_' and '.'.
	 */
	private static final Pattern NAME = Pattern.compile("^[\\p{L}\\p{N} _.-]+$");

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return !TextUtils.isEmpty(text);
	}

	/**
	 * True for null, empty or only white space.
	 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isEmailValid(String email) {
		return isEmail(email);
	}

	public static boolean isPasswordValid(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isValidPassword(String password) {
		return isPasswordValid(password);
	}

	/**
	 * Digits only, so a number being typed counts as a phone number from its first digit.
	 */
	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE_NUMBER.matcher(text).matches();
	}

	/**
	 * A nickname that is not blank, of at most 30 characters, and has no other characters than NAME
	 * allows.
	 */
	public static boolean isValidName(String name) {
		return !isBlank(name) && name.length() <= 30 && NAME.matcher(name).matches();
	}

	/**
	 * A device name worth showing: not blank.
	 */
	public static boolean isValidDeviceName(String deviceName) {
		return !isBlank(deviceName);
	}

	/**
	 * The dialing code (without "+") of the SIM's country as the SMS service knows it, else of the
	 * default country.
	 */
	public static String getCountryCode(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String[] country = telephonyManager == null ? null : SMSSDK.getCountryByMCC(telephonyManager.getSimOperator());
		if (country == null) {
			country = SMSSDK.getCountry(DEFAULT_COUNTRY_ID);
		}
		return country[1];
	}

	/**
	 * Four bytes, low byte first, as one int.
	 */
	public static int bytesToInt(byte[] bytes) {
		return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
	}

	/**
	 * Stores the current device list (LitePal), replacing the one stored before.
	 */
	public static void updateDevices(Context context, List<Device> devices) {
		DataSupport.deleteAll(Device.class);
		if (devices != null && devices.size() > 0) {
			DataSupport.saveAll(devices);
		}
	}

	/**
	 * True when version is newer than the installed app's version.
	 */
	public static boolean needUpdate(Context context, String version) {
		String current;
		try {
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return compareVersion(version, current) > 0;
	}

	/**
	 * True when version is newer than the firmware the device reports.
	 */
	public static boolean hasNewVersion(String deviceId, String version) {
		DeviceInfo deviceInfo = HmSDK.getInstance().getDeviceInfo(deviceId);
		if (deviceInfo == null) {
			return false;
		}
		return compareVersion(version, deviceInfo.getAppVersion()) > 0;
	}

	/**
	 * True for a known camera OS older than NEW_OS_VERSION; an unknown (empty) one is neither old
	 * nor new.
	 */
	public static boolean isOldOsVersion(String osVersion) {
		return !isBlank(osVersion) && compareVersion(osVersion, NEW_OS_VERSION) < 0;
	}

	public static boolean isNewOsVersion(String osVersion) {
		return !isBlank(osVersion) && compareVersion(osVersion, NEW_OS_VERSION) >= 0;
	}

	/**
	 * Whether a camera with this firmware OS can collect and send its log (the newer OS).
	 */
	public static boolean isSupportedVersion(String firmwareVersion) {
		return isNewOsVersion(firmwareVersion);
	}

	/**
	 * True on Android before 7.0.
	 */
	public static boolean isOldVersion() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
	}

	/**
	 * True when the phone's locale writes digits other than 0-9: dates are then taken from the
	 * SDK's time stamp conversion and cut by position, since SimpleDateFormat would give digits
	 * that cannot be parsed or compared with the cloud's dates.
	 */
	public static boolean useStampDate() {
		return DecimalFormatSymbols.getInstance().getZeroDigit() != '0';
	}

	/**
	 * Compares the dotted numbers in two version strings ("3.2.10" after "3.2.9"); any text
	 * before the first digit is skipped and a missing part counts as 0. A blank version is the
	 * oldest.
	 */
	private static int compareVersion(String version1, String version2) {
		String[] parts1 = numberPart(version1).split("\\.");
		String[] parts2 = numberPart(version2).split("\\.");
		int length = Math.max(parts1.length, parts2.length);
		for (int i = 0; i < length; i++) {
			int n1 = i < parts1.length ? toInt(parts1[i]) : 0;
			int n2 = i < parts2.length ? toInt(parts2[i]) : 0;
			if (n1 != n2) {
				return n1 < n2 ? -1 : 1;
			}
		}
		return 0;
	}

	private static String numberPart(String version) {
		if (version == null) {
			return "";
		}
		int i = 0;
		while (i < version.length() && !Character.isDigit(version.charAt(i))) {
			i++;
		}
		return version.substring(i).trim();
	}

	private static int toInt(String part) {
		int end = 0;
		while (end < part.length() && Character.isDigit(part.charAt(end))) {
			end++;
		}
		return end == 0 ? 0 : Integer.parseInt(part.substring(0, Math.min(end, 9)));
	}
}

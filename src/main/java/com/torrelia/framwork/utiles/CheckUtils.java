package com.torrelia.framwork.utiles;

import android.content.Context;

/**
 * The input checks some screens call under this name; they are AppUtils' checks.
 */
public class CheckUtils {

	public static boolean isEmpty(String text) {
		return AppUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return AppUtils.isNotEmpty(text);
	}

	public static boolean isBlank(String text) {
		return AppUtils.isBlank(text);
	}

	public static boolean isPhoneNumber(String text) {
		return AppUtils.isPhoneNumber(text);
	}

	public static String getCountryCode(Context context) {
		return AppUtils.getCountryCode(context);
	}
}

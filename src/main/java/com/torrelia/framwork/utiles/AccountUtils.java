package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import com.torrelia.care.viewer.utils.AccountCodec;

/**
 * Account display and the screen measures the account and device screens use.
 */
public class AccountUtils {

	/**
	 * The stored account ("useraccount") as it is shown to the user.
	 */
	public static String formatAccount(String storedAccount) {
		return AccountCodec.formatAccount(storedAccount);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static void setMaxLength(EditText editText, int maxLength) {
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

	/**
	 * Keeps the screen on (or lets it sleep again) while the activity's window is shown, for the
	 * long waits of adding a camera.
	 */
	public static void configure(Activity activity, boolean keepScreenOn) {
		if (keepScreenOn) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Width of the display in pixels.
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static int getStatusBarHeight(Context context) {
		return StatusBarUtils.getStatusBarHeight(context);
	}

	public static int dip2px(Context context, float dp) {
		return com.torrelia.framwork.tools.DensityUtils.dipToPx(context, dp);
	}
}

package com.torrelia.framwork.tools.screen;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowInsets;

/**
 * Facts about the phone's screen.
 */
public class ScreenUtils {

	/**
	 * Whether the display has a cutout (notch): from the window's insets once it is attached, else
	 * from the system's description of the built-in display's cutout. Before Android 9 there is
	 * none.
	 */
	public static boolean hasNotch(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return false;
		}
		WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
		if (insets != null) {
			return insets.getDisplayCutout() != null;
		}
		int resId = activity.getResources().getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
		return resId > 0 && !TextUtils.isEmpty(activity.getResources().getString(resId));
	}
}

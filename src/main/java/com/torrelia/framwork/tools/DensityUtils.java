package com.torrelia.framwork.tools;

import android.content.Context;

/**
 * dp to pixel conversion with the display's density, rounded to the nearest pixel.
 */
public class DensityUtils {

	public static int dipToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return dipToPx(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return dipToPx(context, dp);
	}
}

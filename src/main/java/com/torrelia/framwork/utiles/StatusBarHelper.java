package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Fits the status bar to a screen that keeps it (a display with a notch): a white bar with dark
 * icons above the content. Reached as StatusBarHelper.Companion.adaptStatusBar.
 */
public class StatusBarHelper {

	public static final Companion Companion = new Companion();

	public static final class Companion {

		private Companion() {
		}

		public void adaptStatusBar(Activity activity) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.WHITE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
	}
}

package com.torrelia.framwork.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.hm.base.BaseApplication;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The app's storage directory, whether other apps are installed, and bringing this app to the
 * front (from a notification).
 */
public class AppLaunchUtils {

	private static final int STATE_NOT_RUNNING = 0;

	private static final int STATE_FOREGROUND = 1;

	private static final int STATE_BACKGROUND = 2;

	/**
	 * The directory dirName on external storage (where the app and the SDK keep their files and
	 * logs), created if missing.
	 */
	public static String getAppDirPath(Context context, String dirName) {
		File dir = new File(Environment.getExternalStorageDirectory(), dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	public static String getAppDir(Context context, String dirName) {
		return getAppDirPath(context, dirName);
	}

	/**
	 * Whether the app packageName is installed on the phone.
	 */
	public static boolean isAppInstalled(String packageName) {
		try {
			BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * url with the phone's language put in for its %s.
	 */
	public static String formatUrl(String url) {
		return String.format(url, Locale.getDefault().getLanguage());
	}

	/**
	 * 0 when no process of packageName runs, 1 when it is in the foreground, 2 when it runs in the
	 * background.
	 */
	public static int getLaunchState(Context context, String packageName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (packageName.equals(process.processName)) {
					return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
							? STATE_FOREGROUND : STATE_BACKGROUND;
				}
			}
		}
		return STATE_NOT_RUNNING;
	}

	/**
	 * Brings this app's task to the front as it was left.
	 */
	public static void launchApp(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}
}

package com.torrelia.framwork.manager;

import android.app.Activity;
import android.content.Context;

/**
 * The ad service's configuration and loading. The ad service is not rebuilt: this is a plain
 * stand-in that configures no ad and loads none, so the screens that ask for ads run without
 * them. Reached as AdConfigManager.getInstance or AdConfigManager.Companion.getInstance.
 */
public class AdConfigManager {

	public static final Companion Companion = new Companion();

	private static AdConfigManager instance;

	public static synchronized AdConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdConfigManager();
		}
		return instance;
	}

	/**
	 * The ad unit of banner slot position; "" as no banner is configured.
	 */
	public String getBannerAdId(int position) {
		return "";
	}

	/**
	 * Would load the ads adUrl describes for adCode; the stand-in loads none.
	 */
	public void loadAdvertisement(Activity activity, String adUrl, String adCode, String appId) {
	}

	public static final class Companion {

		private Companion() {
		}

		public AdConfigManager getInstance(Context context) {
			return AdConfigManager.getInstance(context);
		}
	}
}

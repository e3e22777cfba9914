package com.torrelia.care.viewer.utils;

import com.torrelia.care.viewer.BuildConfig;

/**
 * Addresses of the web pages the app opens, as String.format patterns on the web server. Each
 * takes the language code first (HMUtil.getCurLanguage()); the recharge pages also take the
 * device name and the SIM card id.
 */
public final class HelpUrls {
    private static final String WEB = BuildConfig.API_BASE_URL + "web/";

    public static final String HELP_URL = WEB + "help?language=%d";
    public static final String STORE_URL = WEB + "store?language=%d";
    public static final String SHOP_URL = WEB + "shop?language=%d";
    public static final String CARE_STORE_URL = WEB + "carestore?language=%d";
    public static final String FLOW_QUERY_URL = WEB + "flow/query?language=%d";
    public static final String DATA_RECHARGE_URL = WEB + "flow/recharge?language=%d";
    public static final String DATA_RECHARGE_DETAIL_URL = WEB + "flow/recharge?language=%d&deviceName=%s&iccid=%s";
    public static final String RECHARGE_URL_FORMAT = DATA_RECHARGE_DETAIL_URL;
    public static final String videoTutorialUrl = WEB + "tutorial?language=%d";

    private HelpUrls() {
    }
}

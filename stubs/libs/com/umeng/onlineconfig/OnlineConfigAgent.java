/*
 * Replacement for umeng's online-config agent (com.umeng.onlineconfig.OnlineConfigAgent), written
 * for this build; it is not the library itself. The parameters are kept in the SharedPreferences
 * file PREFS_NAME, one string per key; nothing is fetched from a server, so the parameters are the
 * ones already stored there (by an earlier run or by a test).
 */
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    public static final String PREFS_NAME = "umeng_online_config";

    private static OnlineConfigAgent instance;

    public static synchronized OnlineConfigAgent getInstance() {
        if (instance == null) {
            instance = new OnlineConfigAgent();
        }
        return instance;
    }

    /** The online service would refresh the stored parameters here; there is none to ask. */
    public void updateOnlineConfig(Context context) {
    }

    /** The stored value of key, or "" when there is none. */
    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}

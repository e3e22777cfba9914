/*
 * Plain stand-in for MobSDK (com.mob.MobSDK), written for this build; it is not the library and
 * talks to no service. It keeps the context that SMSSDK and ShareSDK's stand-ins use.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }
}

/*
 * Replacement for MobSDK's ResHelper (com.mob.tools.utils.ResHelper), written for this build; it
 * is not the library itself. Looks resources up by name.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /** The id of the app's string resource called name, or 0 when there is none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}

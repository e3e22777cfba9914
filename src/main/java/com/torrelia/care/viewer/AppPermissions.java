/*
 * Holds permission name constants; the service permission string is built by appending the
 * application ID, so it differs per package.
 */
package com.torrelia.care.viewer;

public final class AppPermissions {
    public final static class Permission{
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService" + "." + BuildConfig.APPLICATION_ID;
        /**
         * 特定跨账号权限，此权限仅允许系统应用使用。
         * */
        public static final String INTERACT_ACROSS_USERS_PERMISSION = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}

// Stand-in for the crash-report service (not the service itself): the sandbox has no network, so
// Bugly's start, which would report to its servers, keeps the app's strategy and sends nothing.
package com.ixvevan.client.host;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CrashReport.class, isInAndroidSdk = false)
public class ShadowCrashReport {

    /** The strategy the app handed over at start. */
    public static CrashReport.UserStrategy strategy;

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug,
                                          CrashReport.UserStrategy userStrategy) {
        strategy = userStrategy;
    }
}

/*
 * Plain stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), written for this build; it is not
 * the library and reaches no platform. It holds one Platform per sign-in platform the app names.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    private static final Platform[] platforms = {
            new Platform("Wechat", "com.tencent.mm"),
            new Platform("QQ", "com.tencent.mobileqq"),
            new Platform("SinaWeibo", "com.sina.weibo"),
            new Platform("Facebook", "com.facebook.katana"),
            new Platform("Twitter", "com.twitter.android"),
    };

    public static Platform[] getPlatformList() {
        return platforms.clone();
    }

    /** The platform of that name, or null. */
    public static Platform getPlatform(String name) {
        for (Platform platform : platforms) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }
}

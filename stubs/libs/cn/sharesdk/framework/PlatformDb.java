/*
 * Plain stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), written for this build; it is
 * not the library itself. The signed-in account of one platform, kept in memory under the keys
 * "userID", "token", "nickname", "icon" and "gender".
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    /** Stores a value of the account, as the platform does once the user has signed in. */
    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    void clear() {
        values.clear();
    }
}

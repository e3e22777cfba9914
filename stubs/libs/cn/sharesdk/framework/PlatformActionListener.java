/*
 * Plain stand-in for ShareSDK's PlatformActionListener (cn.sharesdk.framework), written for this
 * build; it is not the library itself. action 8 is the user-info request that showUser starts.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}

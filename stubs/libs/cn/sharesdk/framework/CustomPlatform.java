/*
 * Plain stand-in for ShareSDK's CustomPlatform (cn.sharesdk.framework), written for this build; it
 * is not the library itself. The base of platforms an app adds itself; the stand-in has none.
 */
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {

    protected CustomPlatform(String name) {
        super(name, null);
    }
}

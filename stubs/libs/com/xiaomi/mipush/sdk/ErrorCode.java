/*
 * Plain stand-in for Xiaomi push's ErrorCode (com.xiaomi.mipush.sdk), written for this build; it
 * is not the library.
 */
package com.xiaomi.mipush.sdk;

public class ErrorCode {

    public static final int SUCCESS = 0;
}

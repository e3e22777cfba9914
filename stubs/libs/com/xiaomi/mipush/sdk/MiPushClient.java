/*
 * Plain stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk), written for this build;
 * it is not the library and connects to no push service.
 */
package com.xiaomi.mipush.sdk;

public class MiPushClient {

    /** The command of a registration result (MiPushCommandMessage.getCommand()). */
    public static final String COMMAND_REGISTER = "register";
}

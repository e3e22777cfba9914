/*
 * Plain stand-in for Getui's GTCmdMessage (com.igexin.sdk.message), written for this build; it is
 * not the library. The result of a command sent to the service; the app reads nothing of it.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}

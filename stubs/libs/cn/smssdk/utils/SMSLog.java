/*
 * Plain stand-in for SMSSDK's log (cn.smssdk.utils.SMSLog), written for this build; it is not the
 * library itself. Writes to Android's log.
 */
package cn.smssdk.utils;

import android.util.Log;

public class SMSLog {

    private static final SMSLog instance = new SMSLog();

    public static SMSLog getInstance() {
        return instance;
    }

    public void d(String message) {
        Log.d("SMSSDK", message);
    }
}

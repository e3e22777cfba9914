/*
 * Forwards log messages at five levels to Android's Log and also mirrors each one into the native
 * client through NativeClient.writeLog. One static switch, which starts on, gates all of this.
 */
package com.ixvevan.client.internal;

import android.util.Log;

import com.ixvevan.client.jni.NativeClient;

public class HmLog {
    /**
     * Every level method reads this flag; while it is false, neither Android logging nor the
     * native write happens.
     */
    private  static boolean enableLog = true;

    public static void enableLog(boolean enableLog) {
        HmLog.enableLog = enableLog;
    }

    public  static void v(String tag,String msg){
        if(enableLog){
            Log.v(tag, msg);
            // The native copy joins tag and message with an arrow, so tag "Net" and message "up"
            // become "Net-->up".
            NativeClient.getInstance().writeLog(tag+"-->"+msg);
        }
    }

    public  static void d(String tag,String msg){
        if(enableLog){
            Log.d(tag, msg);
            NativeClient.getInstance().writeLog(tag+"-->"+msg);
        }
    }

    public  static void i(String tag,String msg){
        if(enableLog){
            Log.i(tag, msg);
            NativeClient.getInstance().writeLog(tag+"-->"+msg);
        }
    }

    public  static void w(String tag,String msg){
        if(enableLog){
            Log.w(tag, msg);
            NativeClient.getInstance().writeLog(tag+"-->"+msg);
        }
    }

    public  static void e(String tag,String msg){
        if(enableLog){
            Log.e(tag, msg);
            NativeClient.getInstance().writeLog(tag+"-->"+msg);
        }
    }
}

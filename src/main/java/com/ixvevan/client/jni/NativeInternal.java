/*
 * Holds one lazily created instance whose native methods convert date strings to long timestamps
 * and back, and parse a time string into a TimeBean supplied by the caller.
 */
package com.ixvevan.client.jni;

import com.ixvevan.client.bean.TimeBean;

public class NativeInternal {

    private static NativeInternal instance = null;

    public static NativeInternal getInstance() {
        if (instance == null) {
            instance = new NativeInternal();
        }
        return instance;
    }

    private NativeInternal() {
    }


    public native int init();

    public native int destroy();


    public native long dateToStamp(String date);

    public native String stampToDate(long stamp);

    /**
     * Returns nothing; callers read the parsed values from the timeBean they passed in.
     */
    public native void parseTime(String time, TimeBean timeBean);

}

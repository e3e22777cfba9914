// Stand-in for the native camera/cloud library (not the library itself): NativeInternal's native
// time helpers.
package com.ixvevan.client.host;

import com.ixvevan.client.bean.TimeBean;
import com.ixvevan.client.jni.NativeInternal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd HH:mm:ss" (a date alone, "yyyy-MM-dd", is midnight) in the phone's time
 * zone; stamps in milliseconds, as the app passes Date.getTime().
 */
@Implements(value = NativeInternal.class, isInAndroidSdk = false)
public class ShadowNativeInternal {

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String s = date.trim();
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            try {
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    @Implementation
    protected int init() {
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        return HostCloud.OK;
    }

    /** -1 for a string that is no date. */
    @Implementation
    protected long dateToStamp(String date) {
        Date d = parse(date);
        return d == null ? -1 : d.getTime();
    }

    @Implementation
    protected String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(stamp));
    }

    @Implementation
    protected void parseTime(String time, TimeBean timeBean) {
        Date d = parse(time);
        if (d == null || timeBean == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        BeanFill.set(timeBean, "year", c.get(Calendar.YEAR));
        BeanFill.set(timeBean, "month", c.get(Calendar.MONTH) + 1);
        BeanFill.set(timeBean, "day", c.get(Calendar.DAY_OF_MONTH));
        BeanFill.set(timeBean, "hour", c.get(Calendar.HOUR_OF_DAY));
        BeanFill.set(timeBean, "minute", c.get(Calendar.MINUTE));
        BeanFill.set(timeBean, "second", c.get(Calendar.SECOND));
    }
}

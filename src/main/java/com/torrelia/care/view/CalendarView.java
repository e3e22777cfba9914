package com.torrelia.care.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own month calendar for picking a day, built on the platform month view. It is not the
 * com.haibin calendar that the message and playback screens use.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

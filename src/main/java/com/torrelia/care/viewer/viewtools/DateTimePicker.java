package com.torrelia.care.viewer.viewtools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Holds the date and time a user sets by hand on DateTimeSettingActivity, and writes them into the
 * date view as "yyyy-MM-dd" and the time view as "HH:mm:ss". The listeners serve the screen's date
 * and time picker dialogs.
 */
public class DateTimePicker {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    private int second;
    private TextView dateView;
    private TextView timeView;

    public final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int y, int m, int d) {
            year = y;
            month = m;
            day = d;
            updateDisplay();
        }
    };

    public final TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int h, int min) {
            hour = h;
            minute = min;
            second = 0;
            updateDisplay();
        }
    };

    public DateTimePicker(Context context) {
    }

    public void bindViews(TextView dateView, TextView timeView) {
        this.dateView = dateView;
        this.timeView = timeView;
    }

    /**
     * Starts from the phone's current date and time.
     */
    public void initState() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    public void updateDisplay() {
        dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        timeView.setText(String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second));
    }
}

/*
 * Replacement for the com.haibin.calendarview CalendarView, written for this build; it is not the
 * library itself. Only the members that the app calls: a view that draws one month (a row of
 * weekday names, then six weeks starting on Sunday), keeps a selectable range, the selected day
 * and the days marked with a scheme, pages by month and reports clicks and month changes to the
 * listeners set by the app.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {

        /** A click on a day outside the range set by setRange. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected: by a click (isClick true) or by scrollToCalendar. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /** The month shown changed; month is 1-12. */
        void onMonthChange(int year, int month);
    }

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float weekBarHeight;
    private final float cellHeight;

    private int shownYear;
    private int shownMonth;
    private Calendar minDay;
    private Calendar maxDay;
    private Calendar selected;
    private boolean onlyCurrentMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        weekBarHeight = dp(32);
        cellHeight = dp(48);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        minDay = day(1900, 1, 1);
        maxDay = day(2099, 12, 31);
        // Until setSelectSingleMode, today starts selected.
        selected = day(getCurYear(), getCurMonth(), getCurDay());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int key(Calendar c) {
        return (c.getYear() * 100 + c.getMonth()) * 100 + c.getDay();
    }

    private boolean isInRange(Calendar c) {
        return key(c) >= key(minDay) && key(c) <= key(maxDay);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Shows only the days of the month shown; the cells of the months around it stay empty. */
    public void setOnlyCurrentMode() {
        onlyCurrentMonth = true;
        invalidate();
    }

    /** Nothing is selected until the user clicks a day or scrollToCalendar picks one. */
    public void setSelectSingleMode() {
        selected = null;
        invalidate();
    }

    /** Days outside [min, max] can't be selected, and paging stops at their months. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        minDay = day(minYear, minYearMonth, minYearDay);
        maxDay = day(maxYear, maxYearMonth, maxYearDay);
        if (selected != null && !isInRange(selected)) {
            selected = null;
        }
        int shown = shownYear * 12 + shownMonth - 1;
        int first = minDay.getYear() * 12 + minDay.getMonth() - 1;
        int last = maxDay.getYear() * 12 + maxDay.getMonth() - 1;
        if (shown < first) {
            showMonth(first);
        } else if (shown > last) {
            showMonth(last);
        }
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Marks the days in the map (keyed by Calendar.toString()) in place of the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Shows the month before, unless it lies before the range. */
    public void scrollToPre(boolean smoothScroll) {
        int month = shownYear * 12 + shownMonth - 1 - 1;
        if (month >= minDay.getYear() * 12 + minDay.getMonth() - 1) {
            showMonth(month);
        }
    }

    /** Shows the month after, unless it lies after the range. */
    public void scrollToNext(boolean smoothScroll) {
        int month = shownYear * 12 + shownMonth - 1 + 1;
        if (month <= maxDay.getYear() * 12 + maxDay.getMonth() - 1) {
            showMonth(month);
        }
    }

    /** Shows the day's month and selects the day (isClick false); a day out of range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = day(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        selected = calendar;
        showMonth(year * 12 + month - 1);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    /** monthIndex is year * 12 + (month - 1). */
    private void showMonth(int monthIndex) {
        int year = monthIndex / 12;
        int month = monthIndex % 12 + 1;
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The day in cell index (0 = first cell of the first week) of the month shown. */
    private Calendar dayAt(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, index - lead);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private boolean isShownMonth(Calendar c) {
        return c.getYear() == shownYear && c.getMonth() == shownMonth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (weekBarHeight + ROWS * cellHeight) + getPaddingTop()
                + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float top = getPaddingTop();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        textPaint.setColor(Color.GRAY);
        for (int col = 0; col < COLUMNS; col++) {
            float x = getPaddingLeft() + cellWidth * (col + 0.5f);
            canvas.drawText(weekdays[java.util.Calendar.SUNDAY + col], x,
                    top + weekBarHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        top += weekBarHeight;
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            Calendar c = dayAt(i);
            boolean current = isShownMonth(c);
            if (onlyCurrentMonth && !current) {
                continue;
            }
            float cx = getPaddingLeft() + cellWidth * (i % COLUMNS + 0.5f);
            float cy = top + cellHeight * (i / COLUMNS + 0.5f);
            boolean isSelected = c.equals(selected);
            if (isSelected) {
                markPaint.setColor(0xFF2196F3);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, markPaint);
            }
            if (schemes.containsKey(c.toString())) {
                markPaint.setColor(isSelected ? Color.WHITE : 0xFFFF5722);
                canvas.drawCircle(cx, cy + cellHeight * 0.28f, dp(2.5f), markPaint);
            }
            if (isSelected) {
                textPaint.setColor(Color.WHITE);
            } else if (!current || !isInRange(c)) {
                textPaint.setColor(Color.LTGRAY);
            } else if (c.getYear() == getCurYear() && c.getMonth() == getCurMonth()
                    && c.getDay() == getCurDay()) {
                textPaint.setColor(0xFF2196F3);
            } else {
                textPaint.setColor(Color.DKGRAY);
            }
            canvas.drawText(String.valueOf(c.getDay()), cx,
                    cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                onDayClicked(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onDayClicked(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float gridTop = getPaddingTop() + weekBarHeight;
        if (cellWidth <= 0 || y < gridTop || x < getPaddingLeft()) {
            return;
        }
        int col = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - gridTop) / cellHeight);
        if (col >= COLUMNS || row >= ROWS) {
            return;
        }
        Calendar c = dayAt(row * COLUMNS + col);
        if (onlyCurrentMonth && !isShownMonth(c)) {
            return;
        }
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        selected = c;
        showMonth(c.getYear() * 12 + c.getMonth() - 1);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, true);
        }
    }
}

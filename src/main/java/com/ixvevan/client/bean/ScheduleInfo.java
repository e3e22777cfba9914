/*
 * Plain mutable holder whose fields start false or 0. No setter checks its range, so startSecond
 * may exceed endSecond and weekFlag may carry bits beyond seven weekdays.
 */
package com.ixvevan.client.bean;

/**
 * A weekly time span in seconds of the day; weekFlag holds one bit per weekday.
 */
public class ScheduleInfo {
    private boolean enable;
    /**
     * Seconds from the start of the day, e.g. 8:30 is 8*3600 + 30*60 = 30600.
     */
    private int startSecond;
    private int endSecond;
    private int weekFlag;
    private boolean crossDay;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public boolean isCrossDay() {
        return crossDay;
    }

    public void setCrossDay(boolean crossDay) {
        this.crossDay = crossDay;
    }
}

/*
 * Pairs a day, kept as a plain string, with the ScheduleInfo that holds its time span and weekday
 * bits; both are null until set.
 */
package com.ixvevan.client.bean;

/**
 * One day and time span of an InnerDACOption.
 */
public class OptionSchedule {
    private String day;
    private ScheduleInfo scheduleInfo;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}

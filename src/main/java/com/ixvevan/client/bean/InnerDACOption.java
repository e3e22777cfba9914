/*
 * Describes one timed switch of a built-in DAC by three raw ints and a schedule list, with no
 * checks.
 */
package com.ixvevan.client.bean;

import java.util.List;

/**
 * A timed switch of a built-in DAC (light, IR light).
 */
public class InnerDACOption {
    private int dacType;
    private int loopType;
    private int optType;
    private List<OptionSchedule> optionScheduleList;

    public int getDacType() {
        return dacType;
    }

    public void setDacType(int dacType) {
        this.dacType = dacType;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public List<OptionSchedule> getOptionScheduleList() {
        return optionScheduleList;
    }

    /**
     * Keeps the caller's list as is, unlike DacInfo's schedule setter which copies, so changes to
     * that list show here; null until set.
     */
    public void setOptionScheduleList(List<OptionSchedule> optionScheduleList) {
        this.optionScheduleList = optionScheduleList;
    }
}

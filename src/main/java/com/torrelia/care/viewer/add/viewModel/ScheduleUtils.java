package com.torrelia.care.viewer.add.viewModel;

import com.ixvevan.client.bean.ScheduleInfo;

import java.util.ArrayList;

/**
 * Splits one alarm period back into the device's two schedule slots (the reverse of
 * AddDevSuccessViewModel.mergeSchedules), the way the motion alarm setting screen saves it.
 */
public class ScheduleUtils {

    /**
     * A cross-day period becomes start..23:59 plus 00:00..end, the second slot on the next day's
     * week bits; any other period fills the first slot and disables the second. Acts only on a
     * list of exactly two.
     */
    public static void fill(ScheduleInfo scheduleInfo, ArrayList<ScheduleInfo> scheduleInfoList) {
        if (scheduleInfoList == null || scheduleInfoList.size() != 2) {
            return;
        }
        ScheduleInfo first = scheduleInfoList.get(0);
        ScheduleInfo second = scheduleInfoList.get(1);
        if (scheduleInfo.isCrossDay()) {
            first.setEnable(scheduleInfo.isEnable());
            first.setStartSecond(scheduleInfo.getStartSecond());
            first.setEndSecond(86400 - 60);
            second.setEnable(scheduleInfo.isEnable());
            second.setStartSecond(0);
            second.setEndSecond(scheduleInfo.getEndSecond());
            int weekFlag = scheduleInfo.getWeekFlag();
            first.setWeekFlag(weekFlag);
            second.setWeekFlag(weekFlag == 127 || weekFlag == 0 ? weekFlag : ((weekFlag << 1) | (weekFlag >> 6)) & 127);
        } else {
            first.setEnable(scheduleInfo.isEnable());
            first.setStartSecond(scheduleInfo.getStartSecond());
            first.setEndSecond(scheduleInfo.getEndSecond());
            first.setWeekFlag(scheduleInfo.getWeekFlag());
            second.setEnable(false);
            second.setStartSecond(0);
            second.setEndSecond(0);
            second.setWeekFlag(0);
        }
    }
}

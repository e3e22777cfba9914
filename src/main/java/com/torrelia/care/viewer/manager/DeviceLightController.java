/*
 * openLight builds one InnerDACOption for INNER_LIGHT with a single schedule dated today, running
 * from the current second of the day to the given number of minutes later. It sends the option to
 * the SDK and reports the SDK's return code to the callback as onFail or onSuccess. setCallback
 * has to be called before openLight.
 */
package com.torrelia.care.viewer.manager;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.InnerDACOption;
import com.ixvevan.client.bean.OptionSchedule;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.callback.SettingCallback;
import com.torrelia.framwork.utiles.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a camera's built-in light on for a number of minutes from now: HmSDK.setInnerLedTimerStatus
 * with a timed option of the light, built as InfraredLightModeSetting builds the IR light's. The
 * callback hears whether the camera took it.
 */
public class DeviceLightController {
    private static final String TAG = "DeviceLightController";

    private final String deviceId;
    private SettingCallback callback;

    public DeviceLightController(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    public void openLight(int minutes) {
        InnerDACOption option = new InnerDACOption();
        option.setDacType(DACDevice.INNER_LIGHT.intValue());
        option.setLoopType(1);
        option.setOptType(DACSwitchStatus.OPEN.intValue());
        OptionSchedule s = new OptionSchedule();
        s.setDay(DateUtils.getToday());
        ScheduleInfo si = new ScheduleInfo();
        si.setEnable(true);
        si.setWeekFlag(255);
        int startSecond = DateUtils.getSecondOfDay();
        si.setStartSecond(startSecond);
        // Example: at 10:00 (second 36000) with minutes 30, the end second is 37800. At 23:50
        // (second 85800) the same call gives 87600, past the 86400 seconds of a day.
        si.setEndSecond(startSecond + minutes * 60);
        s.setScheduleInfo(si);
        List<OptionSchedule> scheduleList = new ArrayList<>();
        scheduleList.add(s);
        option.setOptionScheduleList(scheduleList);
        int ret = HmSDK.getInstance().setInnerLedTimerStatus(deviceId, option);
        // Any nonzero return counts as a failure; the callback runs on the caller's thread before
        // openLight returns.
        if (ret != 0) {
            HmLog.e(TAG, "openLight(" + minutes + ") for " + deviceId + " failed: " + ret);
            callback.onFail();
        } else {
            callback.onSuccess();
        }
    }
}

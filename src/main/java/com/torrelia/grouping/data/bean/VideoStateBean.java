package com.torrelia.grouping.data.bean;

import androidx.databinding.ObservableField;

import com.torrelia.care.modelBean.Device;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;

/**
 * A multi-screen group as a row of the device list: its uuid (also its group id), its name and
 * its four preview slots.
 */
public class VideoStateBean extends Device {

    private String uuid;
    private String groupName;

    public final ObservableField<DeviceVideoStatus> video1 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video2 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video3 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video4 = new ObservableField<>();

    public VideoStateBean(String uuid, String groupName) {
        this.uuid = uuid;
        this.groupName = groupName;
        setGroupId(uuid);
    }

    public String getUuid() {
        return uuid;
    }

    public String getGroupName() {
        return groupName;
    }
}

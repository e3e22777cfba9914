package com.torrelia.grouping.ui.add_grouping;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.grouping.data.bean.ListDeviceBean;
import com.torrelia.grouping.data.bean.LocalDataGroupBean;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import datasource.DeviceListSource;

/**
 * Multi-screen groups: the groups kept on the phone (LocalDataGroupBean rows) joined with the
 * user's cameras from the SDK. Creates, renames and deletes them; a group holds one to four
 * cameras.
 */
public class AddGroupingViewModel extends AndroidViewModel {

    /** The most cameras a group holds: the four slots of its row and of the group screen. */
    public static final int MAX_DEVICES = 4;

    /** The group being renamed; null while a new group is made. */
    private String uuid;
    private String groupName;
    /** The cameras chosen for a new group, in the order chosen. */
    private final List<String> selectedDevices = new ArrayList<>();

    public AddGroupingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The groups, oldest first, as rows of the device list. A camera that is no longer in
     * deviceList is left out of its group, and a group left without cameras is not listed.
     */
    public List<VideoStateBean> queryGroups(List<Device> deviceList) {
        List<String> deviceIds = new ArrayList<>();
        for (Device device : deviceList) {
            deviceIds.add(device.getDeviceId());
        }
        Map<String, List<LocalDataGroupBean>> groups = new LinkedHashMap<>();
        for (LocalDataGroupBean row : LocalDataGroupBean.find(null)) {
            if (!deviceIds.contains(row.getDeviceId())) {
                continue;
            }
            List<LocalDataGroupBean> rows = groups.get(row.getUuid());
            if (rows == null) {
                rows = new ArrayList<>();
                groups.put(row.getUuid(), rows);
            }
            rows.add(row);
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        List<VideoStateBean> beans = new ArrayList<>();
        for (List<LocalDataGroupBean> rows : groups.values()) {
            VideoStateBean bean = new VideoStateBean(rows.get(0).getUuid(), rows.get(0).getGroupName());
            DeviceVideoStatus[] slots = new DeviceVideoStatus[MAX_DEVICES];
            for (int i = 0; i < MAX_DEVICES; i++) {
                if (i < rows.size()) {
                    String deviceId = rows.get(i).getDeviceId();
                    slots[i] = new DeviceVideoStatus(true, deviceManager.isDeviceOnline(deviceId));
                } else {
                    slots[i] = new DeviceVideoStatus(false, false);
                }
            }
            bean.video1.set(slots[0]);
            bean.video2.set(slots[1]);
            bean.video3.set(slots[2]);
            bean.video4.set(slots[3]);
            beans.add(bean);
        }
        return beans;
    }

    public void deleteGroup(String uuid) {
        LitePal.deleteAll(LocalDataGroupBean.class, "uuid = ?", uuid);
    }

    /** The user's cameras from the SDK's groups, each once. */
    public List<ListDeviceBean> getDevices() {
        return new DeviceListSource().getDevices();
    }

    /** Starts renaming the stored group uuid, now called groupName. */
    public void editGroup(String uuid, String groupName) {
        this.uuid = uuid;
        this.groupName = groupName;
    }

    /** The name the name step starts with: the group's name when renaming, else empty. */
    public String getGroupName() {
        return groupName;
    }

    public void setSelectedDevices(List<String> deviceIds) {
        selectedDevices.clear();
        selectedDevices.addAll(deviceIds);
    }

    /**
     * Stores the group under name: the group being renamed keeps its uuid and cameras, a new
     * group gets a new uuid and the chosen cameras. An empty name is refused (false).
     */
    public boolean saveGroup(String name) {
        if (TextUtils.isEmpty(name == null ? null : name.trim())) {
            return false;
        }
        List<String> deviceIds = new ArrayList<>();
        String groupUuid = uuid;
        if (groupUuid != null) {
            for (LocalDataGroupBean row : LocalDataGroupBean.find("uuid = ?", groupUuid)) {
                deviceIds.add(row.getDeviceId());
            }
        } else {
            groupUuid = UUID.randomUUID().toString();
            deviceIds.addAll(selectedDevices);
        }
        if (deviceIds.isEmpty()) {
            return false;
        }
        List<LocalDataGroupBean> rows = new ArrayList<>();
        for (int i = 0; i < deviceIds.size(); i++) {
            LocalDataGroupBean row = new LocalDataGroupBean();
            row.setUuid(groupUuid);
            row.setGroupName(name.trim());
            row.setDeviceId(deviceIds.get(i));
            row.setPosition(i);
            rows.add(row);
        }
        // A rename writes the group's rows again under the new name, in one transaction.
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            deleteGroup(groupUuid);
            if (!DataSupport.saveAll(rows)) {
                return false;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        uuid = groupUuid;
        groupName = name.trim();
        return true;
    }
}

package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;

/**
 * EventBus event for a firmware version check: the device id as name, the update mode, the new
 * version, the package size as count, and the check's error.
 */
public class UpdateInfo {
    private String name;
    private UpdateMode updateMode;
    private String version;
    private int count;
    private HmError error;

    public UpdateInfo(String name, UpdateMode updateMode, String version, int count, HmError error) {
        this.name = name;
        this.updateMode = updateMode;
        this.version = version;
        this.count = count;
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }

    public int getCount() {
        return count;
    }

    public HmError getError() {
        return error;
    }
}

package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateStatus;

/**
 * EventBus event for firmware install progress: the device id as version, the update status, the
 * percentage as progress, and the error.
 */
public class UpdateState {
    private String version;
    private UpdateStatus status;
    private int progress;
    private HmError error;

    public UpdateState(String version, UpdateStatus status, int progress, HmError error) {
        this.version = version;
        this.status = status;
        this.progress = progress;
        this.error = error;
    }

    public String getVersion() {
        return version;
    }

    public UpdateStatus getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public HmError getError() {
        return error;
    }
}

package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;

/**
 * EventBus event for a zone-and-time answer: the code (1038), the device time as message, the
 * zone as retries and the sync flag as priority, with the answer's error.
 */
public class StatusInfo {
    private int code;
    private String message;
    private int retries;
    private int priority;
    private HmError error;

    public StatusInfo(int code, String message, int retries, int priority, HmError error) {
        this.code = code;
        this.message = message;
        this.retries = retries;
        this.priority = priority;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getRetries() {
        return retries;
    }

    public int getPriority() {
        return priority;
    }

    public HmError getError() {
        return error;
    }
}

package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;

/**
 * EventBus event for firmware download progress: the device id as message, the percentage as
 * code, and the error.
 */
public class ResultInfo {
    private String message;
    private int code;
    private HmError error;

    public ResultInfo(String message, int code, HmError error) {
        this.message = message;
        this.code = code;
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public HmError getError() {
        return error;
    }
}

package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;

/**
 * EventBus event for a third-party login answer: the error, the user id as reason, the user name
 * as detail and the user icon as hint.
 */
public class ErrorDetail {
    private HmError error;
    private String reason;
    private String detail;
    private String hint;

    public ErrorDetail(HmError error, String reason, String detail, String hint) {
        this.error = error;
        this.reason = reason;
        this.detail = detail;
        this.hint = hint;
    }

    public HmError getError() {
        return error;
    }

    public String getReason() {
        return reason;
    }

    public String getDetail() {
        return detail;
    }

    public String getHint() {
        return hint;
    }
}

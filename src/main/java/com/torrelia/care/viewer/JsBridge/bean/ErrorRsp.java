package com.torrelia.care.viewer.JsBridge.bean;

/**
 * Failure answer to the page: an error code and its message, sent as JSON.
 */
public class ErrorRsp {

    private int code;
    private String msg;

    public ErrorRsp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

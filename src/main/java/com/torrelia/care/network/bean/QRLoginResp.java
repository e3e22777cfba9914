package com.torrelia.care.network.bean;

/**
 * Answer of a QR sign-in; error is empty when the other client was signed in.
 */
public class QRLoginResp {

    private String error;

    public String getError() {
        return error;
    }
}

package com.torrelia.care.network.bean;

/**
 * Sent to a scanned sign-in QR code: the signed-in user's id and token.
 */
public class QRLoginReq {

    private String uid;
    private String token;

    public QRLoginReq(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}

/*
 * Plain stand-in for Getui's GTTransmitMessage (com.igexin.sdk.message), written for this build;
 * it is not the library. A pass-through message: the app's payload bytes.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}

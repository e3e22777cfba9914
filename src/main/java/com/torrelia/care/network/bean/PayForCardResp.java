package com.torrelia.care.network.bean;

/**
 * Answer of order/payforcard. code 1000 means the card was accepted for the device.
 */
public class PayForCardResp {

    private int code;

    public int getCode() {
        return code;
    }
}

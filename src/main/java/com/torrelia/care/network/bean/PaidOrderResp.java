package com.torrelia.care.network.bean;

/**
 * Answer of order/paidorder. code 1000 means the server found the order paid.
 */
public class PaidOrderResp {

    private int code;

    public int getCode() {
        return code;
    }
}

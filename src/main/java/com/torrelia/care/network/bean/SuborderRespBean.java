package com.torrelia.care.network.bean;

/**
 * Answer of order/suborder. code 1000 means the order was created and data describes it.
 */
public class SuborderRespBean {

    private int code;
    private SuborderRespData data;

    public int getCode() {
        return code;
    }

    public SuborderRespData getData() {
        return data;
    }
}

package com.ixvevan.client.bean;

/**
 * Extended properties of a DAC, kept as JSON in DacInfo's externProp (e.g. the outlet type).
 */
public class DACExtendProp {
    private int type; //OutLetType

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

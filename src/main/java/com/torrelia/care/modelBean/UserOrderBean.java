package com.torrelia.care.modelBean;

import org.litepal.crud.DataSupport;

/**
 * A payment made in the app and sent to the server for verification, kept (LitePal) until the
 * server confirms it; verified orders are deleted by their orderno.
 */
public class UserOrderBean extends DataSupport {
    private String deviceId;
    private int buyType;
    private String orderno;
    private String payedId;
    private String platform;

    public UserOrderBean(String deviceId, int buyType, String orderno, String payedId, String platform) {
        this.deviceId = deviceId;
        this.buyType = buyType;
        this.orderno = orderno;
        this.payedId = payedId;
        this.platform = platform;
    }
}

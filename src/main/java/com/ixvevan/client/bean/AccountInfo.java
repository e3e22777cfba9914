package com.ixvevan.client.bean;

/**
 * Account of the signed-in user, filled by the native user module.
 */
public class AccountInfo {
    private String userId;
    private String mobile;
    private String zone; //国家/地区区号

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}

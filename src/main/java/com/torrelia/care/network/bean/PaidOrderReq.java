/*
 * Request body for the order/paidorder call, holding the order number, payment ids and platform.
 */
package com.torrelia.care.network.bean;

public class PaidOrderReq {

    private String orderno;
    private String payedid;
    private String payedno;
    private String platform;

    /**
     * The empty constructor lets Gson and setter-based callers build the object.
     */
    public PaidOrderReq() {
    }

    /**
     * payedno stays null here, and the client's default Gson omits null fields, so it is left out
     * of the JSON unless set.
     */
    public PaidOrderReq(String orderno, String payedid, String platform) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPayedid() {
        return payedid;
    }

    public void setPayedid(String payedid) {
        this.payedid = payedid;
    }

    public String getPayedno() {
        return payedno;
    }

    public void setPayedno(String payedno) {
        this.payedno = payedno;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}

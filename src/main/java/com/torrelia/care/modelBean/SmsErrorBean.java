package com.torrelia.care.modelBean;

/**
 * The error text of an SMS verify-code request (JSON such as {"status":603,"detail":"..."}), read
 * by the screens that send codes; status is the service's error code.
 */
public class SmsErrorBean {
    private String status;

    public String getStatus() {
        return status;
    }
}

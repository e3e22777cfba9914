/*
 * Plain stand-in for the Google Play billing helper that the app calls as
 * com.android.vending.billing.util.a (its name in the callers), written for this build; it is not
 * that helper and reaches no billing service. It answers unpaid: the price query fails (message
 * -1 to the caller's handler) and a purchase ends with nothing bought (message 3, which closes the
 * wait dialog); the paid message (2) is never sent.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.util.List;

public class a {

    private Handler handler;

    public a(Activity activity, Handler handler) {
        this.handler = handler;
    }

    /** Would ask Google Play for the products' prices; there is no Google Play to ask. */
    public void initBilling(List<?> products) {
        handler.sendEmptyMessage(-1);
    }

    /** Would start Google Play's purchase of productId for the order; nothing is bought. */
    public void doGooglePay(String productId, String orderNo) {
        handler.sendEmptyMessage(3);
    }

    /** Would check the purchase that Google Play's screen returned; none was started. */
    public void verifyGooglePay(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        handler = null;
    }
}

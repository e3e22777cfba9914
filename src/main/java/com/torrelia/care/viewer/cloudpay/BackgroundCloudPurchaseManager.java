/*
 * Wraps CloudPurchaseManager so each UI step runs on the main thread and each network step runs on
 * a background executor. Every override either posts a Runnable to UiThreadExecutor with no delay
 * or queues a BackgroundExecutor.Task, and inside it calls the parent's version through
 * BackgroundCloudPurchaseManager.super. The parent calls these methods on itself, for example
 * showLoadingDialog from a network callback, so those calls dispatch here and move to the right
 * thread. Instances come only from create, which stores the given Context.
 */
package com.torrelia.care.viewer.cloudpay;

import android.content.Context;

import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderRespData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class BackgroundCloudPurchaseManager extends CloudPurchaseManager {

    private Context context;

    private BackgroundCloudPurchaseManager(Context context) {
        this.context = context;
        initBean();
    }

    public static BackgroundCloudPurchaseManager create(Context context) {
        return new BackgroundCloudPurchaseManager(context);
    }

    /**
     * Replaces the stored Context and runs initBean again.
     */
    public void updateContext(Context context) {
        this.context = context;
        initBean();
    }

    private void initBean() {
    }

    @Override
    void startGooglePay(final String googleKey) {
        // The task id is empty and the delay is 0 ms, so the call is only moved to the main
        // thread, not postponed.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified super call reaches the parent's implementation; a plain
                // startGooglePay() here would dispatch back to this override and keep posting
                // itself.
                BackgroundCloudPurchaseManager.super.startGooglePay(googleKey);;
            }
        }, 0L);
    }

    @Override
    void startWeixinPay(final SuborderRespData resp) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.startWeixinPay(resp);;
            }
        }, 0L);
    }

    @Override
    void startPaypalPay(final SuborderRespData order) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.startPaypalPay(order);;
            }
        }, 0L);
    }

    /**
     * Card and payment results are routed through here because the parent calls them from network
     * callbacks and Handlers.
     */
    @Override
    void onCardPayResult(final int code) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
               BackgroundCloudPurchaseManager.super.onCardPayResult(code);;
            }
        }, 0L);
    }

    @Override
    void onPaymentFinished(final boolean success, final int messageRes) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.onPaymentFinished(success, messageRes);;
            }
        }, 0L);
    }

    @Override
    void showLoadingDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.showLoadingDialog();;
            }
        }, 0L);
    }

    @Override
    void hideLoadingDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.hideLoadingDialog();;
            }
        }, 0L);
    }

    @Override
    void showToastRes(final int messageRes) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.showToastRes(messageRes);;
            }
        }, 0L);
    }

    @Override
    void showToastText(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BackgroundCloudPurchaseManager.super.showToastText(message);;
            }
        }, 0L);
    }

    @Override
    void createOrderAndPay(final PayInfoBean payInfo, final boolean isH5) {
        // Runs the parent's order creation on the background executor instead of on the caller's
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
             public void execute() {
                 try {
                     BackgroundCloudPurchaseManager.super.createOrderAndPay(payInfo, isH5);;
                 } catch (Throwable e) {
                     // Any Throwable from the parent goes to the default uncaught-exception
                     // handler rather than being lost inside the executor task.
                     Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                 }
             }
        });
    }

    /**
     * Card redemption follows the same pattern; the parent's later call to onCardPayResult goes
     * back to the main thread through the override above.
     */
    @Override
    protected void payForCard(final String coupon, final String deviceUid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BackgroundCloudPurchaseManager.super.payForCard(coupon, deviceUid);;
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The server confirmation also runs in the background, because the Google, Alipay and WeChat
     * handlers in the parent call it directly.
     */
    @Override
    void submitPaidOrder(final String orderId, final String googleSignature, final String platformName) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    BackgroundCloudPurchaseManager.super.submitPaidOrder(orderId, googleSignature, platformName);;
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}

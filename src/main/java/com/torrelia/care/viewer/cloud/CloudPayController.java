/*
 * Runs a payment presenter's hooks on the thread each one needs by overriding them and handing the
 * parent implementation to an AndroidAnnotations executor. The provider launches (Google, WeiXin,
 * PayPal), the loading dialog, its dismissal and every toast or result display are posted to the
 * UI thread. Order creation, card purchase and order verification run on a background task
 * instead, and any Throwable they raise is passed to the default uncaught-exception handler.
 * Instances come only from create, and the held Context can be swapped later with setContext.
 * Callers invoke the overridden methods as usual and the thread hop happens inside each one.
 */
package com.torrelia.care.viewer.cloud;

import android.content.Context;

import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderRespData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class CloudPayController
        extends CloudBuyPresenter {

    /**
     * Set by the constructor and replaced by setContext.
     */
    private Context context;

    /**
     * Private so the only way to build one is create.
     */
    private CloudPayController(Context context) {
        super();
        this.context = context;
        init();
    }

    public static CloudPayController create(Context context) {
        return new CloudPayController(context);
    }

    /**
     * Swaps the context for a new one and reruns init, as the constructor does.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }

    @Override
    void startGooglePay(final String keyHash) {
        // The call is handed to the UI thread with no delay, so the parent's version may run after
        // this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // The qualified super is needed inside the anonymous Runnable; a plain call would
                // reach this override again and post forever.
                CloudPayController.super.startGooglePay(keyHash);
            }
        }, 0);
    }

    @Override
    void startWeiXinPay(final SuborderRespData suborderInfo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.startWeiXinPay(suborderInfo);
            }
        }, 0);
    }

    @Override
    void startPayPal(final SuborderRespData payPalOrderInfo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.startPayPal(payPalOrderInfo);
            }
        }, 0);
    }

    @Override
    void showLoadingDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.showLoadingDialog();
            }
        }, 0);
    }

    @Override
    void dialogDismiss() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.dialogDismiss();
            }
        }, 0);
    }

    /**
     * The arguments are captured as final locals so the posted Runnable still sees them when it
     * runs.
     */
    @Override
    void showOrderToast(final boolean success, final int info) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.showOrderToast(success, info);
            }
        }, 0);
    }

    @Override
    void showPayforCardResult(final int result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.showPayforCardResult(result);
            }
        }, 0);
    }

    @Override
    public void showToast(final int stringCode) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.showToast(stringCode);
            }
        }, 0);
    }

    @Override
    public void showToast(final String tipString) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CloudPayController.super.showToast(tipString);
            }
        }, 0);
    }

    @Override
    void requestNewOrder(final PayInfoBean payInfoBean, final boolean cardPay) {
        // Network work goes to AndroidAnnotations' background executor with no delay, keeping it
        // off the UI thread; results come back through the UI-posting overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                // Any failure in the parent call is caught here rather than dying silently inside
                // the executor's thread.
                try {
                    CloudPayController.super.requestNewOrder(payInfoBean, cardPay);
                } catch (Throwable e) {
                    // Forwards the failure to the process-wide handler, tagged with the background
                    // thread it happened on.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    protected void buyCloudServiceWithCard(final String cardNumber, final String cardPassword) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CloudPayController.super.buyCloudServiceWithCard(cardNumber, cardPassword);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void verifyOrder(final String orderId, final String dueTime, final String productName) {
        // Verification follows the same background path and error forwarding as order creation.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    CloudPayController.super.verifyOrder(orderId, dueTime, productName);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Runs after every context assignment, from both the constructor and setContext.
     */
    private void init() {
    }

}

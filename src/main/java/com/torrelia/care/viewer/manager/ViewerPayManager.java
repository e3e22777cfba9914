package com.torrelia.care.viewer.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.bean.SuborderRespBean;
import com.torrelia.care.network.bean.SuborderRespData;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.callback.PayActionListener;
import com.torrelia.care.viewer.callback.PayFlowCallback;
import com.torrelia.care.viewer.callback.PayResultListener;
import com.torrelia.care.viewer.callback.SuborderListener;
import com.torrelia.care.viewer.cloud.payment.CloudOrderHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays for a cloud package of one camera from a native screen: makes the order (suborder) on the
 * web API and pays it through Google Play's billing helper, and asks the user what to do when a
 * payment fails or another package is wanted.
 */
public class ViewerPayManager {

    private static final String TAG = "ViewerPayManager";

    private final String deviceId;
    private final CloudOrderHandler orderHandler;
    private com.android.vending.billing.util.a googleBillingHelper;
    private String payChannel;

    private PayInfoBean payingBean;
    private SuborderRespData payingOrder;
    private PayResultListener payingListener;

    /**
     * The billing helper's answers: 2 paid, 3 the purchase ended with nothing bought.
     */
    private final Handler billingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PayResultListener listener = payingListener;
            if (listener == null) {
                return;
            }
            if (msg.what == 2) {
                payingListener = null;
                listener.onPaySuccess(payingOrder);
            } else if (msg.what == 3) {
                payingListener = null;
                listener.onPayCancel(payingBean);
            }
        }
    };

    public ViewerPayManager(Activity activity, String deviceId) {
        this.deviceId = deviceId;
        this.orderHandler = new CloudOrderHandler(activity, null);
    }

    /** The platform that pays for the package ("google", "alipay", ...), as the package names it. */
    public String resolveChannel(PayInfoBean bean) {
        return bean.getPlatform();
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String currentPayChannel() {
        return payChannel;
    }

    /**
     * Makes the package's order for the camera on the web API: its data, or the API's code (-1
     * when no answer came or the user has no token).
     */
    public void paySuborder(String deviceId, String payChannel, PayInfoBean bean, SuborderListener<SuborderRespData> listener) {
        SuborderReqBean request = orderHandler.createSuborder(deviceId, payChannel, bean.getPoid());
        if (request == null) {
            listener.onError(-1);
            return;
        }
        RetrofitClient.getInstance().getApiService().suborder(request).enqueue(new Callback<SuborderRespBean>() {
            @Override
            public void onResponse(Call<SuborderRespBean> call, Response<SuborderRespBean> response) {
                SuborderRespBean body = response.isSuccessful() ? response.body() : null;
                if (body == null) {
                    listener.onError(-1);
                } else if (body.getCode() == 1000 && body.getData() != null) {
                    listener.onSuccess(body.getData());
                } else {
                    listener.onError(body.getCode());
                }
            }

            @Override
            public void onFailure(Call<SuborderRespBean> call, Throwable t) {
                HmLog.e(TAG, "suborder failed: " + t);
                listener.onError(-1);
            }
        });
    }

    /**
     * Orders the package and pays it: Google Play packages through the billing helper; other
     * platforms are not paid from this screen (error -1).
     */
    public void startPay(Activity activity, PayInfoBean bean, PayResultListener listener) {
        String channel = resolveChannel(bean);
        setPayChannel(channel);
        paySuborder(deviceId, channel, bean, new SuborderListener<SuborderRespData>() {
            @Override
            public void onSuccess(SuborderRespData data) {
                if (!"google".equals(channel)) {
                    listener.onError(-1);
                    return;
                }
                if (googleBillingHelper == null) {
                    googleBillingHelper = new com.android.vending.billing.util.a(activity, billingHandler);
                }
                payingBean = bean;
                payingOrder = data;
                payingListener = listener;
                googleBillingHelper.doGooglePay(bean.getGoogle_key(), data.getOrderno());
            }

            @Override
            public void onError(int errorCode) {
                listener.onError(errorCode);
            }
        });
    }

    /** A failed payment: the user gives up, pays again, or chooses another package. */
    public void handlePayError(Activity activity, PayInfoBean bean, PayActionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_title)
                .setMessage(R.string.payment_failure_content)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel_btn, (dialog, which) -> listener.onCancel(bean))
                .setPositiveButton(R.string.retry_btn, (dialog, which) -> listener.onRetry())
                .setNeutralButton(R.string.select_other_way_add_label, (dialog, which) -> listener.onChangePackage())
                .show();
    }

    /** The user picks another of the packages, which is then paid. */
    public void choosePackage(Activity activity, List<PayInfoBean> packages, PayFlowCallback callback) {
        String[] items = new String[packages.size()];
        for (int i = 0; i < items.length; i++) {
            PayInfoBean bean = packages.get(i);
            items[i] = (bean.getCurrency_symbol() == null ? "" : bean.getCurrency_symbol()) + bean.getPrice();
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    PayInfoBean chosen = packages.get(which);
                    startPay(activity, chosen, new PayResultListener() {
                        @Override
                        public void onPaySuccess(SuborderRespData data) {
                            callback.onPaySuccess(data);
                        }

                        @Override
                        public void onPayCancel(PayInfoBean bean) {
                            callback.onPayCancel(bean);
                        }

                        @Override
                        public void onError(int errorCode) {
                            callback.onPayFailed(errorCode, chosen);
                        }
                    });
                })
                .setOnCancelListener(dialog -> callback.onPayCancel(null))
                .show();
    }
}

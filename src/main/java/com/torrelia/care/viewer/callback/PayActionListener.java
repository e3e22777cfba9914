package com.torrelia.care.viewer.callback;

import com.torrelia.care.network.bean.PayInfoBean;

/**
 * The user's choice after a failed payment: give up, pay again, or choose another package.
 */
public interface PayActionListener {

    void onCancel(PayInfoBean bean);

    void onRetry();

    void onChangePackage();
}

package com.torrelia.care.viewer.callback;

import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderRespData;

/**
 * End of choosing another cloud package and paying for it.
 */
public interface PayFlowCallback {

    void onPaySuccess(SuborderRespData data);

    void onPayCancel(PayInfoBean bean);

    void onPayFailed(int code, PayInfoBean cloudPackage);
}

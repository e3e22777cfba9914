package com.torrelia.care.viewer.callback;

import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderRespData;

/**
 * End of paying for one cloud package: paid (with its order), cancelled, or failed with a code.
 */
public interface PayResultListener {

    void onPaySuccess(SuborderRespData data);

    void onPayCancel(PayInfoBean bean);

    void onError(int errorCode);
}

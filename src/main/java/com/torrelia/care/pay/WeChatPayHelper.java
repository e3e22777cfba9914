/*
 * Starts a WeChat payment from server order data. It registers the order's app id with the WeChat
 * Open SDK, checks that the installed WeChat supports payment, then sends a PayReq filled from the
 * order fields.
 */
package com.torrelia.care.pay;

import android.content.Context;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.network.bean.SuborderRespData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {
    Context context;
    private IWXAPI wxApi;
    public static String appId; //微信的APPID

    public WeChatPayHelper(Context context) {
        this.context = context;
    }
        //调用微信支付签名接口
    public boolean pay(SuborderRespData data) {
        // Stored in a static field, so the id stays readable elsewhere after a payment has
        // started.
        appId = data.getAppid(); //获取APPID
        wxApi = WXAPIFactory.createWXAPI(context, data.getAppid());
        wxApi.registerApp(data.getAppid());

        // Returning false means WeChat is missing or below the required API level. Returning true
        // means only that the request was sent, not that the payment succeeded.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        // 支持支付的最低微信SDK版本
        boolean on = wxSdkVersion >= 570425345;
        //没有安装微信或者版本太低
        if (!on) {
            return false;
        }
        try {
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageValue();
            req.sign = data.getSign();
            wxApi.sendReq(req);
            return true;
        } catch (Exception e) {
            HmLog.e("PAY_GET", "异常：" + e.getMessage());
            return false;
        }
    }

}

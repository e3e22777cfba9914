/*
 * Prepares and confirms cloud-service orders for the signed-in user. createSuborder fills a
 * SuborderReqBean with the SDK's current user token, fixed app and company ids, the device id, the
 * platform and the current language. verifyPaidOrder sends the order numbers and account to the
 * server through Retrofit without waiting. On a successful response with code 1000 it calls one of
 * two hook methods and removes the local UserOrderBean rows for that order. The hook methods are
 * empty here and are public, so a subclass can override them.
 */
package com.torrelia.care.viewer.cloud.payment;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.care.network.bean.PaidOrderResp;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloudOrderHandler {
    private final static String TAG = "CloudHandler";
    private SharedPreferences preferences;
    Context context;

    public CloudOrderHandler(Context context, android.os.Handler handler) {
        this.context = context;
        preferences = context.getSharedPreferences("", context.MODE_PRIVATE);
    }

    public String getUserAccount() {
        // The account is stored encoded and decoded here; a missing key passes an empty string to
        // the decoder.
        return AccountCodec.decode(preferences.getString("useraccount", ""));
    }

    /**
     * Returns null when the SDK has no user token, so callers must check for null before sending
     * the request.
     */
    public SuborderReqBean createSuborder(String did,String platform,int poid){
        SuborderReqBean suborderReqBean = null;
        String token = HmSDK.getInstance().getUserToken();
        if (CommonUtils.isEmpty(token)) {
            HmLog.i(TAG, "requestNewOrder failed, token is null!!!");
        } else {
            suborderReqBean = new SuborderReqBean();
            suborderReqBean.setDid(did);
            suborderReqBean.setToken(token);
            suborderReqBean.setPoid(poid);
            suborderReqBean.setApp_id("YOUR_APP_ID");
            suborderReqBean.setCompany_id("YOUR_COMPANY_ID");
            // The language value from CommonUtils is sent as its decimal string form.
            String lang = String.valueOf(CommonUtils.getLanguage());
            suborderReqBean.setLanguage(lang);
            suborderReqBean.setPlatform(platform);
        }
        return suborderReqBean;
    }

    public void verifyPaidOrder(final String suborderno,final int type,String orderno,String order_id,String account){
        PaidOrderReq orderReq = new PaidOrderReq(orderno,order_id,account);

        Call<PaidOrderResp> call = RetrofitClient.getInstance().getApiService().paidOrder(orderReq);
        // enqueue returns at once, and the result arrives later in one of the two callbacks below.
        call.enqueue(new Callback<PaidOrderResp>() {
            @Override
            public void onResponse(Call<PaidOrderResp> call, Response<PaidOrderResp> response) {
                // A non-2xx response, an empty body or any code other than 1000 does nothing, so
                // the local order row stays in place.
                if(response.isSuccessful()) {
                    PaidOrderResp orderResp = response.body();
                    if(orderResp != null) {
                        if (orderResp.getCode() == 1000) {
                            //verified
                            if(type == 1001) {
                                onOrderSettled();
                            } else {
                                onOrderPaid(suborderno);
                            }
                            //delete the order from local database
                            DataSupport.deleteAll(UserOrderBean.class,"orderno = ?",orderno);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PaidOrderResp> call, Throwable t) {

            }
        });
    }

    /**
     * Hook called after the server confirms a paid order; it does nothing here.
     */
    public void onOrderPaid(String suborderno){

    }

    /**
     * Hook called after the server confirms an order of type 1001; it does nothing here.
     */
    public void onOrderSettled(){

    }
}

/*
 * WeChat opens this screen with an intent: onCreate builds the API client with the app id from
 * WeChatPayHelper and passes it that intent, onNewIntent passes later intents to the same client,
 * and the client calls back onReq or onResp here. Only payment responses become a broadcast, and
 * every response closes the screen.
 */
package com.torrelia.care.viewer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvevan.client.internal.HmLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrelia.care.pay.WeChatPayHelper;
import com.torrelia.care.viewer.utils.BroadcastActions;

/**
 * The screen WeChat returns to after a payment. It hands the payment's result code (0 paid, -1
 * failed, -2 cancelled) on as the com.torrelia.care.viewer.wxpay broadcast, extra "resultCode",
 * that the purchase screens wait for, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent relies on it, as that callback only reaches an instance that
     * has already been created.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatPayHelper.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the one that first launched
        // the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; this screen acts only on responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        HmLog.i("WXPayEntryActivity", "onResp type:" + resp.getType() + ",errCode:" + resp.errCode);
        // Responses of other types are only logged, but they still close the screen below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent(BroadcastActions.ACTION_WXPAY);
            result.putExtra("resultCode", resp.errCode);
            sendBroadcast(result);
        }
        finish();
    }
}

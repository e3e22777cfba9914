/*
 * Wraps the Google Play Billing client for one Activity so callers can query products, start
 * purchases, and acknowledge or consume purchases. initialize() builds the client, routes its
 * purchase updates to handlePurchaseResult, and opens the connection. The methods that touch the
 * client throw IllegalArgumentException until initialize() has run. Most of them call
 * startConnection() first whenever isServiceConnected is false. The launch methods store a
 * PurchaseCallback that handlePurchaseResult notifies later. The companion object hands out one
 * shared instance.
 */
package com.torrelia.care.viewer.cloud.googlePay.model

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import callback.PurchaseCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.s0_2
import com.ixvevan.client.internal.HmLog
import kotlin.jvm.JvmStatic

class GooglePayViewModle : ViewModel {
    private var activity: Activity? = null
    private var billingClient: BillingClient? = null
    private var isServiceConnected: Boolean = false
    /**
     * Holds the callback from the latest launch call; purchase updates go to whichever callback
     * was stored last.
     */
    private var listener: PurchaseCallback? = null
    private lateinit var playInfoList: List<GooglePlayInfo>
    private val tag = GooglePayViewModle::class.java.name

    constructor(activity: Activity) : super() {
        this.activity = activity
    }

    // 创建计费客户端并建立连接
    fun initialize(): GooglePayViewModle {
        // The update listener passes this instance, so later results reach the listener field set
        // by the launch methods.
        billingClient = BillingClient.newBuilder(activity!!)
            .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                handlePurchaseResult(this, billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()

        startConnection()
        return this
    }

    // 重新启动连接
    fun startConnection() {
        // A null client means initialize() has not run yet, and this throws before any connection
        // attempt.
        val client = billingClient ?: throw IllegalArgumentException("Please call init(); first!")
        client.startConnection(object : BillingClientStateListener { // 启动 Google Play 服务
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Either outcome is only logged; a failed setup is not retried here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    HmLog.i(tag, "onBillingSetupFinished==ok") ;

                } else {
                    HmLog.w(tag, "onBillingSetupFinished--error==" + billingResult.debugMessage + "====" + billingResult.responseCode);
                }
            }

            // Clearing the flag makes the next query, acknowledge, consume or launch call try
            // startConnection() again.
            override fun onBillingServiceDisconnected() {
//                断开连接
                isServiceConnected = false

                HmLog.d("mGooglePayViewModel", "mIsServiceConnected = $isServiceConnected")
            }


        })
    }

    //在Google Play Billing Library 中，通过 querySkuDetailsAsync() 方法可以查询指定商品的价格和详情等信息。
    fun querySkuDetails(type: String?, listener: SkuDetailsResponseListener?, skuList: List<String>) {
        val client =
            billingClient ?: throw IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!")

//        判断是否已连接
        if (!isServiceConnected) { // 没有连接上
            // startConnection() returns without waiting for setup, so the query below is sent in
            // the same call.
            startConnection();
        }
        // A null type or listener fails with NullPointerException from the !! operators.
        val params = SkuDetailsParams.newBuilder()
            .setType(type!!).setSkusList(skuList).build()

        client.querySkuDetailsAsync(params, listener!!)
    }

    fun queryPurchases(type: String?): List<Purchase>? {
        return  null
    }


    fun acknowledgePurchase2(purchase: Purchase, responseListener: AcknowledgePurchaseResponseListener?){
        val client = billingClient ?: throw IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");
        if(!isServiceConnected) {
            startConnection()
        }
        // Only purchases that are PURCHASED and not yet acknowledged go ahead. A pending or
        // already acknowledged purchase is skipped silently, and its listener is never called.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
        val  acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                   .build()

        // responseListener is only dereferenced inside the branch, so a null listener throws only
        // when an acknowledge is actually sent.
        client.acknowledgePurchase(acknowledgePurchaseParams, responseListener!!)}
    }

    /**
     * 校验用户是否支持某类型
     * @return true 支持，false 不支持
     */
    fun isFeatureSupported2(feature: String?): Boolean {
        val client = billingClient ?:
            throw IllegalArgumentException("isFeatureSupported(); error . Please call init(); first!")

        if (!isServiceConnected) startConnection()

        val responseCode = billingClient!!.isFeatureSupported(feature!!)

        // Any response code other than OK counts as unsupported, and its debug message is logged.
        return if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            true
        } else {
            Log.e(
                tag,
                "isFeatureSupported: isFeatureSupported = false , errorMsg : " + responseCode.debugMessage
            )
            false
        }
    }

    //    发起购买
    fun launchSkuDetailsFlow(details: SkuDetails?, listener: PurchaseCallback): BillingResult? {
        if (billingClient == null) {
            throw IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!")
        }
        // Replaces any earlier callback, so only this launch's caller is told of later results.
        this.listener = listener
//        启动连接
        if (!isServiceConnected) {
            startConnection()
        }
        // The returned BillingResult only reports whether the flow could start; the purchase
        // outcome arrives later through handlePurchaseResult.
        return billingClient!!.launchBillingFlow(
            activity!!,
            BillingFlowParams
                .newBuilder()
                .setSkuDetails(details!!)
                .build()
        )
    }

    fun launchBillingFlow2(skuDetails: ProductDetails, listener: PurchaseCallback): BillingResult? {
        if (billingClient == null) {
            throw IllegalArgumentException("launchBillingFlow(); error . Please call init(); first!")
        }
        this.listener = listener
//        启动连接
        if (!isServiceConnected) {
            startConnection()
        }
//        构建购买流程参数
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails)
                .build()
        )
        val billingFlowParams =BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        return billingClient!!.launchBillingFlow(activity!!,
            billingFlowParams)
    }

    fun acknowledgeToken(token: String?, responseListener:s0_2? ){
        val client =  billingClient ?: throw  IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!")
        client.p(token!!, responseListener!!)
    }
    //消耗
    fun consumePurchase(purchase:Purchase, responseListener: ConsumeResponseListener?){
        val client =  requireNotNull(billingClient){"consumeAsync(); error . Please call init(); first!"}

        if(!isServiceConnected){
            startConnection()
        }
        // Uses the same test as acknowledgement. For example, a purchase that isAcknowledged is
        // never consumed here, and the listener gets no call.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val  consumePurchase = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
                client.consumeAsync(consumePurchase, responseListener!!)
        }
    }
    //处理购买结果
    private fun handlePurchaseResult(modle: GooglePayViewModle, billingResult: BillingResult, purchases: List<Purchase>?){
        val myTag = tag
        // Success needs both an OK code and a non-null list. OK with a null list falls through to
        // onFailure, which receives the OK code.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
//            如果购买成功，则将购买结果传递给监听器进行处理
            modle.listener?.onPurchaseSuccess(purchases, "");
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

//            如果用户取消了购买请求，则调用监听器的取消方法进行处理。
            modle.listener?.onUserCanceled()

        } else {
//            如果出现其他状态码的情况，则调用监听器的错误处理方法，并将状态码作为参数传递给该方法进行处理。
            modle.listener?.onFailure(billingResult.responseCode)
        }
    }

    companion object {
        /**
         * Holds the shared instance; it stays bound to the Activity passed to the first successful
         * getOrCreateInstance call.
         */
        private var instance:GooglePayViewModle? = null
        @JvmStatic
        val statusOne: String = "1"
        @JvmStatic
        val statusZero: String = "0"
        @JvmStatic
        fun getOrCreateInstance(activity: Activity): GooglePayViewModle {
            if (instance == null) {
                synchronized(GooglePayViewModle::class.java) {
//                    加锁后再次检查，保证多线程下只创建一个实例
                    if (instance == null){
                        instance = GooglePayViewModle(activity)
                    }
                }
             }
//             返回已经创建的实例变量instance
            return instance!!
        }
    }

}

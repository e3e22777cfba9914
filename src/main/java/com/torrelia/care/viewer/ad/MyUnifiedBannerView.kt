/*
 * Wraps the SDK banner view so that each SDK banner callback is passed straight to the given
 * BannerAdListener. A no-ad result arrives as an SDK AdError and is forwarded as an AdErrorInfo,
 * and the init block turns refresh off as soon as the view is built.
 */
package com.torrelia.care.viewer.ad

import android.app.Activity

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 * 自定义Banner View，处理不同的Banner广告事件。
 * @property context 当前Activity的上下文。
 * @property posID 优量汇平台广告位ID。
 * @property listener Banner广告事件监听器。
 */
class MyUnifiedBannerView(context: Activity, posID: String, listener: BannerAdListener) :
    UnifiedBannerView(context, posID,object : UnifiedBannerADListener { // 注意：实例化时要声明为 object :
        override fun onNoAD(adError: AdError) {
            // Only the error code and message are copied, so listeners get an AdErrorInfo rather
            // than the SDK's own error type.
            var ad = AdErrorInfo(adError.errorCode, adError.errorMsg)
            listener.onAdError(ad)
        }

        override fun onADReceive() {
            listener.onADReceive()
        }

        override fun onADExposure() {
            listener.onADExposure()
        }

        override fun onADClosed() {
            listener.onADClosed()
        }

        override fun onADClicked() {
            listener.onADClicked()
        }

        override fun onADLeftApplication() {
            listener.onADLeftApplication()
        }

    }) {
    /**
     * 初始化方法。
     */
    init {
        // 设置Banner不自动刷新
        setRefresh(0)
    }
}

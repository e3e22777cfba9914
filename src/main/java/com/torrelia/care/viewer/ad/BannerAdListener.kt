package com.torrelia.care.viewer.ad

/**
 * Events of a MyUnifiedBannerView: the SDK's banner callbacks, with a load error as AdErrorInfo.
 */
interface BannerAdListener {

    fun onAdError(adError: AdErrorInfo)

    fun onADReceive()

    fun onADExposure()

    fun onADClosed()

    fun onADClicked()

    fun onADLeftApplication()
}

package com.torrelia.care.viewer.ad

/**
 * A banner ad's load error as MyUnifiedBannerView hands it on: the ad SDK's code and message.
 */
class AdErrorInfo(val errorCode: Int, val errorMsg: String?)

package com.android.now.tellato.core.advert

import com.synerix.android.basead3.ad.base.LoadedAd

/**
 * AdSuccess
 *
 * Wraps a successfully loaded [LoadedAd] object.
 *
 * 中文：广告加载成功结果，包含已加载的 [LoadedAd] 对象。
 */
data class AdSuccess(val ad: LoadedAd) : AdLoadResult() {
    /**
     * Renders as "Success(ad=…)" rather than the data class default that starts with "AdSuccess".
     */
    override fun toString(): String = "Success(ad=$ad)"
}

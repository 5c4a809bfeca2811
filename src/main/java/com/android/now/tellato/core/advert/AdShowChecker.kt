/*
 * Decides whether a placement's ad is blocked, using the show flags in AdShowConfig.showBeans, and
 * logs each decision to the s_ad section.
 */
package com.android.now.tellato.core.advert

import adcheck.AdCheckCallback
import adconfig.AdShowConfig
import applog.AnalyticsHub
import com.android.now.tellato.core.advert.config.AdShowBean
import com.synerix.android.basead3.ad.base.AdBase

class AdShowChecker : AdCheckCallback {

    fun isPlacementBlocked(adBase: AdBase?, placement: String): Boolean{
        var result = false
        // Every bean with a matching placement overwrites result, so among duplicates the last one
        // wins. Null beans or no match leave it unblocked.
        AdShowConfig.showBeans?.forEach {
            if(it.placement.equals(placement)){
                result = !it.isShow
            }
        }
        AnalyticsHub.logger
            .setSection("s_ad")
            .log {
                // The ad type appears in the log only when adBase is given.
                adBase?.let { adBase ->
                    "[AdChecker] show ${adBase.name} placement=$placement block=$result"
                } ?: "[AdChecker] show placement=$placement block=$result"
            }
        return result
    }

    val beans:List<AdShowBean> = emptyList()


}

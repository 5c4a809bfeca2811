/*
 * Shows a native ad inside the layout it inflates. The inflated root is kept as the ad container,
 * and once the view exists the activity-scoped HomeViewModel2 pager is reset before the ad
 * provider fills that container. Because the view model belongs to the activity, every screen
 * sharing it sees that reset. The other lifecycle callbacks only log under the s_ad tag.
 */
package com.android.now.shortdrama.ui.screens.main.foryou.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.now.shortdrama.R
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
import logging.AnalyticsHub
import ads.nativead.NativeAdProvider

class NativeAdFragment : Fragment() {
    var nativeAdView: NativeAdProvider? = null
    private var adContainer: ViewGroup? = null
    private val viewModel: HomeViewModel2 by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val logger = AnalyticsHub.logger
        logger.tag("s_ad")
        logger.debug { "创建视图 ${hashCode()}" }

        val view = inflater.inflate(R.layout.fragment_native_ad, container, false)
        // as? gives null when the layout root is not a ViewGroup, and loadNativeAd then does
        // nothing.
        adContainer = view as? ViewGroup
        return adContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logger = AnalyticsHub.logger
        logger.tag("s_ad")
        logger.info { "视图已创建 ${hashCode()}" }
        // Runs before the ad load on every view creation, so recreating the view resets the pager
        // again.
        viewModel.resetPager()
        logger.tag("s_ad")
        logger.debug { "准备加载广告" }
        loadNativeAd(adContainer)
    }


    private fun loadNativeAd(adContainer: ViewGroup?) {
        adContainer?.let { containerView ->
            val adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            // as? turns a provider of any other type into null, which skips populate instead of
            // throwing.
            val nativeProvider = AdManager.getAdInstance(adId, "") as? NativeAdProvider

            if (nativeProvider != null) {
                nativeProvider.populate(
                    containerView,
                    R.layout.layout_forfou_native_ad_content,
                    "NativeFeed"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val logger = AnalyticsHub.logger
        logger.tag("s_ad")
        logger.debug { "视图恢复 ${hashCode()}" }
    }

    override fun onPause() {
        super.onPause()
        val logger = AnalyticsHub.logger
        logger.tag("s_ad")
        logger.debug { "视图暂停" }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val logger = AnalyticsHub.logger
        logger.tag("s_ad")
        logger.info { "视图已销毁 ${hashCode()}" }
        nativeAdView = null
    }
}

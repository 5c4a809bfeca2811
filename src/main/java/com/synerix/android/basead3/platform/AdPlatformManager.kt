package com.synerix.android.basead3.platform

import android.os.Bundle
import android.os.SystemClock
import adinit.InitOptions
import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.core.advert.DramaAdComponentFactory
import com.android.now.tellato.core.advert.FallbackAdLoader
import com.synerix.android.admob3.platform.AdMobInitListener
import com.synerix.android.admob3.platform.AdMobPlatform
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.AdSdk
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.candidate.AdCandidates
import com.synerix.android.basead3.ump.UmpConsent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AnalyticsHub
import remoteconfig.RemoteConfigHolder
import adplatform.AdPlatform
import adnetwork.AdNetwork
import model.AdEarnedReward
import adconfig.AdShowConfig
import admodule.BasAdModule

/**
 * AdPlatformManager：广告平台基类
 * 负责：SDK 初始化、广告查找、回退判定、展示过滤与事件上报。
 */
abstract class AdPlatformManager(
    appAdModule: BasAdModule,
    /**
     * 组件提供器
     */
    val componentFactory: AdComponentFactory
) {

    // --- UMP (User Messaging Platform) Consent Management ---
    // 用于管理 GDPR/CCPA 等隐私合规同意流程
    val umpConsent: Lazy<UmpConsent?> = lazy(UmpInitializer(this))

    // --- Initialization & Configuration ---
    /** 初始化状态流 */
    val initialized = MutableStateFlow(false)

    /** 广告单元配置 */
    internal val adUnitEntries = appAdModule.adUnits.entries

    /** 广告显示规则配置 */
    val adShowConfig = lazy(RuleInitializer())

    /** 广告埋点上报*/
    val analytics = lazy(SecondaryRuleInitializer())

    /** 广告配置 */
    private val adConfig by lazy(AdvertProviderInitializer(this))

    /** 广告指标追踪 */
    internal val adTracker by lazy(CandidateChainInitializer(this))

    // --- Advanced Candidate Management ---
    val candidateManager: Lazy<AdCandidates?> = lazy(CandidateSelectorInitializer(this))

    // --- Ad Storage & Lifecycle ---
    val adCache = hashMapOf<String, Any>()
    private val pendingAds = hashMapOf<String, Any>()
    private val loadingAds = hashMapOf<String, Any>()
    val loadedUnits = linkedSetOf<Any>()

    /** 已获得的激励奖励流 */
    val adsFlow = MutableStateFlow<List<AdEarnedReward>>(emptyList())

    /** 偏好的聚合平台 */
    val preferAdMono: AdNetwork get() = AdNetwork.Admob

    /**
     * 根据广告单元 ID / Placement 获取广告实例：优先从候选广告中查找，其次从平台缓存中查找
     * @param adUnitId 广告单元 ID
     * @param placement 广告展示位置标识
     * @return 广告实例，找不到时返回 null
     */
    fun getAdInternal(adUnitId: String, placement: String): com.synerix.android.basead3.ad.base.AdManager? {
        val candidateAd = candidateManager.value?.pickAd(adUnitId, placement)
        if (candidateAd != null) {
            return candidateAd
        }
        // Throws ClassCastException unless this instance is an AdMobPlatform, so subclasses must
        // be AdMobPlatform for the cache lookup to work.
        return (this as AdMobPlatform).lazyAds.value?.get(adUnitId)
    }

    /**
     * 统一的回退判定（面向上层）：
     * - 仅在 AB 实验命中（A/B 分组）且为 Admob 平台时生效
     * - 若 adUnitId 在配置的回退列表中，返回预配置的回退广告；否则返回 null
     */
    fun shouldFallback(adUnitId: String): FallbackAdLoader? {
        // Throws ClassCastException unless the factory is a DramaAdComponentFactory.
        val factory = componentFactory as DramaAdComponentFactory
        // This holds whenever AdSdk.platform is non-null, so only the remote group and the
        // unit list decide the fallback.
        if ((if (AdSdk.platform != null) AdPlatform.Admob else null) == AdPlatform.Admob) {
            // 根据配置检查是否命中 A/B 实验
            val group = RemoteConfigHolder.fallbackGroup
            if ((group == "A" || group == "B") && factory.fallbackAdUnitIds.contains(adUnitId)) {
                return factory.fallbackAd
            }
        }
        return null
    }

    /**
     * 获取开屏广告：优先取第一个候选广告单元，否则从平台缓存中查找 AppOpen 类型的广告
     */
    fun getAppOpenAd(): com.synerix.android.basead3.ad.base.AdManager? {
        val candidates = candidateManager.value
        if (candidates != null) {
            // Only the first candidate unit is tried, with the fixed placement "OpenAd"; the other
            // candidate units are never checked here.
            val candidateAd = candidates.appOpenUnitIds().firstOrNull()?.let { candidates.pickAd(it, "OpenAd") }
            if (candidateAd != null) {
                return candidateAd
            }
        }
        return (this as AdMobPlatform).lazyAds.value?.values?.firstOrNull { it.adType == AdType.AppOpen }
    }

    // --- SDK State Management ---
    /** 初始化 MobileAds SDK @param options 初始化完成后预加载哪些类型的广告 */
    suspend fun initMobileAds(options: InitOptions) {
        // UMP 同意管理：不可请求广告时不初始化
        if (canRequestAds().not()) return
        // elapsedRealtime is monotonic, so changing the wall clock doesn't skew the result;
        // starting at 1000 with the callback at 1350 reports 350 ms.
        val startMs = SystemClock.elapsedRealtime()
        val onSuccess = InitCompletionAction(startMs, this, options)
        val platform = this as AdMobPlatform
        MobileAds.initialize(AppContextHolder.appContext, AdMobInitListener(onSuccess))
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(platform.testDeviceIds).build()
        )
    }

    /** 判断是否应该显示广告 */
    fun shouldShowAd(
        adId: String, adType: AdType, placement: String, cacheAd: Boolean,
    ): Boolean {
        // A missing ad config blocks every ad, even when AdManager is enabled.
        if (adConfig == null) return false
        // When enabled, the per-ad show rules below are skipped.
        if (AdManager.isEnabled()) return true
        if (cacheAd) {
            return adConfig.isPlacementBlocked(adType, placement)
        } else {
            // 按配置的展示规则判断：匹配到 isShow 的配置即不允许展示
            var isAllowShow = false
            // With no matching bean, or a null or empty list, the result stays false; one match
            // with isShow true stops the loop and forbids showing, whatever other matches say.
            val showBeans = AdShowConfig.showBeans
            if (showBeans != null) {
                for (bean in showBeans) {
                    if (bean.adId == adId) {
                        if (bean.isShow) {
                            isAllowShow = false
                            break
                        }
                        isAllowShow = true
                    }
                }
            }
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            logger.log { "shouldShowAd $isAllowShow $adId $adType $placement" }
            return isAllowShow
        }
    }


    /**
     * 日志/事件辅助
     */
    fun logEvent(eventName: String, adUnitId: String, placement: String) {
        // Without an ad cached or offered for this unit, no event is sent at all.
        val adType = getAdInternal(adUnitId, "")?.adType?.name ?: return

        if (eventName == "ad_start_to_show") {
            getAdInternal(adUnitId, "")
        }

        analytics.value.run {
            val bundle = Bundle().apply {
                putString("ad_platform", AdPlatform.Admob.name)
                putString("ad_type", adType)
                putString("unit_id", adUnitId)
                putString("placement", placement)
            }
            addDeviceParams(bundle)
            trackAdEvent(bundle, eventName)
        }
    }

    /**
     * 收集广告加载状态流
     */
    suspend fun collectAdFlow(
        action: suspend (String) -> Boolean,
    ) {
        // This suspends until the caller is cancelled, and because StateFlow keeps only the latest
        // value, a slow action can miss intermediate lists. action gets the first reward's type;
        // when it returns true the rewards are consumed.
        adsFlow.collect(NonEmptyListFilter(CandidateFlowCollector(action, this)))
    }


    /**
     * 判断是否可以请求广告
     */
    suspend fun canRequestAds(): Boolean {
        // Without a consent component, ad requests are always allowed.
        return umpConsent.value?.requestConsent() ?: true
    }
}

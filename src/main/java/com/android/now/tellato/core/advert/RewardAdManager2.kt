/*
 * Decides how to unlock a reward: it shows a rewarded ad if one can be shown, otherwise an
 * interstitial fallback, and otherwise reports failure through a single stored callback.
 * requestRewardAd is the runtime entry point. It stores the callback and shows an ad at once if
 * either ad is ready. If neither is ready, it sets loading and the LOADING state, loads both ads
 * on the main-dispatcher scope, and then returns to showRewardAd. preloadRewardAd warms both ads
 * in advance without any callback. The methods share the callback, the loading and unlockPending
 * flags, the state flow and the job handles.
 */
package com.android.now.tellato.core.advert

import ads.revenue.InterstitialUnlockController
import com.android.now.tellato.ui.screens.rewards.RewardsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/**
 * 激励广告管理器
 *
 * 职责：
 * 1) 预加载两个广告：激励（Rewarded） + 插屏兜底（Interstitial）；
 * 2) 优先展示激励广告；
 * 3) 若激励不可用但插屏可用，则展示插屏兜底。
 */
class RewardAdManager2 {

    /** 协程作用域 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val lazyResource = lazy {
        "s_RewardAdManager"
    }
    /** 插屏广告控制器（兜底） */
    private var interstitialAd: InterstitialUnlockController? = null

    /** 展示广告所用的 Activity */
    var activity: RewardsActivity? = null

    /**
     * 解锁完成回调
     */
    internal var callback: RewardManager.RewardCallback? = null

    /**
     * 广告加载/展示状态
     */
    val state = MutableStateFlow(UnlockStatus.IDLE)

    /**
     * 激励预加载协程
     */
    internal var preloadJob: Job? = null

    /**
     * 激励加载协程
     */
    private var loadJob: Job? = null

    /**
     * 激励展示协程
     */
    internal var unlockJob: Job? = null

    /**
     * 是否正在展示激励广告
     */
    internal var unlockPending: Boolean = false

    /**
     * 是否加载中（请求入口防抖）
     */
    internal var loading: Boolean = false


    /**
     * 解锁广告的加载超时（远程配置 unlock_ad_load_time_out）
     */
    internal val adLoadTimeout = lazy { (LogMessage(17).invoke() as Number).toLong() }

    /**
     * 预加载激励广告
     */
    fun preloadRewardAd() {
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "预加载激励广告" }

        // 已准备好则不再预加载
        if (hasAnyRewardAd()) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励/插屏广告已准备好，无需预加载" }
            return
        }

        // A running preload is left alone rather than restarted, so only a finished or cancelled
        // job is ever replaced below.
        if (preloadJob?.isActive == true) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励广告正在预加载中..." }
            return
        }

        // 启动预加载
        preloadJob?.cancel()
        // The loads run one after another: the interstitial load starts only once the rewarded
        // load returns. The results are only logged here, and no callback is involved.
        preloadJob = scope.launch {
            val rewardRes = AdManager.loadAd(RewardUnlock, "RewardUnlock")
            val interstitialRes = AdManager.loadAd(InterstitialUnlock, "InterstitialUnlock")
            logAdResults(this@RewardAdManager2, rewardRes, interstitialRes)
        }
    }

    /**
     * 展示激励广告（供外部调用）
     */
    fun showRewardAd() {

        // The rewarded ad wins whenever both ads qualify, and isAdAvailable requires the ad to be
        // both ready and allowed to show.
        if (isAdAvailable(RewardUnlock)) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "直接展示激励广告" }
            unlockReward()
            return
        }

        if (isAdAvailable(InterstitialUnlock)) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励不可用，兜底展示插屏" }

            showInterstitialAd()
            return
        }


        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "没有可用广告，直接返回失败" }

        // Clearing the callback after onFailed keeps this caller from being notified again by a
        // later outcome.
        callback?.onFailed()
        callback = null
    }

    /**
     * 展示插屏广告（兜底）
     */
    fun showInterstitialAd() {
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "展示插屏兜底" }

        // This is checked again because this public method can be called directly, not only from
        // showRewardAd.
        if (!isAdAvailable(InterstitialUnlock)) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "插屏不可用，直接失败返回" }

            callback?.onFailed()
            callback = null
            return
        }

        // The shown flag decides the outcome, and the state returns to IDLE in either case before
        // the callback is cleared.
        val listener = { shown: Boolean ->
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "插屏展示结束" }
            state.value = UnlockStatus.IDLE
            // A closed fallback earns the reward as the rewarded ad would; one that could not
            // show fails.
            if (shown) callback?.onClaimed() else callback?.onFailed()
            callback = null
        }

        // Any earlier controller is released first, so at most one interstitial controller is held
        // at a time.
        interstitialAd?.release()
        interstitialAd = null
        // Without a host Activity the request fails at once, and by then the previous controller
        // has already been released.
        val host = activity ?: run {
            callback?.onFailed()
            callback = null
            return
        }
        interstitialAd = InterstitialUnlockController(
            host,
            listener
        )
    }

    /**
     * 解锁激励（已加载则直接展示）
     */
    fun unlockReward() {
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "尝试解锁激励" }

        if (!isAdAvailable(RewardUnlock)) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励不可用，直接返回失败" }
            callback?.onFailed()
            callback = null
            return
        }

        // unlockPending stays true while the rewarded close is awaited. It is cleared when
        // awaitAdClosed returns, or right away in the not-loaded branch.
        unlockPending = true

        // 若已加载，直接展示
        if (AdManager.isAdLoaded(RewardUnlock, "RewardUnlock")) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励已加载，立即展示" }
            // The job is launched in a fresh MainScope instead of scope, so unlockJob is its only
            // handle, and requestRewardAd cancels it. This branch neither calls nor clears the
            // callback.
            unlockJob = MainScope().launch {
                AdManager.awaitAdClosed(RewardUnlock)
                unlockPending = false
            }
        } else {
            // 未加载 -> 按失败处理
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "激励未加载，直接失败返回" }

            unlockPending = false

            callback?.onFailed()
            callback = null
        }
    }



    /**
     * 请求并展示激励广告（运行时调用点）
     * - 若加载中防抖
     * - 若预加载可用：直接展示；激励不可用时兜底插屏
     * - 不可用 -> 进入加载态并开始加载
     */
    fun requestRewardAd(from: String,
                        callback: RewardManager.RewardCallback,
    ) {

        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.info { "请求激励广告，from=$from" }

        // While a load is in flight, a new request is dropped entirely: its callback is neither
        // stored nor invoked.
        if (loading) {
            AnalyticsHub.tag("s_RewardAdManager")

            AnalyticsHub.debug { "正在加载中，忽略本次请求，from=$from" }
            return
        }
        unlockJob?.cancel()
        // A previous request's callback that has not fired yet is replaced here and will not be
        // notified.
        this.callback = callback

        // 若预加载可用
        if (hasAnyRewardAd()) {
            AnalyticsHub.tag("s_RewardAdManager")
            AnalyticsHub.debug { "广告已可用，直接展示，from=$from" }
            showRewardAd()
            return
        }

        // 否则进入加载态
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "广告不可用，进入加载，from=$from" }

        // loading is set before the job launches, so requests arriving during the load hit the
        // guard above; only the load job resets it.
        loading = true
        state.value = UnlockStatus.LOADING
        this.callback?.onLoading()



        loadJob?.cancel()
        loadJob = scope.launch {
            val rewardRes = AdManager.loadAd(RewardUnlock, "RewardUnlock")
            val interstitialRes = AdManager.loadAd(InterstitialUnlock, "InterstitialUnlock")
            logAdResults(this@RewardAdManager2, rewardRes, interstitialRes)
            // Once both loads return, showRewardAd picks again. If neither ad became available,
            // the callback receives onFailed there.
            loading = false
            state.value = UnlockStatus.IDLE
            showRewardAd()
        }
    }


    companion object {

        private const val RewardUnlock = "ca-app-pub-0000000000000000/0000000001"

        private const val InterstitialUnlock = "ca-app-pub-0000000000000000/0000000002"

        /**
         * 是否存在可用的激励/插屏
         */
        fun hasAnyRewardAd(): Boolean {
            // This checks readiness only, not canShowAd. For example, an interstitial that is
            // ready but not allowed to show makes this true, yet showRewardAd then fails.
            return AdManager.isReady(RewardUnlock) ||
                    AdManager.isReady(InterstitialUnlock)
        }


        fun logAdResults(
            config: RewardAdManager2,
            rewardRes: AdLoadResult,
            interstitialRes: AdLoadResult
        ) {
            // Branch order matters: a rewarded success is logged even if the interstitial failed,
            // and an interstitial success is logged only when the rewarded load did not succeed.
            when {
                rewardRes is AdSuccess -> {
                    AnalyticsHub.tag("s_RewardAdManager")
                    AnalyticsHub.debug { "激励广告准备完成" }
                }
                interstitialRes is AdSuccess -> {
                    AnalyticsHub.tag("s_RewardAdManager")
                    AnalyticsHub.debug { "插屏广告准备完成（兜底）" }
                }
                else -> {
                    AnalyticsHub.tag("s_RewardAdManager")
                    AnalyticsHub.debug { "广告准备失败" }
                }
            }
        }

        /**
         * 某广告位是否已加载且可展示
         */
        fun isAdAvailable(adId: String): Boolean {
            // An ad counts as available only when it is ready and canShowAd also agrees.
            return AdManager.isReady(adId) && AdManager.canShowAd(adId, "", false)
        }


    }
}

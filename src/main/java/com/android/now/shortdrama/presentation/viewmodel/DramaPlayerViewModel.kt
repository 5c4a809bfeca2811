/*
 * Holds the playback and unlock state of one short-drama player screen as StateFlows and turns
 * player calls into unlock, history and ad work. initDrama (also reached through initPlayer,
 * setCurrentRecord and loadDrama) loads a DramaRecord and must run first. It sets the current
 * drama, episode and play time, then starts collecting the unlocked count, or sets it to
 * Int.MAX_VALUE for VIP users. The unlocked count is shared: isEpisodeUnlocked,
 * getUnlockTargetEpisode and getUnlockRange all read it, and the coin and ad unlocks extend it by
 * a configured episode count. The companion reads the reward price and history records and
 * rebuilds banner ads without needing an instance.
 */
package com.android.now.shortdrama.presentation.viewmodel

import adstate.AdLoadState
import admob.AdmobBannerAd
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.core.advert.AdItem
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.core.advert.UnlockType
import com.android.now.shortdrama.data.PreferenceDataHolder
import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.RewardResult
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import com.android.now.shortdrama.data.repository.network.UserInitRepository
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase
import com.android.now.shortdrama.domain.usecase.AdUnlockUseCase
import com.android.now.tellato.presentation.viewmodel.RewardUnlockFlow
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ss.ttvideoengine.Resolution
import exception.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import provider.UnlockEpisodeConfig
import provider.UseCaseProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 剧集播放页 ViewModel：
 * 1) 维护当前剧集播放状态（集数、播放时间、分辨率、播放速度等）
 * 2) 负责金币解锁、广告解锁及解锁范围计算
 * 3) 负责播放记录与广告刷新
 */
class DramaPlayerViewModel : ViewModel() {

    // 正在解锁的标记
    @Volatile
    var unlockingFlag = AtomicBoolean(false)

    // Repository & UseCases
    val adConfigUseCase: AdConfigUseCase = UseCaseProvider.provideAdConfigUseCase()

    // 自动解锁开关
    val autoUnlockFlow: StateFlow<Boolean> = AppPreferences.dataStore.data
        .map { it[PreferenceKeys.autoUnlockEpisode as androidx.datastore.preferences.core.Preferences.Key<Boolean>] ?: true }
        .catch { e ->
            Logger.e(e) { "自动解锁开关状态" }
            // A failed preference read is logged and the switch reads as on, the same value used
            // when the key is missing.
            emit(true)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    // 当前已解锁集数
    private val _dramaUnlockCountUI = MutableStateFlow(0)
    /**
     * Highest episode number counted as unlocked; isEpisodeUnlocked compares it directly with the
     * 1-based episode index, and VIP users get Int.MAX_VALUE.
     */
    val dramaUnlockCountUI = _dramaUnlockCountUI.asStateFlow()

    /**
     * 当前播放的集数，默认从1开始
     */
    private val _currentEpisodeIndex = MutableStateFlow(1)
    val currentEpisodeIndexFlow = _currentEpisodeIndex.asStateFlow()

    /**
     * 进入播放页时的起始集数
     */
    val startEpisodeIndex = MutableStateFlow(1)

    val targetEpisodeIndex = MutableStateFlow(1)

    /**
     * 下一个待解锁的集数
     */
    val nextLockedEpisode = MutableStateFlow(1)

    /**
     * 当前剧集的总集数
     */
    private val dramaTotalEpisode = MutableStateFlow(0)
    /**
     * Set only by initDrama from the drama's dramaCount; it stays 0 until then.
     */
    val dramaTotalEpisodeFlow = dramaTotalEpisode.asStateFlow()

    /**
     * 当前剧集播放到的时间点
     */
    private val dramaPlayTime = MutableStateFlow(0)
    /**
     * Seconds into the current episode, written by initDrama (clamped to at least 0) and by
     * updatePlayProgress; getDramaRecord saves it.
     */
    val dramaPlayTimeFlow = dramaPlayTime.asStateFlow()

    /**
     * 当前剧集的播放时长
     */
    val dramaPlayDuration = MutableStateFlow(0)

    // 正在播放的短剧详情
    private val _playingDrama = MutableStateFlow<DramaDetailData?>(null)
    /**
     * Unlike currentDrama, which only initDrama sets, this is also replaced by updatePlayProgress,
     * and setPlaySpeed keys its save off this one.
     */
    val playingDrama = _playingDrama.asStateFlow()

    /**
     * 分辨率、速度
     */
    private val playSpeedMode = MutableStateFlow(1.0f)
    val speedFlow = playSpeedMode.asStateFlow()
    private val resolutionMode = MutableStateFlow(Resolution.SuperHigh)
    /**
     * Starts at SuperHigh; only setResolution changes it.
     */
    val resolutionFlow = resolutionMode.asStateFlow()
    /** The speed state under the names the speed lambdas use. */
    val speedMutable: MutableStateFlow<Float> get() = playSpeedMode
    /**
     * Both getters return the same flow as speedFlow, so a write through either name changes the
     * speed every collector sees.
     */
    val speedController: MutableStateFlow<Float> get() = playSpeedMode

    // PlayerActivity 当前短剧详情
    private val _currentDrama = MutableStateFlow<DramaDetailData?>(null)
    val currentDrama = _currentDrama.asStateFlow()
    /**
     * Another name for currentDrama, not a separate copy.
     */
    val dramaDetailFlow get() = currentDrama

    val unlockUseCase: AdUnlockUseCase = UseCaseProvider.adUnlockUseCase

    init {
        MutableStateFlow(false)
    }

    /**
     * Reset to false by every initDrama; nothing else in this class reads or sets it.
     */
    val unlockHandled = AtomicBoolean(false)

    // 当前剧集已解锁集数的收集任务
    private var unlockCountJob: Job? = null

    /**
     * Only logs; coroutines in viewModelScope, unlockCountJob included, are cancelled by the
     * ViewModel framework, while saveHistory's GlobalScope write is not tied to that scope.
     */
    override fun onCleared() {
        Logger.tag("s_unlock")
        Logger.d { "onCleared" }
    }

    /**
     * 刷新已解锁集数，并更新下一个待解锁的集数
     */
    suspend fun updateNextLockedEpisode(): Int {
        // Uses the freshly fetched count, not the stored maximum: 5 unlocked episodes make episode
        // 6 the next locked one.
        val next = fetchUnlockedEpisodeCount() + 1
        nextLockedEpisode.value = next
        return nextLockedEpisode.value
    }

    /**
     * 根据当前剧集、集数与播放时间生成播放记录
     */
    fun getDramaRecord(): DramaRecord? {
        // The record pairs the drama from initDrama with the latest episode and play time that
        // updatePlayProgress wrote.
        if (currentDrama.value != null) {
            val drama = currentDrama.value!!
            return DramaRecord(drama, currentEpisodeIndexFlow.value, dramaPlayTimeFlow.value)
        }
        return null
    }

    /**
     * 读取当前剧集已解锁集数，并与本地值取最大值
     */
    suspend fun fetchUnlockedEpisodeCount(): Int {
        val drama = _currentDrama.value
        val unlockedCount = if (drama == null) {
            _dramaUnlockCountUI.value
        } else {
            // first() takes only the flow's current emission, so this call suspends once instead
            // of collecting.
            adConfigUseCase.getUnlockedEpisodeFlow(drama).first()
        }
        // The stored count never drops through this path, but the fetched value is returned even
        // when it is lower than the stored one.
        _dramaUnlockCountUI.value = maxOf(_dramaUnlockCountUI.value, unlockedCount)
        return unlockedCount
    }

    /**
     * 按解锁方式计算本次解锁到第几集
     */
    fun getUnlockTargetEpisode(unlockType: UnlockType): Int {
        val episodes = if (unlockType == UnlockType.COIN) UnlockEpisodeConfig.coinUnlockEpisodes
        else UnlockEpisodeConfig.adUnlockEpisodes
        // Counts from the stored unlocked count: with 5 unlocked and an ad batch of 2 episodes,
        // the target is episode 7.
        return _dramaUnlockCountUI.value + episodes
    }

    /**
     * 计算本次解锁的起始集数与显示文本
     */
    suspend fun getUnlockRange(unlockType: UnlockType): Pair<Int, String> {
        var unlockedCount = fetchUnlockedEpisodeCount()
        // Works backwards from the already extended count: with 10 unlocked and a batch of 3,
        // start = 10 - 3 + 1 = 8.
        val start = unlockedCount - (if (unlockType == UnlockType.COIN) UnlockEpisodeConfig.coinUnlockEpisodes
        else UnlockEpisodeConfig.adUnlockEpisodes) + 1
        // Only the returned first episode is clamped to 1; the text keeps the unclamped start.
        val first = maxOf(start, 1)
        val dramaCount = _currentDrama.value?.dramaCount ?: 0
        // A known episode total caps the end: in the example above, a 9-episode drama turns the
        // end 10 into 9.
        if (dramaCount > 0) {
            unlockedCount = minOf(dramaCount, unlockedCount)
        }
        // A one-episode range shows a single number, otherwise "start - end", such as "8 - 9".
        val text = if (unlockedCount == start) unlockedCount.toString() else "$start - $unlockedCount"
        Logger.tag("s_unlock")
        Logger.i { "unlockType=$unlockType, start=$start, end=$unlockedCount, first=$first" }
        return Pair(first, text)
    }

    /**
     * 根据播放记录初始化当前剧集状态
     */
    fun initDrama(dramaRecord: DramaRecord) {
        _currentDrama.value = dramaRecord.dramaDetail
        _playingDrama.value = dramaRecord.dramaDetail
        dramaTotalEpisode.value = dramaRecord.dramaDetail.dramaCount
        // Records may hold 0 or negative values; the episode is kept at least 1 and the play time
        // at least 0.
        _currentEpisodeIndex.value = dramaRecord.episodeIndex.coerceAtLeast(1)
        startEpisodeIndex.value = _currentEpisodeIndex.value
        dramaPlayTime.value = dramaRecord.playTimeSeconds.coerceAtLeast(0)
        val dramaDetail = dramaRecord.dramaDetail
        unlockHandled.set(false)
        // The previous drama's collector is cancelled so its emissions cannot overwrite the new
        // drama's unlocked count.
        unlockCountJob?.cancel()
        if (AdManager.isVip()) {
            // 会员直接解锁全部剧集
            Logger.tag("s_unlock")
            Logger.d { "vip, unlock all episodes" }
            // VIP users skip collecting, so this value stays until the next initDrama starts a
            // collector.
            _dramaUnlockCountUI.value = Int.MAX_VALUE
        } else {
            unlockCountJob = viewModelScope.launch(Dispatchers.IO) {
                adConfigUseCase.getUnlockedEpisodeFlow(dramaDetail).collect {
                    _dramaUnlockCountUI.value = it
                }
            }
        }
        // Runs next to the collector, so nextLockedEpisode may be computed before the collector's
        // first value arrives.
        viewModelScope.launch(Dispatchers.IO) {
            updateNextLockedEpisode()
        }
    }

    /**
     * 初始化播放页，并在速度就绪后回调
     */
    fun initPlayer(dramaRecord: DramaRecord, onSpeedInitCallBack: (Float) -> Unit) {
        // Nothing makes the speed callback below wait for this launch to finish.
        viewModelScope.launch(Dispatchers.Main) {
            initDrama(dramaRecord)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The callback gets whatever speed the state holds when this coroutine reads it.
            val speed = speedFlow.value
            withContext(Dispatchers.Main) {
                onSpeedInitCallBack(speed)
            }
        }
    }

    /**
     * 目标集是否已解锁
     */
    fun isEpisodeUnlocked(episodeIndex: Int): Boolean {
        // VIP users pass for any episode index, whatever the stored count.
        if (AdManager.isVip()) {
            Logger.tag("s_unlock")
            Logger.d { "vip, unlocked=${_dramaUnlockCountUI.value}" }
            Logger.tag("s_ad")
            Logger.d { "vip, skip ad" }
            return true
        }
        Logger.tag("s_unlock")
        Logger.d { "episode=$episodeIndex, unlocked=${_dramaUnlockCountUI.value}" }
        // Episode 7 is unlocked when the count is 7 or more.
        return _dramaUnlockCountUI.value >= episodeIndex
    }

    /**
     * 保存当前播放记录
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun saveHistory() {
        // GlobalScope keeps the write running after viewModelScope is cancelled; with no current
        // drama nothing is saved.
        GlobalScope.launch(Dispatchers.IO) {
            val record = getDramaRecord() ?: return@launch
            adConfigUseCase.saveDramaRecord(record)
        }
    }

    /** The player is being left: its current record is saved. */
    fun onExit() {
        saveHistory()
    }

    fun setResolution(resolution: Resolution) {
        resolutionMode.value = resolution
        Logger.tag("s_resolution")
        Logger.d { "resolution=$resolution" }
    }

    fun changeResolution(resolution: Resolution) = setResolution(resolution)
    fun setSpeed(speed: Float) = setPlaySpeed(speed)
    /** The player's names for initDrama, initPlayer and the saved record of a drama. */
    fun setCurrentRecord(dramaRecord: DramaRecord) = initDrama(dramaRecord)
    fun loadDrama(dramaRecord: DramaRecord, onSpeedInitCallBack: (Float) -> Unit) = initPlayer(dramaRecord, onSpeedInitCallBack)
    /**
     * A null id returns null without searching the history.
     */
    fun findSavedRecord(id: String?): DramaRecord? = id?.let { findDramaRecord(it) }
    /** Nothing in this view model keeps the activity the player hands it. */
    fun bindActivity(activity: android.app.Activity) = Unit

    /**
     * @param speed 播放速度
     */
    fun setPlaySpeed(speed: Float) {
        // The speed state is not written here; SpeedSaveLambda is handed the view model, speed and
        // id, and runs only when a drama with a non-null uniqueId is playing.
        val drama = playingDrama.value
        if (drama != null) {
            val uniqueId = drama.uniqueId
            if (uniqueId != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    com.android.now.tellato.presentation.viewmodel.SpeedSaveLambda(this@DramaPlayerViewModel, speed, uniqueId)()
                }
            }
        }
    }

    /**
     * 解锁目标集，正在解锁时忽略
     */
    fun unlockEpisode(episodeIndex: Int, unlockCallBack: UnlockCallBack) {
        // Only checks the flag; it is set and cleared through setUnlocking, setRewardLoading and
        // setPlaying.
        if (unlockingFlag.get()) {
            Logger.tag("s_unlock")
            Logger.i { "unlocking, ignore" }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Always a coin unlock, and the callback runs on the IO dispatcher.
            val result = unlockByCoin()
            unlockCallBack.onUnlockResult(episodeIndex, result)
        }
    }

    /**
     * 金币解锁，成功后保存已解锁集数
     */
    suspend fun unlockByCoin(): Result<RewardResult> {
        // With no drama from initDrama the unlock fails with an AppException instead of calling
        // the use case.
        val drama = _currentDrama.value
            ?: return Result.failure(AppException("init drama is null"))
        val targetEpisode = getUnlockTargetEpisode(UnlockType.COIN)
        Logger.tag("s_unlock")
        Logger.i { "unlock ${drama.uniqueId} to $targetEpisode" }
        val uniqueId = drama.uniqueId
        val dramaCount = drama.dramaCount
        // Passes the remote-config price, 50 when the config has none.
        val reward = getUnlockEpisodeReward()
        val result = unlockUseCase.unlockByCoin(uniqueId, targetEpisode, dramaCount, reward)
        // The target episode is saved locally only when the call succeeded and its RewardResult
        // reports success.
        if (result.isSuccess) {
            val rewardResult = result.getOrNull()
            if (rewardResult != null && rewardResult.success) {
                (adConfigUseCase.repository as DramaRepositoryImpl).localDataSource
                    .saveUnlockedEpisode(drama, targetEpisode)
            }
        }
        return result
    }

    /**
     * 按解锁方式解锁，成功后保存已解锁集数
     */
    suspend fun unlockByType(unlockType: UnlockType) {
        // Returns silently when no drama is loaded, and the caller gets no result.
        val drama = _currentDrama.value ?: return
        val targetEpisode = getUnlockTargetEpisode(unlockType)
        Logger.tag("s_unlock")
        Logger.i { "unlock ${drama.uniqueId} to $targetEpisode" }
        val uniqueId = drama.uniqueId
        val dramaCount = drama.dramaCount
        val result = unlockUseCase.unlockEpisode(uniqueId, targetEpisode, dramaCount)
        // Saved only for a successful result holding true; a failure or false leaves the local
        // record unchanged.
        if (result.isSuccess && result.getOrNull() == true) {
            (adConfigUseCase.repository as DramaRepositoryImpl).localDataSource
                .saveUnlockedEpisode(drama, targetEpisode)
        }
    }

    /**
     * 更新播放进度
     */
    fun updatePlayProgress(episodeIndex: Int, playTimeSeconds: Int, durationSeconds: Int, drama: DramaDetailData?) {
        Logger.tag("s_history")
        Logger.d { "episode=$episodeIndex, time=$playTimeSeconds, duration=$durationSeconds" }
        // Overwrites index and time without range checks, and getDramaRecord saves them as
        // written.
        _currentEpisodeIndex.value = episodeIndex
        dramaPlayTime.value = playTimeSeconds
        dramaPlayDuration.value = durationSeconds
        // A null drama keeps the previously playing drama.
        if (drama != null) {
            _playingDrama.value = drama
        }
    }

    fun setUnlocking(unlocking: Boolean) {
        // Shared by unlockEpisode's guard and its three setter names.
        unlockingFlag.set(unlocking)
    }

    /** The current episode, for the player screens that move it. */
    val currentIndex: MutableStateFlow<Int> get() = _currentEpisodeIndex

    /** The user's coin balance, as the app's preferences keep it. */
    val coinBalance = CoinBalance(
        AppPreferences.dataStore.data
            .map { it[PreferenceKeys.userCoins as androidx.datastore.preferences.core.Preferences.Key<Int>] ?: 0 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    )

    /**
     * Wraps the eagerly shared coin flow, which reads 0 before the preferences load and whenever
     * the key is missing.
     */
    class CoinBalance(val stateFlow: StateFlow<Int>)

    /** The unlocked range for a reward type: a coin unlock's for COIN, the ad unlock's otherwise. */
    suspend fun loadRewardStatus(rewardType: AdItem): Pair<Int, String> =
        getUnlockRange(if (rewardType == AdItem.COIN) UnlockType.COIN else UnlockType.AD)

    /**
     * Another name for setUnlocking, writing the same flag.
     */
    fun setRewardLoading(loading: Boolean) = setUnlocking(loading)

    /** Unlocks by [rewardType]: by coins for COIN, without coins (the ad unlock) otherwise. */
    suspend fun claimReward(rewardType: AdItem) =
        unlockByType(if (rewardType == AdItem.COIN) UnlockType.COIN else UnlockType.AD)

    fun toggleAutoUnlock() {
        EpisodeUnlockCheckLambda(this, 1).invoke()
    }

    /** Turns auto-unlock on or off (the unlock dialog's close turns it off). */
    fun setAutoUnlockEnabled(enabled: Boolean) {
        // autoUnlockFlow maps the same datastore, so this write reaches it without further calls.
        viewModelScope.launch { AppPreferences.putValue(PreferenceKeys.autoUnlockEpisode, enabled, "设置自动解锁开关") }
    }

    /** The coin price of one episode, as the unlock dialog's opener reads it. */
    fun fetchRewardValue(): Int = getUnlockEpisodeReward()

    /** The unlock is no longer running (the opener's name, when the dialog could not show). */
    fun setPlaying(playing: Boolean) = setUnlocking(playing)

    /**
     * A snapshot of the eager flow, 0 until preferences have been read.
     */
    fun getCoinBalance(): Int = coinBalance.stateFlow.value

    /** The unlocked count under the name UnlockDramaLambda posts to. */
    val unlockResult get() = _dramaUnlockCountUI

    /** The user as RewardUnlockFlow reads it: logged in once the uid login gave this device its ids. */
    val userState = UserState()

    class UserState {
        // Every read builds a new flow holding the identity check as it stands then; it does not
        // update later.
        val isLoggedIn: StateFlow<Boolean> get() = MutableStateFlow(UserInitRepository.isIdentityReady())
    }

    /** Unlocks episode [index] by coins when auto-unlock allows it, telling [callback] each step. */
    fun requestUnlock(index: Int, callback: UnlockCallback) {
        // RewardUnlockFlow runs on the IO dispatcher inside viewModelScope, so clearing the view
        // model cancels it.
        viewModelScope.launch(Dispatchers.IO) { RewardUnlockFlow(index, this@DramaPlayerViewModel, callback).run() }
    }

    companion object {

        /**
         * 远程配置中解锁单集的奖励值，默认 50
         */
        @JvmStatic
        fun getUnlockEpisodeReward(): Int {
            // Stays 50 when the config, its task list or a matching entry is missing.
            var reward = 50
            try {
                // Takes the first consumption task named "unlockEpisode"; later entries with that
                // name are ignored.
                val item = app.settings.RemoteConfigHolder.rewardCoinConfig.value?.consumptionTask
                    ?.firstOrNull { it.consumName == "unlockEpisode" }
                if (item != null) {
                    reward = item.consumCoins
                }
            } catch (e: Exception) {
                Logger.tag("s_Reward")
                Logger.e(e) { "read unlockEpisode reward failed" }
            }
            return reward
        }

        /**
         * 从播放历史中查找剧集记录
         */
        @JvmStatic
        fun findDramaRecord(id: String): DramaRecord? {
            // Returns the first history record whose drama has this uniqueId, or null when none
            // does.
            return PreferenceDataHolder.dramaHistory.value.firstOrNull {
                it.dramaDetail.uniqueId == id
            }
        }

        /**
         * 重新创建并加载横幅广告，并预加载其他广告
         */
        @JvmStatic
        fun reloadAds(context: Context) {
            // With no platform set, no banner is rebuilt, but the two preloads below still run.
            if (com.synerix.android.basead3.BaseAd.platform != null) {
                val banners = AdManager.bannerAds
                if (banners != null) {
                    for (banner in banners) {
                        // Null entries and, below, a null platform skip just that banner.
                        if (banner == null) continue
                        val platform = com.synerix.android.basead3.BaseAd.platform ?: continue
                        val adType = com.synerix.android.basead3.ad.base.AdType.Banner
                        // A banner for which the platform's shouldShowAd returns true is left as
                        // it is.
                        if (platform.shouldShowAd("ca-app-pub-0000000000000000/0000000001", adType, "", false)) {
                            continue
                        }
                        // Each banner is cast to AdmobBannerAd, so another banner type throws
                        // ClassCastException here.
                        val admobBanner = banner as AdmobBannerAd
                        admobBanner.adView?.destroy()
                        com.synerix.android.basead3.ad.banner.BannerAdBase.removeAdView(banner)
                        banner.adView = null
                        // The old view is destroyed and detached, and the state is reset to Idle
                        // before a new view is attached.
                        banner.stateFlow?.value = AdLoadState.Idle
                        val view = AdView(context)
                        view.adUnitId = "ca-app-pub-0000000000000000/0000000001"
                        view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        view.adListener = com.google.ads.mediation.e_2(view, admobBanner)
                        view.onPaidEventListener = androidx.compose.foundation.text.r2_2(10, view, admobBanner)
                        val config = admobBanner.bannerSize
                        // Sizes are passed in dp, rounded from pixels: a screenWidth of 1080 at
                        // density 2.75 gives 1080 / 2.75 + 0.5 ≈ 393.2, truncated to 393.
                        val adSize = if (config.format == com.synerix.android.basead3.ad.banner.AdFormat.MREC) {
                            AdSize.getInlineAdaptiveBannerAdSize(
                                (config.screenWidth / Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                                (admobBanner.getAdHeight() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            )
                        } else {
                            // Non-MREC banners get an anchored adaptive size from the width alone.
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                context,
                                (config.screenWidth / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            )
                        }
                        view.setAdSize(adSize)
                        // The new view starts hidden.
                        view.visibility = View.GONE
                        banner.adView = view
                        val currentPlatform = com.synerix.android.basead3.BaseAd.platform
                        // Reads as (platform set and shouldShowAd) or no view; the view was just
                        // attached, so in practice only shouldShowAd returning true skips the
                        // load.
                        if (currentPlatform != null &&
                            currentPlatform.shouldShowAd("ca-app-pub-0000000000000000/0000000001", adType, "", false) ||
                            banner.adView == null
                        ) {
                            continue
                        }
                        // Loading runs on the banner's own main dispatcher, not in the caller's
                        // thread.
                        banner.mainDispatcher.launch {
                            with(com.synerix.android.basead3.ad.banner.LoadBannerAction(banner, false)) { invoke() }
                        }
                    }
                }
            }
            // Runs on every call, whether or not any banner was rebuilt.
            AdManager.preloadAd("ca-app-pub-0000000000000000/0000000002", "")
            AdManager.preloadAd("ca-app-pub-0000000000000000/0000000003", "")
        }
    }
}

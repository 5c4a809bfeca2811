/*
 * Keeps app-wide state for the recommend and reward features as a singleton of state flows the UI
 * can observe, and runs its work on a background IO scope. On creation it loads the reward
 * position from stored preferences. On each language emission it prefetches recommend ids from
 * remote config, reusing a cached RecommendGroups when the config hashes the same. pickRecommend
 * chooses the first unwatched launch drama, preloads its cover and raises rewardShown when
 * preferences still allow it. loadRecommendPage serves five-item pages of launch or exit dramas,
 * rotating the page by a stored show count.
 */
package com.android.now.tellato.data

import app.AppContext
import coil3.request.ImageRequest
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.repository.drama.ShortPlayRepository
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.utils.ImageLoaderProvider
import config.RemoteConfig
import imagerequest.applyDefaults
import listfactory.StableLists
import logging.Logging
import recommend.RecommendGroups
import recommend.groups
import storage.KeyValueStore
import uimodel.StableList

import java.security.MessageDigest

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object PreferenceStore {
    /**
     * SupervisorJob keeps a failure in one launched task, such as loadRewardStatus, from
     * cancelling the others, such as the language collector.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keyed by the MD5 hex of the recommend id config built in prefetchRecommend; on a hit,
     * prefetchRecommend picks from the cached groups instead of fetching.
     */
    val resultCache = LinkedHashMap<String, RecommendGroups>()
    val _currentRecommend = MutableStateFlow<DramaDetailData?>(null)
    val currentRecommend = _currentRecommend.asStateFlow()
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    val _rewardShown = MutableStateFlow(false)
    val rewardShown = _rewardShown.asStateFlow()

    private val _coverLoading = MutableStateFlow(false)
    private val _coverLoadTime = MutableStateFlow(0L)
    val coverLoadTime = _coverLoadTime.asStateFlow()
    val pendingDramas = MutableStateFlow<List<DramaDetailData>>(emptyList())
    private val _selectedDrama = MutableStateFlow<DramaDetailData?>(null)
    val selectedDrama = _selectedDrama.asStateFlow()
    val lastDrama = MutableStateFlow<DramaDetailData?>(null)
    /**
     * Reward position; 1 is the value at start, on a -1 result and on any error in
     * loadRewardStatus.
     */
    private val _rewardState = MutableStateFlow(1)

    /**
     * Emits a (position, drama) pair whenever the reward position or lastDrama changes; both are
     * state flows, so a collector gets a pair at once.
     */
    val rewardStatus = combine(_rewardState, lastDrama) { position, drama -> position to drama }

    /**
     * Each repository is created on first access and keyed by its scene name; loadRecommendPage
     * reads the launch and exit ones.
     */
    val advertConfig by lazy { ShortPlayRepository("advert") }
    val rewardRepo by lazy { ShortPlayRepository("reward") }
    val detailRepo by lazy { ShortPlayRepository("detail") }
    val coverRepo by lazy { ShortPlayRepository("cover") }
    val launchRepository by lazy { ShortPlayRepository("launch") }
    val exitRepository by lazy { ShortPlayRepository("exit") }

    init {
        // Runs on IO without blocking object creation; until it completes, rewardStatus reports
        // position 1.
        scope.launch { loadRewardStatus() }
        // The recommend ids in remote config are by language: fetched again for each language.
        scope.launch { com.android.now.tellato.utils.LanguageManager.currentLanguage.collect { prefetchRecommend("language") } }
        scope.launch { }
        scope.launch { }
    }

    /**
     * Returns true for the even group. The last character of the custom user id counts as its
     * digit value or, for any other character, its uppercase code minus 64, so 'b' gives 2 (true)
     * and '7' gives 7 (false). An empty id or any thrown error also gives true.
     */
    fun computeAnimeBucket(): Boolean {
        return try {
            var isEven = true
            if (KeyValueStore.getString("app_custom_user_id").isNotEmpty()) {
                val uid = KeyValueStore.getString("app_custom_user_id")
                val last = uid.last()
                val raw = if (last.isDigit()) last.digitToInt() else last.uppercaseChar().code - 64
                val group = if (raw % 2 == 0) 0 else 1
                isEven = group % 2 == 0
                val log = Logging.logger
                log.tag("s_Anime")
                log.info { "group=$group, even=$isEven" }
            }
            isEven
        } catch (_: Throwable) { true }
    }

    /**
     * Stores the value d_2.p returns for the record's check-in number and time, treating -1 and
     * any exception as position 1.
     */
    suspend fun loadRewardStatus() {
        try {
            val log = Logging.logger
            log.tag("s_Reward")
            log.debug { "reward" }
            val cfg = AppPreferences.getRewardRecord()
            // Maps checkInNumber onto 1..7 for checkInNumber ≥ 1, e.g. 9 → 2. This value is only logged.
            val today = (cfg.checkInNumber - 1) % 7 + 1
            val time = cfg.checkInTimeStamp
            log.tag("s_Reward")
            log.debug { "today=$today, time=$time" }

            val info = com.bumptech.glide.d_2.p(cfg.checkInNumber, time)
            log.tag("s_Reward")
            log.info { "position=$info" }

            if (info == -1) {
                log.tag("s_Reward")
                log.debug { "none" }
                _rewardState.value = 1
            } else {
                _rewardState.value = info
            }
            log.tag("s_Reward")
            log.debug { "done" }
        } catch (e: Exception) {
            val log = Logging.logger
            log.tag("s_Reward")
            log.error(e) { "failed" }
            _rewardState.value = 1
        }
    }

    /**
     * Sets currentRecommend to the first launch drama whose uniqueId is not in the watched ids, or
     * to null when the group is missing or every drama is watched; only a non-null pick goes on to
     * checkAndShowReward.
     */
    suspend fun pickRecommend(data: RecommendGroups) {
        val launch = data.groups["launch"]?.toList()
        val log = Logging.logger
        log.tag("s_Recommend")
        log.info { "launch=$launch" }

        // 获取已看过的短剧 ID 列表
        val watchedIds = AppPreferences.getWatchedDramaIds()
        log.tag("s_Recommend")
        log.debug { "watched=$watchedIds" }
        val picked = launch?.firstOrNull { !watchedIds.contains(it.uniqueId) }
        log.tag("s_Recommend")
        log.info { "picked=$picked" }
        _currentRecommend.value = picked
        log.tag("s_Recommend")
        log.debug { "picked" }

        if (picked != null) {
            checkAndShowReward(picked)
        }
    }

    /**
     * Preferences are read before and again after the cover preload, because the preload suspends;
     * rewardShown is set even when the preload returns false.
     */
    suspend fun checkAndShowReward(data: DramaDetailData) {
        val log = Logging.logger
        if (!AppPreferences.shouldShowRecommend()) {
            log.tag("s_Recommend")
            log.debug { "skip" }
            return
        }
        log.tag("s_Recommend")
        log.info { "check" }

        data.preloadCover()
        log.tag("s_Recommend")
        log.info { "loaded" }
        if (AppPreferences.shouldShowRecommend()) {
            log.tag("s_Recommend")
            log.info { "show" }
            _rewardShown.value = true
        } else {
            log.tag("s_Recommend")
            log.debug { "skip" }
        }
    }

    /** 预加载封面 */
    suspend fun DramaDetailData.preloadCover(): Boolean {
        val log = Logging.logger
        try {
            // _coverLoading is reset in finally, so it returns to false on success, on failure and
            // on an exception.
            _coverLoading.value = true
            log.tag("s_Recommend")
            log.debug { "preload $uniqueId" }
            val start = System.currentTimeMillis()
            val url = ImageRequest.Builder(AppContext.get()).apply {
                data(coverProxyOrigin)
                applyDefaults()
            }.build()

            val result = ImageLoaderProvider.getImageLoader().execute(url)
            // A failed load with no image returns false without throwing; only thrown exceptions
            // reach the catch.
            val success = result.image != null
            val duration = System.currentTimeMillis() - start
            if (success) {
                log.tag("s_Recommend")
                log.debug { "$uniqueId loaded in ${duration}ms" }
            } else {
                log.tag("s_Recommend")
                log.info { "$uniqueId failed after ${duration}ms" }
            }
            return success
        } catch (e: Exception) {
            log.tag("s_Recommend")
            log.error(e) { "$uniqueId preload failed" }
        } finally {
            _coverLoading.value = false
        }
        return false
    }

    /**
     * launch/exit 推荐短剧分页
     */
    fun loadRecommendPage(pageIndex: Int, dramaId: String): StableList<DramaDetailData> {
        val log = Logging.logger
        log.tag("s_Recommend")
        log.info { "dramaId=$dramaId, pageIndex=$pageIndex" }

        // 1. 从推荐仓库取出 DramaDetailData 列表
        val repository = when (pageIndex) {
            1 -> launchRepository
            2 -> exitRepository
            else -> null
        }
        // Any pageIndex other than 1 or 2 has no repository, so the list is empty and the method
        // returns no page below.
        val dramas: List<DramaDetailData> = repository?.state?.value?.items?.map { it.data } ?: emptyList()

        // 空检查：只有真正没数据时才触发预加载
        if (repository != null && dramas.isEmpty()) {
            // The load is triggered, but this call still sees the empty list and returns no page;
            // a later call reads whatever the repository state then holds.
            repository.load(true)
        }

        // runBlocking holds the calling thread until the stored show count is read; totalPages
        // holds that count, not a number of pages.
        val totalPages = runBlocking(EmptyCoroutineContext) {
            AppPreferences.getRecommendShowCount(pageIndex)
        }.toInt()
        log.tag("s_Recommend")
        log.warn { "count=$totalPages" }

        // Only full pages of five count: 12 dramas give 2 pages, and fewer than 5 give none.
        val dataSize = dramas.size / 5
        if (dataSize == 0) {
            log.tag("s_Recommend")
            log.warn { "not enough dramas: $dramas" }
            return StableLists.of<DramaDetailData>(emptyList())
        }

        // 缓存页数
        if (pageIndex == 1) {
            launchPageCount = dataSize
        } else {
            exitPageCount = dataSize
        }

        // 2. 计数值对总页数取余得到当前页
        val index = totalPages % dataSize

        // 4. 截取当前页的数据
        val start = index * 5
        // With 12 dramas and a count of 5, index = 5 % 2 = 1, so start is 5 and end is 10; items
        // 10 and 11 fall in no page.
        val indexEnd = index + 1
        val end = indexEnd * 5
        val list = if (end <= dramas.size) {
            dramas.subList(start, end)
        } else {
            dramas.subList(start, dramas.size)
        }

        log.tag("s_Recommend")
        log.debug { "pageIndex=$pageIndex, count=$totalPages, pages=$dataSize, page=$index, list=$list" }
        return StableLists.of(list)
    }

    /**
     * Defaults until loadRecommendPage stores the number of full pages for launch or exit.
     */
    var launchPageCount = 4
    var exitPageCount = 4
    /**
     * The from argument is only logged; what happens depends only on the two remote config id
     * lists.
     */
    fun prefetchRecommend(from: String) {
        val scenarios = mapOf(
            "launch" to RemoteConfig.getList(9, "drama_launch_recommend_short_ids_v2"),
            "exit" to RemoteConfig.getList(18, "drama_exit_recommend_short_ids_v2")
        )
        val log = Logging.logger
        log.tag("s_Recommend")
        log.debug { "from=$from" }

        // Sorting by key fixes the order as "exit:ids|launch:ids", so the same lists always give
        // the same hash.
        val joined = scenarios.entries
            .sortedBy { it.key }
            .joinToString("|") { it.key + ":" + it.value.joinToString(",") }
        // 配置内容的 MD5 作为缓存键
        val digest = MessageDigest.getInstance("MD5").digest(joined.toByteArray(Charsets.UTF_8))
        var hash = ""
        for (b in digest) {
            // %02x on a Byte prints its unsigned value in two digits, so the hash is 32 hex
            // characters.
            hash += String.format("%02x", b)
        }
        log.tag("s_Recommend")
        log.debug { "hash=$hash" }

        val cached = resultCache[hash]
        if (cached != null) {
            // A cache hit skips fetching; the pick still runs on the IO scope, so this method
            // returns before it finishes.
            scope.launch { pickRecommend(cached) }
            return
        }

        // On a miss, the scenario lists and their hash go to RecommendFetchContinuation on the IO
        // scope.
        scope.launch { RecommendFetchContinuation(scenarios, hash).run() }
    }

    private val adEnabled = MutableStateFlow(true)

    val adEnabledFlow = adEnabled.asStateFlow()
    /**
     * Kotlin runs init blocks and property initializers in textual order, so this block runs after
     * adEnabled and every field above it is set.
     */
    init {
        scope.launch { RewardInitAction().run() }
    }
}

/*
 * Backs the For You feed. Construction logs entry, sets a title mapper and starts two background
 * coroutines. checkAccess starts a page fetch only when both SDKs are ready and nothing is
 * loading. handleVideos turns fetched models into feed items inside forYouState and publishes a
 * snapshot of them. Loading and error flags live in uiState, while the feed lives in forYouState,
 * whose item list is edited in place and then copied out.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContextHolder2
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.repository.SdkInitStatus
import com.android.now.shortdrama.data.repository.network.DramaTitleMapper
import com.android.now.tellato.data.repository.reward.LogAction
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase
import com.android.now.shortdrama.ui.screens.main.foryou.FeedAdItem
import com.android.now.shortdrama.ui.screens.main.foryou.FeedItem
import com.android.now.shortdrama.ui.screens.main.foryou.FeedPlaybackTracker
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouPlayerHolder
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouState
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.ui.screens.drama.AdLogMessage
import ads.revenue.LazyValueFactory
import db.AdData
import com.android.now.tellato.presentation.viewmodel.CollectFlowForever
import com.android.now.tellato.presentation.viewmodel.FetchPageCoroutine
import com.android.now.tellato.presentation.viewmodel.PersistTabCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking2.AnalyticsHub

class HomeViewModel2 : ViewModel() {
    var isFirstLoad: Boolean = true
    val useCase: AdConfigUseCase = AppContextHolder2.getDramaUseCase()
    val forYouUiState = MutableStateFlow(ForYouUiState())
    val uiState: StateFlow<ForYouUiState> = forYouUiState
    val forYouState: ForYouState = ForYouState()
    private val forYouFeed = forYouState.items
    private val loadingState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = loadingState.asStateFlow()
    var isLoading: Boolean = false
    var page: Int = 1
    /** Whether the For You guide animation was already shown, read from the preferences at start. */
    val guideState = MutableStateFlow(false)
    /** The feed's pages as last published, which the page's adapter shows. */
    val dramas: StateFlow<List<FeedItem>> get() = forYouState.mutableItems
    /** Whether the last page fetched said more follow (stored in isFirstLoad by the page fetches). */
    val hasMore: Boolean get() = isFirstLoad
    val playbackTracker = FeedPlaybackTracker()

    /** The page calls this when it is created; the set-up runs at construction (init). */
    fun initialize() = Unit

    init {
        forYouState.titleMapper = DramaTitleMapper(2)
        AnalyticsHub.v("s_forYou")
        AnalyticsHub.u(LogAction(18))

        // Both coroutines run on IO inside viewModelScope, so each starts once per ViewModel and
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { CollectFlowForever(this@HomeViewModel2)() }
        viewModelScope.launch(Dispatchers.IO) { PersistTabCoroutine(this@HomeViewModel2)(this) }
    }

    fun checkAccess() {
        val flow = forYouUiState
        AnalyticsHub.v("s_forYou")
        AnalyticsHub.s(LogAction(19))
        val value = DramaResControl.initStateFlow.value
        // SDK readiness is checked before the loading flag. Until both statuses are INITIALIZED,
        // the call only marks the state as loading and clears the error, and no fetch starts.
        if (value.byteStatus != SdkInitStatus.INITIALIZED || value.jowoStatus != SdkInitStatus.INITIALIZED) {
            AnalyticsHub.v("s_forYou")
            AnalyticsHub.w(LogAction(20))
            flow.value = flow.value.copy(isLoading = true, error = null)
            return
        } else if (flow.value.isLoading) {
            AnalyticsHub.v("s_forYou")
            AnalyticsHub.s(LogAction(21))
            return
        } else {
            flow.value = flow.value.copy(isLoading = true, error = null)
            // Loading is set before the launch, so a call that arrives before the fetch runs is
            // stopped by the branch above.
            viewModelScope.launch(Dispatchers.IO) { FetchPageCoroutine(this@HomeViewModel2, 1, 20)(this) }
            return
        }
    }

    fun handleVideos(videos: List<ShortPlayModel>) {
        val state = forYouState
        // An empty video list in uiState marks a refresh, and the feed is rebuilt from this batch.
        // Otherwise the batch is appended after the existing items.
        if (uiState.value.videos.isEmpty()) {
            AnalyticsHub.v("s_ad")
            AnalyticsHub.s { "refresh reset start: ${videos.size}" }
            state.videos = videos
            val items = state.feedItems
            val hasAd = items.any { it is FeedAdItem }
            if (hasAd) {
                // Keep ad slots in place and refill the video slots in order
                val list = ArrayList<FeedItem>()
                var videoIndex = 0
                // Example: items [video, video, ad, video] with two new videos become [v0, v1,
                // ad]. With five new videos they become [v0, v1, ad, v2, v3, v4], and the extra
                // videos go to the end.
                for (item in items) {
                    if (item is ForYouPlayerHolder) {
                        if (videoIndex < videos.size) {
                            list.add(ForYouPlayerHolder(videos[videoIndex].data))
                            ++videoIndex
                        }
                    } else {
                        // Only player holders and ad items are expected here; any other FeedItem
                        // type throws.
                        if (item !is FeedAdItem) throw NoWhenBranchMatchedException()
                        list.add(item)
                    }
                }
                while (videoIndex < videos.size) {
                    list.add(ForYouPlayerHolder(videos[videoIndex].data))
                    ++videoIndex
                }
                state.feedItems = list
                AnalyticsHub.v("s_ad")
                AnalyticsHub.s { "refresh reset complete: ${videos.size}, items=${state.feedItems.size}" }
            } else {
                // items is the live feedItems list, so with no ads it is cleared and refilled in
                // place.
                items.clear()
                for (model in videos) {
                    items.add(ForYouPlayerHolder(model.data))
                }
                AnalyticsHub.v("s_ad")
                AnalyticsHub.s { "refresh complete: ${videos.size}" }
            }
            // toList publishes a copy, so later in-place edits of feedItems don't change the list
            // observers already hold.
            state.mutableItems.value = state.feedItems.toList()
        } else {
            state.videos.size
            // Appending builds a new videos list and adds holders only for the new batch, leaving
            // existing items and ad slots untouched.
            state.videos = state.videos + videos
            for (model in videos) {
                state.feedItems.add(ForYouPlayerHolder(model.data))
            }
            state.mutableItems.value = state.feedItems.toList()
            AnalyticsHub.v("s_ad")
            AnalyticsHub.s { "append complete: ${videos.size}, items=${state.feedItems.size}" }
        }
        AnalyticsHub.v("s_forYou")
        AnalyticsHub.s { "videos loaded: ${videos.size}" }
    }

    /** The feed position the last ad slot went in at; -1 before the first. */
    var lastAdPosition = -1

    /**
     * tryLoadAd, on each page change: unless all ads are intercepted, and while no ad slot lies
     * ahead of [position], an ad slot (NativeAdFragment) goes in feed_ad_interval pages after the
     * last one, or right after [position] once that is further (calculateInsertPosition).
     */
    fun tryLoadAd(position: Int) {
        if (AdManager.isEnabled()) return AnalyticsHub.v("s_ad").s(AdLogMessage(position, 2))
        val items = forYouState.feedItems
        val interval = (LazyValueFactory(28)() as Number).toInt()
        if (interval <= 0 || items.drop(position + 1).any { it is FeedAdItem }) return AnalyticsHub.v("s_ad").s(AdLogMessage(position, 11))
        val insertPosition = maxOf(lastAdPosition + interval + 1, position + 1)
        AnalyticsHub.v("s_ad").s(AdLogMessage(insertPosition, if (insertPosition == position + 1) 8 else 9))
        if (insertPosition > items.size) return AnalyticsHub.v("s_ad").s(AdLogMessage(insertPosition, 5))
        items.add(insertPosition, FeedAdItem(AdData("YOUR_NATIVE_AD_UNIT_ID")))
        lastAdPosition = insertPosition
        forYouState.mutableItems.value = items.toList()
    }

    fun resetPager() {
        forYouState.scrollToPage(0, false)
        AnalyticsHub.v("s_forYou")
        AnalyticsHub.s(LogAction(17))
    }
}

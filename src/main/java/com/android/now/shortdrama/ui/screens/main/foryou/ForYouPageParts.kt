/*
 * The For You page's callbacks and log lines, picked by kind as its lines name them, and the
 * names it gives the feed's player page.
 */
package com.android.now.shortdrama.ui.screens.main.foryou

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.presentation.viewmodel.ForYouUiState
import com.android.now.shortdrama.ui.screens.drama.AdLogMessage
import com.android.now.shortdrama.ui.screens.drama.DramaLogMessages
import java.lang.ref.WeakReference
import com.android.now.shortdrama.ui.screens.drama.PlayFragment
import com.android.now.tellato.presentation.viewmodel.SaveForYouGuideShown
import com.android.now.tellato.ui.screens.main.foryou.ForYouLogMessages
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/** The player of the feed's page. */
fun PlayFragment.currentPlayer() = getPlayerHolder()?.getPlayer()

/**
 * The page's collectors and its pages' callbacks: 0 load state, 1 feed pages, 4 open a drama, 5 the
 * seconds a ShortPlay page played, added to the watch time reported on pause.
 */
class UnlockEpisodeContinuation(private val fragment: ForYouFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ForYouUiState
                // The loading animation runs while a page loads; the error view (with its retry)
                // shows when a load has ended with nothing to show.
                if (state.isLoading) {
                    AnalyticsHub.tag("s_forYou").debug(DramaLogMessages(16))
                    fragment.retryView?.visibility = View.VISIBLE
                    fragment.retryAnimation?.playAnimation()
                } else {
                    fragment.hideRetryView()
                }
                if (!state.isLoading && state.videos.isEmpty()) {
                    AnalyticsHub.tag("s_forYou").debug(ForYouLogMessages(4))
                    fragment.emptyView?.visibility = View.VISIBLE
                } else {
                    fragment.hideEmptyView()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FeedItem>
                val adapter = fragment.feedAdapter
                when {
                    items.isEmpty() -> AnalyticsHub.tag("s_forYou").debug(DramaLogMessages(10))
                    adapter == null -> fragment.setupFeedAdapter()
                    items.size > adapter.items.size && items.subList(0, adapter.items.size) == adapter.items -> {
                        AnalyticsHub.tag("s_forYou").debug(DramaLogMessages(11))
                        val old = adapter.items.size
                        adapter.items = items
                        adapter.notifyItemRangeInserted(old, items.size - old)
                    }
                    items.size == adapter.items.size + 1 && items.filter { it !is FeedAdItem } == adapter.items.filter { it !is FeedAdItem } -> {
                        // detectMiddleInsert: an ad slot went in; the pages after it keep their fragments.
                        val at = adapter.items.indices.firstOrNull { items[it] !== adapter.items[it] } ?: adapter.items.size
                        AnalyticsHub.tag("s_forYou").debug(AdLogMessage(at, 26))
                        if (at < adapter.fragmentRefs.size) adapter.fragmentRefs.add(at, WeakReference(null))
                        adapter.items = items
                        adapter.notifyItemInserted(at)
                    }
                    items != adapter.items -> {
                        AnalyticsHub.tag("s_forYou").debug(DramaLogMessages(13))
                        fragment.setupFeedAdapter()
                    }
                }
            }
            4 -> fragment.openDramaDetail(value as DramaRecord)
            5 -> fragment.watchTimeMillis += (value as Int) * 1000L
            else -> Unit
        }
    }
}

/** The page's clicks: 0 the error view's retry, 1 the guide overlay, which hides it for good. */
class ClaimRewardContinuation(private val fragment: ForYouFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            AnalyticsHub.tag("s_forYou").debug(ForYouLogMessages(3))
            fragment.hideEmptyView()
            fragment.feedViewModel.checkAccess()
        } else {
            AnalyticsHub.tag("s_forYou").debug(ForYouLogMessages(2))
            fragment.hideLoadingView()
            fragment.lifecycleScope.launch { SaveForYouGuideShown(fragment.feedViewModel)() }
        }
    }
}

/** Log lines about the page: 1 pausing the page on screen, 2 a ShortPlay page's episode starting, 3 showing the guide overlay. */
class ForYouFragmentAction(private val fragment: ForYouFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> "pause the page on screen: ${fragment.currentFragment}"
        3 -> ForYouLogMessages(5).invoke() as Any
        else -> "episode started on page ${fragment.currentPosition}"
    }
}

/** Log line of the adapter set-up with the feed's pages. */
class CheckShowWindowContinuation(private val kind: Int, private val items: List<FeedItem>) : () -> Any {
    override fun invoke(): Any = "setupFeedAdapter($kind): ${items.size} pages"
}

/** Log lines of the load state the page finds: 0 on view creation, 1 held data reused, 6 on resume. */
class CompleteRewardAdContinuation(private val state: ForYouUiState, private val kind: Int) : () -> Any {
    override fun invoke(): Any = "state($kind): items=${state.items.size}, loading=${state.loading}, error=${state.error}"
}

/** Log line of the load-more check on a page change. */
class LoadMoreLogMessage(private val position: Int, private val size: Int, private val kind: Int, private val canLoadMore: Boolean) : () -> Any {
    override fun invoke(): Any = "load more check($kind): position=$position, size=$size, hasMore=$canLoadMore"
}

/** The position change log line. */
typealias PageSelectLogMessage = com.android.now.tellato.ui.screens.main.foryou.PositionChangeMessage

/** Told of each page change of the feed. */
class FeedPlaybackTracker {
    fun onPageChanged(position: Int, isForward: Boolean) {
        AnalyticsHub.tag("s_forYou").debug { "page changed: $position, forward=$isForward" }
    }
}

/** Answer of the next page's preload. */
class PreloadCallback : ShortPlayFragment.PreloadListener {
    override fun onPreloadResult(success: Boolean) {
        AnalyticsHub.tag("s_forYou").debug { "preload: $success" }
    }
}

/** On each entry into RESUMED: the guide check. */
class ForYouResumedBlock(private val fragment: ForYouFragment) {
    suspend operator fun invoke() {
        AnalyticsHub.tag("s_forYou").debug(ForYouLogMessages(10))
        fragment.awaitFeedLoad()
    }
}

/*
 * Turns view-pager page events into actions, with the meaning of each event chosen by kind and
 * target. Kind 4 holds a list of other callbacks and forwards every event to them in order. Kind 3
 * turns an InsightController off. Kinds 0, 1 and 2 handle page selection for a drama player
 * activity, the main activity and the for-you feed. The feed branch does the most work. It updates
 * the current fragment and drama, logs swipe and ad events, preloads the next page and starts a
 * load of more items near the end of the list.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.foundation.pager.j0_2
import androidx.compose.ui.input.pointer.p_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.local.preferences.RangeLogMessage
import com.android.now.shortdrama.data.repository.reward.RewardLogMessage
import com.android.now.shortdrama.presentation.viewmodel.LoadMoreBlock
import com.android.now.shortdrama.presentation.viewmodel.LoadMoreStateLogMessage
import com.android.now.shortdrama.ui.components.drama.PageChangeLogMessage
import com.android.now.shortdrama.ui.components.play.CustomCollectView
import com.android.now.shortdrama.ui.screens.main.MainActivity
import com.android.now.shortdrama.ui.screens.main.foryou.DramaFeedItem
import com.android.now.shortdrama.ui.screens.main.foryou.FeedAdItem
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouFragment
import com.android.now.shortdrama.ui.screens.main.foryou.LoadMoreLogMessage
import com.android.now.shortdrama.ui.screens.main.foryou.PageSelectLogMessage
import com.android.now.shortdrama.ui.screens.main.foryou.PreloadCallback
import com.android.now.shortdrama.ui.screens.main.foryou.ad.NativeAdFragment
import com.apmps.insight.InsightController
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import java.util.ArrayList
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adconfig.AdShowConfig
import logging.Logs
import bundle.bundleOf
import viewpager.PageChangeCallback

/**
 * The kind decides how target is cast: 0 is a TXDramaPlayActivity, 1 a MainActivity, 2 a
 * ForYouFragment, 3 an InsightController and 4 an ArrayList of callbacks. A pair that does not
 * match fails with a ClassCastException at the first event that casts.
 */
class PageChangeDispatcher(val target: Any, val kind: Int) : PageChangeCallback() {

    // Composite dispatcher that forwards every page event to the callbacks in the list.
    constructor() : this(ArrayList<PageChangeCallback>(3), 4)

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            4 -> try {
                target as ArrayList<PageChangeCallback>
                // The size is read once before the loop, so a callback added to the list during
                // this dispatch is not called in this pass. A ConcurrentModificationException is
                // rethrown as IllegalStateException, with the original kept as cause.
                val size = target.size
                for (index in 0 until size) {
                    target[index].onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            // Any scroll state, idle included, disables the controller. Other kinds except 4
            // ignore this event.
            3 -> { target as InsightController; target.setEnabled(false) }
            else -> Unit
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            4 -> try {
                target as ArrayList<PageChangeCallback>
                val size = target.size
                for (index in 0 until size) {
                    target[index].onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        val logger = Logs.logger
        when (kind) {
            0 -> {
                val page = target as TXDramaPlayActivity
                // The stored page is one-based, so position 0 becomes page 1.
                page.currentPage = position + 1
                // The episode switch runs only when ad show beans are set. For position 4 it plays
                // episode 5, shows the players of holders 3 and 5, then clears the current
                // holder's player frame.
                if (AdShowConfig.showBeans != null) {
                    page.playEpisode(position + 1)
                    page.getHolder(position - 1)?.showPlayer()
                    page.getHolder(position + 1)?.showPlayer()
                    val fragment = page.getCurrentHolder()
                    if (fragment != null) {
                        logger.tag("s_ad")
                        logger.info(AdLogMessage(position, 15))
                        fragment.playerFrame.removeAllViews()
                    }
                }
                // Only references that still resolve to a CustomCollectView are refreshed. Other
                // entries are skipped.
                for (ref in page.collectViews) { (ref.get() as? CustomCollectView)?.refresh() }
            }
            1 -> (target as MainActivity).viewModel.setCurrentPage(position)
            2 -> {
                logger.tag("s_forYou")
                logger.debug(PageIndexLogMessage(position, 15))
                val host = target as ForYouFragment
                host.currentPosition = position
                val adapter = host.feedAdapter
                // Both a null adapter and a position outside fragmentRefs give null, so neither
                // branch below runs for that page.
                val frag = if (adapter != null && position in adapter.fragmentRefs.indices) adapter.fragmentRefs[position].get() else null
                when {
                    frag is ShortPlayFragment || frag is PlayFragment -> {
                        host.currentFragment = frag as Fragment
                        // This is null when the list has no item at this position or the item is
                        // not a DramaFeedItem, for example an ad.
                        host.detailData = host.feedViewModel.dramas.value.getOrNull(position) as? DramaFeedItem
                        logger.tag("s_forYou")
                        logger.debug(j0_2(position, host, 10))
                    }
                    frag is NativeAdFragment -> {
                        val params = bundleOf("ad_type" to "native")
                        logger.tag("s_EventAgent")
                        // An ad page only logs the ad start. The current fragment and detail data
                        // keep their previous values.
                        p_2.e("feed_player_ad_start", params, logger).a.zzh("feed_player_ad_start", params)
                    }
                }
                val wasScrollingForward = position > host.lastSelectedPosition
                // lastSelectedPosition is -1 before the first selection, and this flag marks that
                // case.
                val isFirstPlay = host.lastSelectedPosition == -1
                logger.tag("s_forYou")
                logger.debug(PageSelectLogMessage(position, host, wasScrollingForward, isFirstPlay))
                val items = host.feedViewModel.dramas.value
                // On the first selection getOrNull(-1) returns null, so prevDramaId is the empty
                // string.
                val prev = items.getOrNull(host.lastSelectedPosition)
                val prevDramaId = when (prev) {
                    is FeedAdItem -> "ad"
                    is DramaFeedItem -> prev.item.id
                    else -> ""
                }
                val current = items.getOrNull(position)
                val currentDramaId = when (current) {
                    is FeedAdItem -> "ad"
                    is DramaFeedItem -> current.item.id
                    else -> ""
                }
                when {
                    // Moving to a higher index logs swipe_down and a lower index logs swipe_up.
                    // Selecting the same index logs neither. On the first selection, 0 > -1, so
                    // swipe_down is logged with an empty from_drama_id.
                    position > host.lastSelectedPosition -> {
                        val params = bundleOf("from_drama_id" to prevDramaId, "to_drama_id" to currentDramaId, "swipe_position" to position)
                        logger.tag("s_EventAgent")
                        p_2.e("feed_player_swipe_down", params, logger).a.zzh("feed_player_swipe_down", params)
                    }
                    position < host.lastSelectedPosition -> {
                        val params = bundleOf("from_drama_id" to prevDramaId, "to_drama_id" to currentDramaId, "swipe_position" to position)
                        logger.tag("s_EventAgent")
                        p_2.e("feed_player_swipe_up", params, logger).a.zzh("feed_player_swipe_up", params)
                    }
                }
                // Unlike the swipe check above, this excludes the first selection: position 0
                // after -1 gives false here.
                val isForward = host.lastSelectedPosition >= 0 && position > host.lastSelectedPosition
                host.feedViewModel.playbackTracker.onPageChanged(position, isForward)
                logger.tag("s_forYou")
                logger.info(PageChangeLogMessage(position, isForward, 4))
                // The ad load is posted to the pager's queue, so it runs after this callback
                // returns.
                host.viewPager.post { host.feedViewModel.tryLoadAd(position) }
                val preloadIndex = position + 1
                val nextAdapter = host.feedAdapter
                // Only the page right after the selected one is preloaded, and only when it is a
                // ShortPlayFragment.
                val nextFrag = if (nextAdapter != null && preloadIndex in nextAdapter.fragmentRefs.indices) nextAdapter.fragmentRefs[preloadIndex].get() else null
                if (nextFrag is ShortPlayFragment) nextFrag.preLoadVideo(PreloadCallback())
                // This is updated before the tab check, so later selections compare against this
                // position even when the load-more step is skipped.
                host.lastSelectedPosition = position
                if (host.hasSwitchedTab) return
                // With no adapter the size is 0, so every position passes the threshold below
                // whenever hasMore is true.
                val listSize = host.feedAdapter?.items?.size ?: 0
                val canLoadMore = host.feedViewModel.hasMore
                logger.tag("s_forYou")
                logger.debug(LoadMoreLogMessage(position, listSize, 1, canLoadMore))
                // Start loading the next page when the user is within the last three items.
                if (canLoadMore && position >= listSize - 3) {
                    // With 20 items, positions 17, 18 and 19 pass the threshold, and position 16
                    // does not.
                    logger.tag("s_forYou")
                    logger.debug(RangeLogMessage(position, listSize, 23))
                    val vm = host.feedViewModel
                    // The check is repeated on the view model. isLoading is set before the IO
                    // launch, so selections made during a load do not start a second one.
                    if (!vm.isLoading && vm.hasMore) {
                        logger.tag("s_forYou")
                        logger.debug(LoadMoreStateLogMessage(vm, 0))
                        vm.isLoading = true
                        val state = vm.forYouUiState
                        // The UI state is set to loading with any earlier error cleared before the
                        // IO work starts.
                        state.value = state.value.copy(isLoading = true, error = null)
                        // LoadMoreBlock runs on the IO dispatcher inside viewModelScope, so it is
                        // cancelled when the view model is cleared.
                        vm.viewModelScope.launch(Dispatchers.IO, block = LoadMoreBlock(vm))
                    } else {
                        // This is reached when a load is already running or hasMore turned false
                        // on the view model.
                        logger.tag("s_forYou")
                        logger.debug(RewardLogMessage(22))
                    }
                }
            }
            3 -> { target as InsightController; target.setEnabled(false) }
            else -> try {
                target as ArrayList<PageChangeCallback>
                val size = target.size
                for (index in 0 until size) {
                    target[index].onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }
}

/*
 * Drives the home hero banner for the current carousel page. It maps the pager page to a drama,
 * reports banner and drama show events once that drama is visible enough, and then updates the
 * ExoPlayer and the video state the caller passes in. Exposure deduplication keeps only the last
 * reported uniqueId in DramaLoader.defaultTitle, so a drama is reported again after another one
 * has been shown. Player handling runs only when the AB switch is on and a player exists; it
 * either moves to a cached media item or rebuilds a one-item playlist from the cover URL.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.shortdrama.data.CarouselNoCacheFlow
import com.android.now.shortdrama.data.local.preferences.PageStateMessage
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logging
import utils.BundleUtils

internal fun DramaCarouselEffect(
    originalSize: Int,
    dramas: List<DramaDetailData>,
    isVisibleEnough: Boolean,
    currentPage: State<Int>,
    isActive: Boolean,
    enableAbSwitch: State<Boolean>,
    player: MutableState<ExoPlayer?>,
    currentVideoUrl: MutableState<String?>,
    currentMediaItemIndex: MutableState<Int>,
    videoCompletedFlow: MutableStateFlow<Boolean>,
    originalDramaIndexToMediaItemIndex: Map<Int, Int>,
    mediaItems: List<MediaItem>
) {

    // The pager can run past the real list, so the page is folded back: page 7 with originalSize 5
    // gives index 2. originalSize must be positive, because a zero divisor throws.
    val originalIndex = DramaLoader.readCurrentPage(currentPage) % originalSize
    // An index beyond the end of dramas gives null, which takes the logging-only branch below.
    val currentDrama = dramas.getOrNull(originalIndex)

    val currentCoverUrl = currentDrama?.highlightCover

    // 记录当前轮播页状态
    val logger = Logging.logger
    logger.tag("DramaCarousel")
    logger.debug(
        CarouselClickFlow(
            originalIndex,
            currentDrama,
            currentCoverUrl,
            isActive,
            currentPage,
            enableAbSwitch,
            player
        )
    )

    // 当前剧尚未曝光过
    if (currentDrama != null && DramaLoader.defaultTitle != currentDrama.uniqueId) {
        // Nothing is recorded when the drama is not visible enough, so a later call for the same
        // drama can still report it.
        if (isVisibleEnough) {
            // 构建曝光参数
            val params = BundleUtils.bundleOf(
                "drama_id" to currentDrama.uniqueId,
                "drama_title" to (currentDrama.title ?: ""),
                "position" to originalIndex.toString(),
                "category_name" to "home_hero_banner"
            )

            // Both events below carry the same bundle, with home_hero_banner as the category.
            logger.tag("s_PopularDramaGridTracker")
            logger.debug(
                EventBreadcrumb(originalIndex, currentDrama, isVisibleEnough, params, currentPage)
            )

            // 上报曝光事件
            logger.tag("s_EventAgent")
            androidx.compose.ui.input.pointer.p_2.e("home_banner_item_show", params, logger).a
                .zzh("home_banner_item_show", params)
            logger.tag("s_EventAgent")
            androidx.compose.ui.input.pointer.p_2.e("home_drama_show", params, logger).a
                .zzh("home_drama_show", params)

            // 记录已曝光的剧
            DramaLoader.defaultTitle = currentDrama.uniqueId
        } else {
            logger.tag("s_PopularDramaGridTracker")
            logger.debug(
                BitmapOptionsStateIter(
                    originalIndex,
                    currentDrama,
                    isVisibleEnough,
                    currentPage
                )
            )
        }
    } else {
        logger.tag("s_PopularDramaGridTracker")
        logger.debug(PageStateMessage(originalIndex, dramas, currentPage, 3))
    }

    // 处理视频播放/停止逻辑
    if (!DramaLoader.readEnableAbSwitch(enableAbSwitch)) {
        // AB开关关闭，清空视频状态
        currentVideoUrl.value = null
        // -1 is written wherever the video state is cleared; the exposure work above has already
        // run before this return.
        DramaLoader.writeCurrentMediaItemIndex(currentMediaItemIndex, -1)
        return
    }

    // AB开关打开，处理视频播放
    val exoPlayer = player.value ?: return

    (videoCompletedFlow as MutableStateFlow<Boolean>).value = false
    // By this point the completion flag has been reset to false, even for inactive pages.
    if (!isActive) {
        // 非激活页面不播放
        logger.tag("DramaCarousel")
        logger.debug(CarouselGateFlow(isActive, originalIndex, 0))
        (exoPlayer as androidx.media3.common.g_2).c()
        return
    }

    // 激活页面 - 统一处理视频播放逻辑
    if (DramaLoader.isValidVideoUrl(currentCoverUrl)) {
        // 查找缓存中的视频索引
        val cachedMediaItemIndex = originalDramaIndexToMediaItemIndex[originalIndex]

        // The cached position must fall inside mediaItems; a map entry of 3 with three media items
        // counts as a miss and rebuilds the player.
        if (cachedMediaItemIndex != null && cachedMediaItemIndex >= 0 && cachedMediaItemIndex < mediaItems.size) {
            // 缓存命中，切换到对应的视频
            logger.tag("DramaCarousel")
            logger.debug(
                CarouselVideoFlow(cachedMediaItemIndex, currentCoverUrl, isActive, currentMediaItemIndex)
            )
            val basePlayer = exoPlayer as androidx.media3.common.g_2
            basePlayer.c()
            currentMediaItemIndex.value = cachedMediaItemIndex
            currentVideoUrl.value = currentCoverUrl
            basePlayer.e(cachedMediaItemIndex)
            // 当前页面激活时才播放
            if (isActive) {
                basePlayer.d()
            }
        } else {
            // 缓存丢失，重新初始化播放器
            logger.tag("DramaCarousel")
            logger.warn(CarouselNoCacheFlow(originalIndex, currentCoverUrl, 4))
            val playerImpl = exoPlayer as androidx.media3.exoplayer.f0_2
            playerImpl.E()
            // currentCoverUrl passed isValidVideoUrl to reach this branch, and the non-null
            // assertion on the new media item relies on that.
            currentVideoUrl.value = currentCoverUrl
            // The rebuilt playlist no longer lines up with mediaItems, so no cached position is
            // kept.
            DramaLoader.writeCurrentMediaItemIndex(currentMediaItemIndex, -1)
            val basePlayer = exoPlayer as androidx.media3.common.g_2
            basePlayer.a()
            // 以封面视频地址重新设置媒体项
            val newMediaItems = ImmutableList.of(MediaItem.fromUri(currentCoverUrl!!))
            playerImpl.J()
            val mediaSources = playerImpl.h(newMediaItems)
            playerImpl.J()
            playerImpl.C(mediaSources, -1, -9223372036854775807L, true)
            playerImpl.w()

            // 当前页面激活时才播放
            if (isActive) {
                basePlayer.d()
            }
        }
    } else {
        // 无效URL，清空视频状态
        logger.tag("DramaCarousel")
        // Invalid or missing cover URL: the video URL and media item index are cleared to the same
        // values the AB-off path leaves.
        logger.debug(CarouselNoCacheFlow(originalIndex, currentCoverUrl, 5))
        (exoPlayer as androidx.media3.common.g_2).c()
        currentVideoUrl.value = null
        DramaLoader.writeCurrentMediaItemIndex(currentMediaItemIndex, -1)
    }
}

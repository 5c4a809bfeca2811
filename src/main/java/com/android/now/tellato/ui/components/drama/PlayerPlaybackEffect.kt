/*
 * Drives the player from pagerState.k.a(). When it is true, the player gets c() and
 * videoCompletedFlow is cleared. Otherwise d() is called only for an active item with a video URL
 * that passes DramaLoader.currentFlag.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

/**
 * 短剧播放状态处理效果
 *
 * 页面滚动时暂停播放器；停止滚动后在满足条件时恢复播放
 *
 * @param player ExoPlayer实例
 */
suspend fun PlayerPlaybackEffect(
    pagerState: PagerState,
    videoCompletedFlow: MutableStateFlow<Boolean>,
    isActive: Boolean,
    player: MutableState<ExoPlayer?>,
    currentVideoUrl: MutableState<String?>,
    enableAbSwitch: State<Boolean>
) {
    if (pagerState.k.a()) {
        // 页面滚动中，暂停当前视频
        Logger.tag("DramaCarousel")
        Logger.log { "scroll in progress, pause" }
        player.value?.c()

        // 重置视频完成状态
        videoCompletedFlow.value = false
    } else {
        Logger.tag("DramaCarousel")
        Logger.log {
            "scroll idle: url=${currentVideoUrl.value}, isActive=$isActive, enableAbSwitch=${enableAbSwitch.value}"
        }
        // Short-circuit order means currentFlag is consulted only once a URL is set and the item
        // is active.
        if (currentVideoUrl.value != null && (isActive && DramaLoader.currentFlag(enableAbSwitch))) {
            player.value?.d()
        } else {
            // Only inactivity is logged; a missing URL or a failed flag check passes silently.
            if (!isActive) {
                Logger.tag("DramaCarousel")
                Logger.log { "inactive, isActive=$isActive" }
            }
        }
    }
}

/*
 * Chooses between the player's c() and d() from the item's activity, the DramaLoader.currentFlag
 * check and the pager state. An inactive item or a failed check gets c(); otherwise d() runs only
 * when a video URL is set and pagerState.k.a() is false.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import logging.Logger

/**
 * 短剧播放状态处理效果
 *
 * 处理视频的自动播放和暂停逻辑，包括：
 * 1. 当前项未激活或开关关闭时，暂停播放视频
 * 2. 当前项激活且页面未在滚动时，继续播放视频
 */
suspend fun VideoPlaybackEffect(
    isActive: Boolean,
    pagerState: PagerState,
    enableAbSwitch: State<Boolean>,
    currentVideoUrl: MutableState<String?>,
    player: MutableState<ExoPlayer?>
) {
    // Because of short-circuiting, currentFlag is not consulted for an inactive item.
    if (!isActive || !DramaLoader.currentFlag(enableAbSwitch)) {
        Logger.tag("DramaCarousel")
        Logger.log { "pause: isActive=$isActive, enableAbSwitch=${enableAbSwitch.value}" }
        player.value?.c()
    } else {
        Logger.tag("DramaCarousel")
        Logger.log {
            "active: scrolling=${pagerState.k.a()}, url=${currentVideoUrl.value}, enableAbSwitch=${enableAbSwitch.value}"
        }
        if (currentVideoUrl.value != null && !pagerState.k.a()) {
            Logger.tag("DramaCarousel")
            Logger.log { "play: url=${currentVideoUrl.value}" }
            player.value?.d()
        }
    }
}

/*
 * Reports a hero banner highlight when presentationState.a() changes from true to false while the
 * drama is visible enough. previousCoverSurface holds the value seen on the previous call and is
 * overwritten at the end of every call, so the same state must be passed each time. Every other
 * path only logs.
 */
package com.android.now.tellato.ui.components.drama

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.media3.ui.compose.state.PresentationState
import bundles.bundleOf
import com.android.now.tellato.data.resource.control.DramaDetailData
import logging.Logger

/**
 * 热播短剧曝光效果
 *
 * 处理短剧播放状态的变化，包括：
 * 1. 当播放状态从封面状态（上一次为true）变为非封面状态时
 * 2. 根据短剧在屏幕中的可见性进行不同处理
 */
suspend fun PopularDramaExposureEffect(
    presentationState: PresentationState,
    isVisibleEnough: Boolean,
    drama: DramaDetailData,
    originalIndex: Int,
    onEventHighLightShow: (String, Bundle) -> Unit,
    previousCoverSurface: MutableState<Boolean>
) {
    // Example: previous is true and a() is now false, so the event fires; on the next call
    // previous is false, so nothing repeats until a() returns true again.
    if (previousCoverSurface.value == true && !presentationState.a()) {
        if (isVisibleEnough == true) {
            // The category is fixed to hero_banner, and a null title is sent as an empty string.
            val bundle: Bundle = bundleOf(
                "drama_id" to drama.uniqueId,
                "drama_title" to (drama.title ?: ""),
                "position" to "$originalIndex",
                "category_name" to "hero_banner"
            )

            Logger.tag("s_PopularDramaGridTracker")
            Logger.log {
                "highlight show: index=$originalIndex, drama=${drama.uniqueId}, " +
                    "coverSurface=${presentationState.a()}, isVisibleEnough=$isVisibleEnough, " +
                    "previousCoverSurface=${previousCoverSurface.value}, params=$bundle"
            }

            onEventHighLightShow(
                drama.uniqueId,
                bundle
            )
        } else {
            // That transition is still consumed by the update below, so it is not reported later.
            Logger.tag("s_PopularDramaGridTracker")
            Logger.log {
                "not visible enough: index=$originalIndex, drama=${drama.uniqueId}, " +
                    "coverSurface=${presentationState.a()}, isVisibleEnough=$isVisibleEnough"
            }
        }
    } else {
        Logger.tag("s_PopularDramaGridTracker")
        Logger.log {
            "no show: index=$originalIndex, drama=${drama.uniqueId}, " +
                "coverSurface=${presentationState.a()}, isVisibleEnough=$isVisibleEnough, " +
                "previousCoverSurface=${previousCoverSurface.value}"
        }
    }

    previousCoverSurface.value =
        presentationState.a()
}

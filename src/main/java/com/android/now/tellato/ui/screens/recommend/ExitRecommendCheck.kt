/*
 * Detects the moment a selected page's cover surface goes from shown to hidden and reports it once
 * through onEventHighLightShow. The caller keeps previousCoverSurface between calls, and each call
 * writes the current coverSurface back into it.
 */
package com.android.now.tellato.ui.screens.recommend

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.media3.ui.compose.state.PresentationState
import com.android.now.tellato.data.resource.control.DramaDetailData
import logging.AppLog

/**
 * 推荐弹窗领域逻辑：Surface 从显示变为隐藏时触发推荐剧集高亮事件打点
 */
internal fun ExitRecommendCheck(
    presentationState: PresentationState,
    isSelected: Boolean,
    drama: DramaDetailData,
    originalIndex: Int,
    onEventHighLightShow: ((String, Bundle) -> Unit)?,
    previousCoverSurface: MutableState<Boolean>,
) {
    // True only for a true-to-false change. Repeated calls while the cover stays hidden see
    // previous false and do not fire again.
    val coverSurfaceDisappeared = previousCoverSurface.value &&
            !presentationState.coverSurface

    // A transition on an unselected page is only logged and sends nothing. The previous value is
    // still updated below, so that transition is consumed.
    if (coverSurfaceDisappeared && isSelected) {
        // 构建 onEventHighLightShow 打点参数
        val paramsWithoutId = bundleOf(
            "drama_id" to drama.uniqueId,
            "drama_title" to (drama.title ?: ""),
            "position" to originalIndex.toString(),
            "category_name" to "exit_recommend"
        )
        val logger = AppLog.logger
        logger.tag("ExitRecommendDialog")
        logger.debug {
            "【onEventHighLightShow】highlight_start, 原始index索引(不受循环干扰): $originalIndex, params: $paramsWithoutId"
        }
        // drama.title null is sent as an empty string. The position is originalIndex as text, not
        // the pager page.
        onEventHighLightShow?.invoke(drama.uniqueId, paramsWithoutId)
    } else {
        val logger = AppLog.logger
        logger.tag("ExitRecommendDialog")
        logger.debug {
            "coverSurfaceDisappeared: $coverSurfaceDisappeared, isSelected: $isSelected, index: $originalIndex, " +
                    "drama: ${drama.uniqueId}, coverSurface: ${presentationState.coverSurface}, " +
                    "previous: ${previousCoverSurface.value}"
        }
    }

    // 更新封面显示状态，供下次检测比较
    previousCoverSurface.value = presentationState.coverSurface
}

/*
 * Reads dramaDetail once. If it holds a non-null uniqueId, resolution becomes SuperHigh; otherwise
 * resolution is left as it is.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.ss.ttvideoengine.Resolution

// 剧集详情带有 uniqueId 时自动设置最高清晰度
class CheckUniqueIdLambda(
    private val viewModel: DramaPlayerViewModel
) {
    suspend fun invoke() {
        val dramaData = viewModel.dramaDetail.value
        val uniqueId = dramaData?.uniqueId
        if (uniqueId != null) {
            viewModel.resolution.value = Resolution.SuperHigh
        }
    }
}

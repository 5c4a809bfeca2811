/*
 * Builds a watch record from the player view model's current drama, source type and episode index,
 * and saves it through the concrete repository. A missing drama returns early with a warning. Any
 * thrown exception is reported as a save failure instead of propagating.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import tracking2.AnalyticsHub

/**
 * [DramaPlayerViewModel] 的保存历史协程。
 *
 * 将当前剧集、来源类型和当前索引（越界时为 0）保存为观看记录。
 */
private class SaveHistoryLambda(
    private val viewModel: DramaPlayerViewModel,
) {
    /**
     * 执行保存历史（异步）。
     */
    suspend operator fun invoke() {
        val drama = viewModel.currentDrama.value
        if (drama == null) {
            // 没有剧集信息
            AnalyticsHub.setSection("s_dramaPlay")
            AnalyticsHub.trackWarning { "error_no_drama_info" }
            return
        }

        AnalyticsHub.setSection("s_history")
        AnalyticsHub.track { "save_start: $drama index=${viewModel.currentIndex.value}" }

        try {
            // 从 StateFlow 获取当前索引
            val currentIndex = viewModel.currentIndex.value
            val totalSize = viewModel.totalCount.value
            // 索引超出范围时从 0 开始
            val safeCurrentIndex = if (currentIndex < totalSize) currentIndex else 0

            // 保存记录
            val repo = viewModel.dramaUseCase.repository as DramaRepositoryImpl
            val type = viewModel.sourceType.value
            val record = DramaRecord(drama, type, safeCurrentIndex)
            repo.saveRecord(record)

            AnalyticsHub.setSection("s_history")
            AnalyticsHub.track {
                "save_success: $drama index=$safeCurrentIndex total=${viewModel.totalCount.value}"
            }
        } catch (e: Exception) {
            AnalyticsHub.setSection("s_dramaPlay")
            AnalyticsHub.trackError(e) { "history_save_failed" }
        }
    }
}

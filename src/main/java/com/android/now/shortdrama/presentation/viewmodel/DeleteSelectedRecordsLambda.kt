/*
 * Clears the primary flag on each selected drama record through the concrete repository. It logs
 * once after every ID succeeds, or once with the error message.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import tracking2.AnalyticsHub

/**
 * [HomeViewModel] 的观看记录处理协程。
 *
 * 逐个处理选中的剧集 ID，成功或失败都会记录日志。
 */
class DeleteSelectedRecordsLambda(
    private val selectedIds: Set<String>,
    private val viewModel: HomeViewModel,
) {
    /**
     * 执行处理（异步）。
     */
    suspend operator fun invoke() {
        // 逐个处理选中的记录
        try {
            // The loop sits inside the try, so the first failing ID, or a failed repository cast,
            // stops the remaining IDs and skips the success log.
            selectedIds.forEach { dramaId ->
                val repo = viewModel.dramaUseCase.repository as DramaRepositoryImpl
                repo.clearPrimaryFlag(dramaId)
            }
            AnalyticsHub.setSection("s_dramaRecordManager")
            AnalyticsHub.track { "clear_flag_success: $selectedIds" }
        } catch (e: Exception) {
            AnalyticsHub.setSection("s_dramaRecordManager")
            AnalyticsHub.log { "error: ${e.message}" }
        }
    }
}

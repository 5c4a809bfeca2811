package com.android.now.tellato.data.local.manager

/**
 * 同步状态信息
 * @param lastSyncTime 最后同步时间
 * @param isSuccess 是否同步成功
 * @param syncCount 同步的记录数量
 * @param lastError 最后一次错误信息
 */
data class SyncStatus(
    val lastSyncTime: Long,
    val isSuccess: Boolean,
    val syncCount: Int,
    val lastError: String?,
)

/*
 * Keeps a local table of drama watch records keyed by uniqueId, working through the DramaRecordDao
 * taken from AppDatabase. The save methods look up any existing row by key, then either copy or
 * reset it or build a new DramaRecordEntity, and pass the result to insert. Every operation tags
 * and logs through AnalyticsHub with a numeric code, and catches exceptions instead of throwing,
 * so lookups fall back to null or false. syncPendingRecords prunes the table once it holds more
 * than 200 rows, splitting candidates by bit 2 of status. One instance is shared through
 * getInstance.
 */
package com.android.now.tellato.data.local.manager

import android.content.Context
import app.drama.entity.DramaRecordEntity
import com.android.now.tellato.core.advert.KeyLogMessage
import com.android.now.tellato.data.CoinsChangedEvent
import com.android.now.tellato.data.DetailLogMessage
import com.android.now.tellato.data.local.dao.DramaRecordDao
import com.android.now.tellato.data.local.database.AppDatabase
import com.android.now.tellato.data.resource.control.DramaDetailData
import logging.AnalyticsHub

/**
 * 剧目记录管理器
 * 负责将剧目观看记录存储到本地数据库
 */
class DramaRecordManager(context: Context) {
    
    /**
     * getInstance uses double-checked locking: the volatile read outside the lock skips
     * synchronizing once built, and the second check inside synchronized stops two racing threads
     * from each creating a manager.
     */
    companion object {
        private const val TAG = "s_dramaRecordManager"
        /**
         * Row count above which syncPendingRecords prunes; exactly 200 rows still returns early
         * because the test is <=.
         */
        private const val SYNC_THRESHOLD = 200L
        
        @Volatile
        private var INSTANCE: DramaRecordManager? = null
        
        fun getInstance(context: Context): DramaRecordManager {
            return INSTANCE ?: synchronized(this) {
                // The application context is kept rather than the caller's, so this long-lived
                // singleton does not hold on to an Activity; the context is only used to reach
                // AppDatabase.
                INSTANCE ?: DramaRecordManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
    
    /**
     * Resolved once at construction; the dao property at the end exposes this same object.
     */
    private val recordDao: DramaRecordDao = AppDatabase.getInstance(context).getDramaRecordDao()
    
    /**
     * 保存或更新剧目详情数据
     * @param dramaDetailData 剧目详情数据
     * @param episodeIndex 剧目集数
     */
    suspend fun saveDramaDetail(dramaDetailData: DramaDetailData, episodeIndex: Int) {
        try {
            val existingRecord = recordDao.findByKey(dramaDetailData.uniqueId)
            
            if (existingRecord != null) {
                // 已有记录：reset() 后写回
                val updatedRecord = existingRecord.reset()
                // This branch writes back the reset() copy of the stored row.
                recordDao.insert(updatedRecord)
            } else {
                // 创建新记录
                val newRecord = DramaRecordEntity(
                    uniqueId = dramaDetailData.uniqueId,
                    data = dramaDetailData,
                    dramaId = dramaDetailData.id,
                    episodeIndex = episodeIndex,
                    playTimeSeconds = 0,
                    status = 0,
                    updateTime = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis(),
                    favoriteTime = 0,
                    lastWatchTime = 0,
                    from = dramaDetailData.from
                ).reset()
                // The new row is built with zero play time and status 0, then passed through the
                // same reset() as the existing branch before insert.
                recordDao.insert(newRecord)
            }
            
            // Success logs code 3 and failure code 4; the exception is swallowed, so a caller
            // cannot tell a failed save from a good one.
            AnalyticsHub.tag(TAG)
            AnalyticsHub.log(DetailLogMessage(dramaDetailData, 3))
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, DetailLogMessage(dramaDetailData, 4))
        }
    }
    
    /**
     * 保存或更新剧目播放进度数据
     * @param dramaDetailData 剧目详情数据
     * @param episodeIndex 剧目集数
     * @param playedTimeSeconds 播放进度
     */
    suspend fun saveDramaProgress(dramaDetailData: DramaDetailData, episodeIndex: Int, playedTimeSeconds: Int) {
        try {
            val existingRecord = recordDao.findByKey(dramaDetailData.uniqueId)
            
            // For an existing row, "or 1" sets bit 1 and keeps the other bits, e.g. status 2
            // becomes 3, so bit 2, which syncPendingRecords tests, survives a progress save.
            if (existingRecord != null) {
                // 更新已有记录：集数、播放进度，加上标志位1，并刷新时间
                val updatedRecord = existingRecord.copy(
                    playTimeSeconds = playedTimeSeconds,
                    episodeIndex = episodeIndex,
                    // 加上标志位1
                    status = existingRecord.status or 1,
                    updateTime = System.currentTimeMillis(),
                    lastWatchTime = System.currentTimeMillis()
                )
                recordDao.insert(updatedRecord)
                
                AnalyticsHub.tag(TAG)
                // The third argument is 0 when an existing row was updated and 1 when a new row
                // was created.
                AnalyticsHub.log(
                    DetailContinuation(episodeIndex,
                        playedTimeSeconds,
                        0, dramaDetailData))
            } else {
                // 创建新记录，包含完整的剧目详情和播放进度
                val newRecord = DramaRecordEntity(
                    uniqueId = dramaDetailData.uniqueId,
                    data = dramaDetailData,
                    dramaId = dramaDetailData.id,
                    episodeIndex = episodeIndex,
                    playTimeSeconds = playedTimeSeconds,
                    // 新记录带标志位1
                    status = 1,
                    updateTime = System.currentTimeMillis(),
                    createTime = System.currentTimeMillis(),
                    favoriteTime = 0,
                    lastWatchTime = System.currentTimeMillis(),
                    from = dramaDetailData.from
                )
                // A row created here has status 1, so bit 2 is clear until some other code sets
                // it.
                recordDao.insert(newRecord)
                
                AnalyticsHub.tag(TAG)
                AnalyticsHub.log(DetailContinuation(episodeIndex, playedTimeSeconds,
                    1, dramaDetailData))
            }
            
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, DetailLogMessage(dramaDetailData, 5))
        }
    }
    
    /**
     * 保存剧目记录
     */
    suspend fun saveRecord(record: DramaRecordEntity) {
        try {
            // The caller's entity is stored exactly as given, with no timestamp or status changes.
            recordDao.insert(record)
            AnalyticsHub.tag(TAG)
            AnalyticsHub.log(RecordLogMessage(record, 0))
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, RecordLogMessage(record, 1))
        }
    }
    
    suspend fun deleteRecord(uniqueId: String) {
        try {
            recordDao.deleteByKey(uniqueId)
            AnalyticsHub.tag(TAG)
            // Codes 10 and 11 mark delete success and failure.
            AnalyticsHub.log(KeyLogMessage(uniqueId, 10))
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, KeyLogMessage(uniqueId, 11))
        }
    }
    
    suspend fun findRecord(uniqueId: String): DramaRecordEntity? {
        return try {
            // Returns null both when no row matches and when the query throws, so callers cannot
            // tell the two apart.
            recordDao.findByKey(uniqueId)
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, KeyLogMessage(uniqueId, 9))
            null
        }
    }
    
    suspend fun hasRecord(uniqueId: String): Boolean {
        return try {
            // Counts by key instead of loading the entity; a failed query reads as false.
            recordDao.countByKey(uniqueId) > 0
        } catch (e: Exception) {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e, KeyLogMessage(uniqueId, 8))
            false
        }
    }
    
    /**
     * 记录总数超过阈值时，按标志位整理本地剧目记录
     */
    suspend fun syncPendingRecords() {
        try {
            AnalyticsHub.tag(TAG)
            AnalyticsHub.log { "开始清理历史记录..." }
            
            // 计算表格剧目记录总数量
            val totalRecords = recordDao.getRecordCount()
            
            // For example, 150 rows logs with code 2 and returns; 201 rows logs with code 3 and
            // goes on to prune.
            if (totalRecords <= SYNC_THRESHOLD) {
                AnalyticsHub.tag(TAG)
                AnalyticsHub.log(CoinsChangedEvent(
                    totalRecords.toInt(), 2))
                return
            }
            
            AnalyticsHub.tag(TAG)
            AnalyticsHub.log(CoinsChangedEvent(
                totalRecords.toInt(),
                3))
            
            // 查询待整理的记录
            val recordsToSync = recordDao.getRecentNonSyncedRecords()
            // An empty candidate list ends the run before any write.
            if (recordsToSync.isEmpty()) {
                AnalyticsHub.tag(TAG)
                AnalyticsHub.log { "没有需要清理的历史记录" }
                return
            }
            
            AnalyticsHub.tag(TAG)
            AnalyticsHub.log(
                androidx.compose.foundation.pager.b_2(7, recordsToSync))
            
            // 按标志位2分组
            val remoteUpdateKeys = mutableListOf<String>()
            val localOnlyUpdateKeys = mutableListOf<String>()
            
            // Partition by bit 2: status 3 or 2 goes to remoteUpdateKeys, while status 1 or 0 goes
            // to localOnlyUpdateKeys, whose rows are deleted below.
            recordsToSync.forEach { record ->
                val recordKey = record.uniqueId
                if ((record.status and 2) != 0) {
                    // 带标志位2的记录
                    remoteUpdateKeys.add(recordKey)
                } else {
                    // 其余记录
                    localOnlyUpdateKeys.add(recordKey)
                }
            }

            // 处理带标志位2的记录
            if (remoteUpdateKeys.isNotEmpty()){
                val currentTime = System.currentTimeMillis()
                // All flagged keys are passed in a fresh ArrayList with one shared timestamp;
                // these rows are kept, not deleted.
                recordDao.removeFromWatchHistory(ArrayList(remoteUpdateKeys), currentTime)
                AnalyticsHub.tag(TAG)
                AnalyticsHub.log(
                    androidx.compose.foundation.pager.b_2(8, remoteUpdateKeys))
            }

            if (localOnlyUpdateKeys.isNotEmpty()) {
                // Rows without bit 2 are removed outright; this runs after the watch-history
                // update, so if it throws, the first step has already been applied.
                recordDao.deleteByUniqueIds(localOnlyUpdateKeys)
                AnalyticsHub.tag(TAG)
                AnalyticsHub.log(
                    androidx.compose.foundation.pager.b_2(6, localOnlyUpdateKeys))
            }

            AnalyticsHub.tag(TAG)
            // The counts are the sizes of the two groups as selected, not numbers of rows the DAO
            // reports as changed.
            AnalyticsHub.log { "历史记录清理完成: 移除观看状态 ${remoteUpdateKeys.size} 条, 删除记录 ${localOnlyUpdateKeys.size} 条" }
            
        } catch (e: Exception) {
            // Any failure in the counting, querying or either write ends up here and is only
            // logged.
            AnalyticsHub.tag(TAG)
            AnalyticsHub.error(e) { "清理历史记录失败" }
        }
    }

    /** The records' dao. */
    val dao: DramaRecordDao get() = recordDao
}

/*
 * Tracks how many episodes of each drama are unlocked, storing unlock rows through the app
 * database's DAO. It reads stored counts as flows and merges them with a calculated count. Writes
 * go to the DAO first and then update an in-memory map exposed as a StateFlow. Batch saves also
 * update a sync status that records success or failure. A single shared instance comes from
 * getInstance.
 */
package com.android.now.shortdrama.data.local.manager

import android.content.Context
import com.android.now.shortdrama.data.local.database.AppDatabase
import com.android.now.shortdrama.data.model.UnlockRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.tellato.data.local.manager.SyncStatus
import kotlinx.coroutines.CancellationException
import app.drama.entity.UnlockEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import logging.AppLogger
import unlock.EpisodeUnlockCalculator

class UnlockManager(context: Context) {
    private val unlockDao = AppDatabase.getInstance(context).getUnlockDao()

    fun observeUnlockCount(uniqueId: String): Flow<Int?> =
        unlockDao.observeUnlockedEpisodeCount(uniqueId)

    /**
     * Maps uniqueId to the last max episode written by this instance. It starts empty and is never
     * loaded from the database.
     */
    private val unlockCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val unlockCountsFlow = unlockCounts.asStateFlow()

    // The larger of the stored unlock count and the count calculated from the episode total.
    suspend fun getUnlockCount(drama: DramaDetailData): Int {
        // first() takes the flow's current value. A missing row gives null, which counts as 0.
        val unlockCount = observeUnlockCount(drama.uniqueId).first() ?: 0
        val uniqueId = drama.uniqueId
        val calculated = try {
            // If the calculation throws, calculated falls back to 0, so the stored count wins. For
            // example, stored 3 and calculated 5 returns 5.
            EpisodeUnlockCalculator.calculate(drama.dramaCount)
        } catch (e: Exception) {
            AppLogger.tag("s_unlock")
            AppLogger.logError(e) { "Failed to calculate unlock count for $uniqueId" }
            0
        }
        val final = maxOf(unlockCount, calculated)
        AppLogger.tag("s_unlock")
        AppLogger.log { "Unlock count for ${drama.uniqueId}: stored=$unlockCount, calculated=$calculated" }
        return final
    }

    suspend fun recordUnlock(drama: DramaDetailData, maxEpisode: Int) {
        try {
            val uniqueId = drama.uniqueId
            // Read only for the log lines. It is null when nothing has been stored yet.
            val beforeCount = observeUnlockCount(uniqueId).first()
            AppLogger.tag("s_unlock")
            AppLogger.logEvent { "Recording unlock for ${drama.uniqueId}: before=$beforeCount, max=$maxEpisode" }
            val unlockEntity = UnlockEntity(
                uniqueId = drama.uniqueId,
                dramaId = drama.id,
                unlockedEpisodeIndex = maxEpisode,
                updateTime = System.currentTimeMillis(),
                totalEpisodes = drama.dramaCount,
                from = drama.from
            )
            // The DAO write comes before the in-memory update. If the write throws, the catch
            // block runs and unlockCounts keeps its old value.
            unlockDao.insertOrUpdateUnlock(unlockEntity)
            // A copied map is assigned back so the StateFlow sees a new value and emits it.
            val currentCounts = unlockCounts.value.toMutableMap()
            currentCounts[uniqueId] = maxEpisode
            unlockCounts.value = currentCounts
            AppLogger.tag("s_unlock")
            AppLogger.log { "Unlock saved: $uniqueId -> $maxEpisode" }
            AppLogger.tag("s_unlock")
            AppLogger.logEvent { "Unlock recorded for ${drama.uniqueId}: before=$beforeCount, now=$maxEpisode" }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tag("s_unlock")
            AppLogger.logError(e) { "Failed to record unlock for ${drama.uniqueId}" }
        }
    }

    suspend fun saveUnlockRecords(records: List<UnlockRecord>) {
        try {
            // Records without episode information are skipped.
            val unlockEntities = records.filter {
                it.max_episode > 0 && it.drama_total > 0
            }.map {
                UnlockEntity(
                    uniqueId = DramaDetailData.makeUniqueId(DramaDetailData.getFromCode(it.from), it.drama_id),
                    dramaId = it.drama_id,
                    unlockedEpisodeIndex = it.max_episode,
                    updateTime = System.currentTimeMillis(),
                    totalEpisodes = it.drama_total,
                    from = DramaDetailData.getFromCode(it.from)
                )
            }
            // An all-invalid or empty list returns early. syncStatus is left unchanged in that
            // case.
            if (unlockEntities.isEmpty()) {
                AppLogger.tag("s_unlock")
                AppLogger.logWarning { "No valid unlock records to save" }
                return
            }
            unlockDao.batchInsertUnlocks(unlockEntities)
            val currentCounts = unlockCounts.value.toMutableMap()
            // If several records share a uniqueId, the last one in the list wins.
            unlockEntities.forEach {
                currentCounts[it.uniqueId] = it.unlockedEpisodeIndex
            }
            unlockCounts.value = currentCounts
            // Only a successful batch increments syncCount. Starting from 0, one successful save
            // gives 1.
            syncStatus = SyncStatus(
                syncCount = syncStatus.syncCount + 1,
                lastSyncTime = System.currentTimeMillis(),
                lastError = null,
                isSuccess = true
            )
            AppLogger.tag("s_unlock")
            AppLogger.log { "Saved ${unlockEntities.size} unlock records" }
        } catch (e: Exception) {
            // On failure the count is kept, the message is recorded, and the exception is
            // rethrown. This differs from recordUnlock, which swallows errors.
            syncStatus = SyncStatus(
                syncCount = syncStatus.syncCount,
                lastSyncTime = System.currentTimeMillis(),
                lastError = e.message,
                isSuccess = false
            )
            AppLogger.tag("s_unlock")
            AppLogger.logError(e) { "Failed to save unlock records" }
            throw e
        }
    }

    /**
     * Starts as isSuccess false with count 0 until the first batch save succeeds.
     */
    var syncStatus = SyncStatus(
        syncCount = 0,
        lastSyncTime = 0L,
        lastError = null,
        isSuccess = false
    )

    companion object {
        @Volatile
        private var instance: UnlockManager? = null

        fun getInstance(context: Context): UnlockManager {
            // Double-checked locking with @Volatile creates one instance. Only the first caller's
            // context is used; later contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: UnlockManager(context).also { instance = it }
            }
        }
    }
}

/*
 * Room DAO for playback_speed. Every row is keyed by uniqueId. Saving looks up an existing row and
 * either updates its speed or inserts a new row, using dramaId and from taken from uniqueId.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.now.tellato.data.resource.control.DramaDetailData
import app.drama.entity.PlaybackSpeedEntity

@Dao
interface PlaybackSpeedDao {
    /**
     * 获取内容的倍速配置
     * 如果没有存储倍速，返回 null
     */
    @Query("SELECT * FROM playback_speed WHERE uniqueId = :uniqueId")
    suspend fun getPlaybackSpeedEntity(uniqueId: String): PlaybackSpeedEntity?

    /**
     * 保存内容的倍速
     * @param uniqueId 内容唯一标识
     * @param speed 倍速值
     */
    suspend fun savePlaybackSpeed(uniqueId: String, speed: Float) {
        val entity = getPlaybackSpeedEntity(uniqueId)
        // apply returns the entity it was called on, so the insert branch runs only when no row
        // was found. That branch splits uniqueId into dramaId (first) and from (second).
        entity?.apply { updateSpeed(speed, uniqueId) } ?: DramaDetailData.parseUniqueId(uniqueId).let { parsed ->
            insertPlaybackSpeed(
                PlaybackSpeedEntity(
                    speed = speed,
                    uniqueId = uniqueId,
                    dramaId = parsed.first,
                    from = parsed.second
                )
            )
        }
    }

    /**
     * 获取内容的倍速
     * 如果没有存储倍速，返回默认值 1.0f
     */
    @Transaction
    suspend fun getPlaybackSpeed(uniqueId: String): Float {
        return getPlaybackSpeedEntity(uniqueId)?.speed ?: 1.0f
    }

    /**
     * 插入倍速配置
     * @param playbackSpeedEntity 倍速配置
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaybackSpeed(playbackSpeedEntity: PlaybackSpeedEntity)

    /**
     * Returns the number of changed rows, which is 0 when no row has this uniqueId.
     * savePlaybackSpeed ignores this value.
     */
    @Query("UPDATE playback_speed SET speed = :speed WHERE uniqueId = :uniqueId")
    suspend fun updateSpeed(speed: Float, uniqueId: String): Int
}

/*
 * Playback speed DAO on Room: each method runs the PlaybackSpeedDao default implementation inside
 * a suspending transaction on the given database.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending

/**
 * 播放速度 DAO 的 Room 实现
 * 读写操作在事务中执行接口的默认实现
 */
class UnlockDao(
    private val database: RoomDatabase
) : PlaybackSpeedDao {

    private val unlockWriter: UnlockWriter = UnlockWriter(0)

    override suspend fun getPlaybackSpeed(uniqueId: String): Float {
        return performInTransactionSuspending(database) {
            // super@UnlockDao picks the interface's default body; calling getPlaybackSpeed plainly
            // here would recurse into this override.
            super@UnlockDao.getPlaybackSpeed(uniqueId)
        }
    }

    override suspend fun savePlaybackSpeed(uniqueId: String, speed: Float) {
        performInTransactionSuspending(database) {
            super@UnlockDao.savePlaybackSpeed(uniqueId, speed)
        }
    }

}

/*
 * Playback speed DAO on Room: each method runs the PlaybackSpeedDao default implementation inside
 * a suspending transaction on the given database.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.drama.entity.PlaybackSpeedEntity

/**
 * 播放速度 DAO 的 Room 实现
 * 读写操作在事务中执行接口的默认实现
 */
class UnlockDao(
    private val database: RoomDatabase
) : PlaybackSpeedDao {

    private val unlockWriter: UnlockEntityInserter = UnlockEntityInserter(0)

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

    override suspend fun getPlaybackSpeedEntity(uniqueId: String): PlaybackSpeedEntity? =
        performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM playback_speed WHERE uniqueId = ?")
            try {
                _stmt.bindText(1, uniqueId)
                if (_stmt.step()) {
                    PlaybackSpeedEntity(
                        dramaId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "dramaId")),
                        uniqueId = _stmt.getText(getColumnIndexOrThrow(_stmt, "uniqueId")),
                        from = _stmt.getLong(getColumnIndexOrThrow(_stmt, "from")).toInt(),
                        speed = _stmt.getDouble(getColumnIndexOrThrow(_stmt, "speed")).toFloat(),
                    )
                } else null
            } finally {
                _stmt.close()
            }
        }

    override suspend fun insertPlaybackSpeed(playbackSpeedEntity: PlaybackSpeedEntity) {
        performSuspending(database, false, true) { _connection ->
            unlockWriter.insert(_connection, playbackSpeedEntity)
        }
    }

    override suspend fun updateSpeed(speed: Float, uniqueId: String): Int =
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE playback_speed SET speed = ? WHERE uniqueId = ?")
            try {
                _stmt.bindDouble(1, speed.toDouble())
                _stmt.bindText(2, uniqueId)
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }

}

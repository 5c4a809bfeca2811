/*
 * Holds a database reference and an UnlockEntityInserter built with 1.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.drama.entity.UnlockEntity
import kotlinx.coroutines.flow.Flow

class UnlockDao2(
    private val database: RoomDatabase
) {
    private val insertFn: UnlockEntityInserter = UnlockEntityInserter(1)

    // Null both when no row exists and when the column is NULL.
    fun observeUnlockedEpisodeCount(uniqueId: String): Flow<Int?> =
        createFlow(database, false, arrayOf("unlocks")) { _connection ->
            val _stmt = _connection.prepare("SELECT unlockedEpisodeIndex FROM unlocks WHERE uniqueId = ?")
            try {
                _stmt.bindText(1, uniqueId)
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
            } finally {
                _stmt.close()
            }
        }

    suspend fun insertOrUpdateUnlock(entity: UnlockEntity) {
        performSuspending(database, false, true) { _connection -> insertFn.insert(_connection, entity) }
    }

    suspend fun batchInsertUnlocks(entities: List<UnlockEntity>) {
        performSuspending(database, false, true) { _connection -> insertFn.insert(_connection, entities) }
    }
}

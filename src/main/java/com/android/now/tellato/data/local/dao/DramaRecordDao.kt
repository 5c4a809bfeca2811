/*
 * Runs writes against drama_records through Room's performSuspending. Writes are not read-only and
 * run in a transaction. Deleting and clearing watch status use the same status bits as
 * DramaRecordQuery: bit 1 means watched and bit 2 means favorite.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.drama.entity.DramaRecordEntity
import com.android.now.tellato.data.local.database.DramaDetailConverters

class DramaRecordDao(
    __db: RoomDatabase,
) {
    val converters = DramaDetailConverters()

    val __db: RoomDatabase

    val __insertAdapter: DramaRecordInsertAdapter

    init {
        this.__db = __db
        this.__insertAdapter = DramaRecordInsertAdapter(this)
    }

    suspend fun insert(record: DramaRecordEntity) {
        // Passing false and true makes this a write that runs inside a transaction.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapter.insert(_connection, record)
        }
    }

    // 只删除未收藏的记录
    suspend fun deleteByUniqueIds(uniqueIds: List<String>) {
        val _stringBuilder = StringBuilder("DELETE FROM drama_records WHERE uniqueId IN (")
        val _inputSize = uniqueIds.size
        // Adds one placeholder for each id, so three ids produce IN (?,?,?). The ids are then
        // bound in list order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND status & 2 = 0")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item in uniqueIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // 已收藏的记录只清除观看标记
    suspend fun removeFromWatchHistory(uniqueIds: ArrayList<String>, timestamp: Long) {
        // status & ~1 clears only the watched bit, so a status of 3 becomes 2 and stays a
        // favorite. The favorite condition is the reverse of the one in deleteByUniqueIds, so each
        // matching id is either deleted or updated, never both.
        val _stringBuilder = StringBuilder("UPDATE drama_records SET status = status & ~1, updateTime = ? WHERE uniqueId IN (")
        val _inputSize = uniqueIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND status & 2 != 0")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true, UpdateStatusByIds(timestamp, _sql, uniqueIds))
    }

    suspend fun findByKey(uniqueId: String): DramaRecordEntity? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM drama_records WHERE uniqueId = ?")
            try {
                _stmt.bindText(1, uniqueId)
                if (!_stmt.step()) return@performSuspending null
                val data = converters.parseDramaDetail(_stmt.getText(getColumnIndexOrThrow(_stmt, "data")))
                    ?: error("Expected NON-NULL 'com.android.now.tellato.`data`.resource.control.DramaDetailData', but it was NULL.")
                DramaRecordEntity(
                    uniqueId = _stmt.getText(getColumnIndexOrThrow(_stmt, "uniqueId")),
                    data = data,
                    dramaId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "dramaId")),
                    episodeIndex = _stmt.getLong(getColumnIndexOrThrow(_stmt, "episodeIndex")).toInt(),
                    playTimeSeconds = _stmt.getLong(getColumnIndexOrThrow(_stmt, "playTimeSeconds")).toInt(),
                    status = _stmt.getLong(getColumnIndexOrThrow(_stmt, "status")).toInt(),
                    updateTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "updateTime")),
                    createTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "createTime")),
                    favoriteTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "favoriteTime")),
                    lastWatchTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastWatchTime")),
                    from = _stmt.getLong(getColumnIndexOrThrow(_stmt, "from")).toInt(),
                )
            } finally {
                _stmt.close()
            }
        }

    suspend fun deleteByKey(uniqueId: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM drama_records WHERE uniqueId = ?")
            try {
                _stmt.bindText(1, uniqueId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Counts the row only while it is a favorite (status bit 2).
    suspend fun countByKey(uniqueId: String): Int =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT COUNT(*) FROM drama_records WHERE uniqueId = ? AND status & 2 != 0")
            try {
                _stmt.bindText(1, uniqueId)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }

    suspend fun getRecordCount(): Long =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT COUNT(*) FROM drama_records")
            try {
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        }

    // The watched records beyond the newest MAX_HISTORY_COUNT.
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecentNonSyncedRecords(): List<DramaRecordEntity> =
        performSuspending(__db, true, false, DramaRecordQuery(this, 2)) as List<DramaRecordEntity>

    companion object {
        // 观看历史保留的最大条数
        const val MAX_HISTORY_COUNT: Long = 200L
    }

    /** The database the queries run on. */
    val database: RoomDatabase get() = __db
}

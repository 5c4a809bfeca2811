/*
 * Runs writes against drama_records through Room's performSuspending. Writes are not read-only and
 * run in a transaction. Deleting and clearing watch status use the same status bits as
 * DramaRecordQuery: bit 1 means watched and bit 2 means favorite.
 */
package com.android.now.tellato.data.local.dao

import app.adapter.CallbackAdapter
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.drama.entity.DramaRecordEntity

class DramaRecordDao(
    __db: RoomDatabase,
) {
    val converters = CallbackAdapter(19)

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
        val _stringBuilder = a_2.x("DELETE FROM drama_records WHERE uniqueId IN (")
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
        val _stringBuilder = a_2.x("UPDATE drama_records SET status = status & ~1, updateTime = ? WHERE uniqueId IN (")
        val _inputSize = uniqueIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND status & 2 != 0")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true, UpdateStatusByIds(timestamp, _sql, uniqueIds))
    }

    companion object {
        // 观看历史保留的最大条数
        const val MAX_HISTORY_COUNT: Long = 200L
    }
}

/*
 * Runs one of three fixed SELECT queries over drama_records on a connection supplied by the
 * caller, and turns every result row into a DramaRecordEntity. The queryKind value chooses the
 * query. Each branch prepares the statement, steps through the rows, rebuilds the data column
 * through the dao's converters and closes the statement in a finally block. Bits in the status
 * column decide which rows match, and the third branch also binds the history limit kept on
 * DramaRecordDao. The result is returned as Any?, so the caller has to cast it back to a list.
 */
package com.android.now.tellato.data.local.dao

import androidx.room.util.a_2
import androidx.sqlite.SQLiteConnection
import com.android.now.tellato.data.resource.control.DramaDetailData
import app.drama.entity.DramaRecordEntity

/**
 * Implements Function1 so that an instance can be handed over as a connection block. Each call
 * prepares its own statement and does not keep it, so the same instance can run more than once.
 */
class DramaRecordQuery(
    val dao: DramaRecordDao,
    val queryKind: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (queryKind) {
            0 -> {
                // Bit 2 of status marks a favorite. A status of 3 has both bits set, so that row
                // appears in this list and in the kind 1 list. The newest favoriteTime comes
                // first.
                val _sql = "SELECT * FROM drama_records WHERE status & 2 != 0 ORDER BY favoriteTime DESC"
                val _stmt = _connection.prepare(_sql)
                val _result = mutableListOf<DramaRecordEntity>()
                // The finally block closes the prepared statement even when reading a row throws.
                try {
                    // Each column name is passed to a_2.g once, before any stepping, and the
                    // results are reused as the read positions for every row.
                    val _columnIndexOfUniqueId = a_2.g(_stmt, "uniqueId")
                    val _columnIndexOfData = a_2.g(_stmt, "data")
                    val _columnIndexOfDramaId = a_2.g(_stmt, "dramaId")
                    val _columnIndexOfEpisodeIndex = a_2.g(_stmt, "episodeIndex")
                    val _columnIndexOfPlayTimeSeconds = a_2.g(_stmt, "playTimeSeconds")
                    val _columnIndexOfStatus = a_2.g(_stmt, "status")
                    val _columnIndexOfUpdateTime = a_2.g(_stmt, "updateTime")
                    val _columnIndexOfCreateTime = a_2.g(_stmt, "createTime")
                    val _columnIndexOfFavoriteTime = a_2.g(_stmt, "favoriteTime")
                    val _columnIndexOfLastWatchTime = a_2.g(_stmt, "lastWatchTime")
                    val _columnIndexOfFrom = a_2.g(_stmt, "from")
                    // step() moves forward one row per call and returns false after the last row,
                    // so an empty table gives an empty list.
                    while (_stmt.step()) {
                        val _item: DramaRecordEntity
                        val _tmpUniqueId: String
                        _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
                        val _tmpData: String?
                        if (_stmt.isNull(_columnIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _stmt.getText(_columnIndexOfData)
                        }
                        val _tmp: DramaDetailData? = dao.converters.parseDramaDetail(_tmpData)
                        if (_tmp == null) {
                            // A null from the converter stops the whole query with an
                            // IllegalStateException instead of skipping that row. The finally
                            // block still closes the statement.
                            error("Expected NON-NULL 'com.android.now.tellato.`data`.resource.control.DramaDetailData', but it was NULL.")
                        } else {
                            // Integer columns are read as Long and narrowed with toInt(), which
                            // keeps only the low 32 bits. A stored 4294967297 would therefore come
                            // back as 1.
                            _item = DramaRecordEntity(
                                uniqueId = _tmpUniqueId,
                                data = _tmp,
                                dramaId = _stmt.getLong(_columnIndexOfDramaId),
                                episodeIndex = _stmt.getLong(_columnIndexOfEpisodeIndex).toInt(),
                                playTimeSeconds = _stmt.getLong(_columnIndexOfPlayTimeSeconds).toInt(),
                                status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                                updateTime = _stmt.getLong(_columnIndexOfUpdateTime),
                                createTime = _stmt.getLong(_columnIndexOfCreateTime),
                                favoriteTime = _stmt.getLong(_columnIndexOfFavoriteTime),
                                lastWatchTime = _stmt.getLong(_columnIndexOfLastWatchTime),
                                from = _stmt.getLong(_columnIndexOfFrom).toInt(),
                            )
                        }
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            1 -> {
                // Bit 1 of status marks a watched record, and the newest lastWatchTime comes
                // first. The row mapping below repeats kind 0, so a change to the columns must be
                // made in all three branches and also in DramaRecordInsertAdapter.
                val _sql = "SELECT * FROM drama_records WHERE status & 1 != 0 ORDER BY lastWatchTime DESC"
                val _stmt = _connection.prepare(_sql)
                val _result = mutableListOf<DramaRecordEntity>()
                try {
                    val _columnIndexOfUniqueId = a_2.g(_stmt, "uniqueId")
                    val _columnIndexOfData = a_2.g(_stmt, "data")
                    val _columnIndexOfDramaId = a_2.g(_stmt, "dramaId")
                    val _columnIndexOfEpisodeIndex = a_2.g(_stmt, "episodeIndex")
                    val _columnIndexOfPlayTimeSeconds = a_2.g(_stmt, "playTimeSeconds")
                    val _columnIndexOfStatus = a_2.g(_stmt, "status")
                    val _columnIndexOfUpdateTime = a_2.g(_stmt, "updateTime")
                    val _columnIndexOfCreateTime = a_2.g(_stmt, "createTime")
                    val _columnIndexOfFavoriteTime = a_2.g(_stmt, "favoriteTime")
                    val _columnIndexOfLastWatchTime = a_2.g(_stmt, "lastWatchTime")
                    val _columnIndexOfFrom = a_2.g(_stmt, "from")
                    while (_stmt.step()) {
                        val _item: DramaRecordEntity
                        val _tmpUniqueId: String
                        _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
                        val _tmpData: String?
                        if (_stmt.isNull(_columnIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _stmt.getText(_columnIndexOfData)
                        }
                        val _tmp: DramaDetailData? = dao.converters.parseDramaDetail(_tmpData)
                        if (_tmp == null) {
                            error("Expected NON-NULL 'com.android.now.tellato.`data`.resource.control.DramaDetailData', but it was NULL.")
                        } else {
                            _item = DramaRecordEntity(
                                uniqueId = _tmpUniqueId,
                                data = _tmp,
                                dramaId = _stmt.getLong(_columnIndexOfDramaId),
                                episodeIndex = _stmt.getLong(_columnIndexOfEpisodeIndex).toInt(),
                                playTimeSeconds = _stmt.getLong(_columnIndexOfPlayTimeSeconds).toInt(),
                                status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                                updateTime = _stmt.getLong(_columnIndexOfUpdateTime),
                                createTime = _stmt.getLong(_columnIndexOfCreateTime),
                                favoriteTime = _stmt.getLong(_columnIndexOfFavoriteTime),
                                lastWatchTime = _stmt.getLong(_columnIndexOfLastWatchTime),
                                from = _stmt.getLong(_columnIndexOfFrom).toInt(),
                            )
                        }
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            else -> {
                // The subquery picks the uniqueIds of the newest watched rows, up to the bound
                // limit, and the outer query returns every other watched row. With 250 watched
                // rows and a limit of 200, the 50 rows with the oldest lastWatchTime are returned.
                // The outer query has no ORDER BY, so the order of those rows is not defined.
                val _sql = "SELECT * FROM drama_records WHERE status & 1 != 0 AND uniqueId NOT IN (SELECT uniqueId FROM " +
                    "drama_records WHERE status & 1 != 0 ORDER BY lastWatchTime DESC LIMIT ?)"
                val _stmt = _connection.prepare(_sql)
                // MAX_HISTORY_COUNT fills the only placeholder, the LIMIT.
                val _bindArg = DramaRecordDao.MAX_HISTORY_COUNT
                var _argIndex = 1
                val _result = mutableListOf<DramaRecordEntity>()
                try {
                    // Parameters are numbered from 1, and the value is bound before the first step
                    // so the subquery sees it.
                    _stmt.bindLong(_argIndex, _bindArg)
                    val _columnIndexOfUniqueId = a_2.g(_stmt, "uniqueId")
                    val _columnIndexOfData = a_2.g(_stmt, "data")
                    val _columnIndexOfDramaId = a_2.g(_stmt, "dramaId")
                    val _columnIndexOfEpisodeIndex = a_2.g(_stmt, "episodeIndex")
                    val _columnIndexOfPlayTimeSeconds = a_2.g(_stmt, "playTimeSeconds")
                    val _columnIndexOfStatus = a_2.g(_stmt, "status")
                    val _columnIndexOfUpdateTime = a_2.g(_stmt, "updateTime")
                    val _columnIndexOfCreateTime = a_2.g(_stmt, "createTime")
                    val _columnIndexOfFavoriteTime = a_2.g(_stmt, "favoriteTime")
                    val _columnIndexOfLastWatchTime = a_2.g(_stmt, "lastWatchTime")
                    val _columnIndexOfFrom = a_2.g(_stmt, "from")
                    while (_stmt.step()) {
                        val _item: DramaRecordEntity
                        val _tmpUniqueId: String
                        _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
                        val _tmpData: String?
                        if (_stmt.isNull(_columnIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _stmt.getText(_columnIndexOfData)
                        }
                        val _tmp: DramaDetailData? = dao.converters.parseDramaDetail(_tmpData)
                        if (_tmp == null) {
                            error("Expected NON-NULL 'com.android.now.tellato.`data`.resource.control.DramaDetailData', but it was NULL.")
                        } else {
                            _item = DramaRecordEntity(
                                uniqueId = _tmpUniqueId,
                                data = _tmp,
                                dramaId = _stmt.getLong(_columnIndexOfDramaId),
                                episodeIndex = _stmt.getLong(_columnIndexOfEpisodeIndex).toInt(),
                                playTimeSeconds = _stmt.getLong(_columnIndexOfPlayTimeSeconds).toInt(),
                                status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                                updateTime = _stmt.getLong(_columnIndexOfUpdateTime),
                                createTime = _stmt.getLong(_columnIndexOfCreateTime),
                                favoriteTime = _stmt.getLong(_columnIndexOfFavoriteTime),
                                lastWatchTime = _stmt.getLong(_columnIndexOfLastWatchTime),
                                from = _stmt.getLong(_columnIndexOfFrom).toInt(),
                            )
                        }
                        // Rows are added in the order the statement returns them.
                        _result.add(_item)
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
        }
    }
}

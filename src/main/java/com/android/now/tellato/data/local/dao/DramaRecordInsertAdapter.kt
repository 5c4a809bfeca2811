/*
 * Writes a DramaRecordEntity into drama_records. The row's data object is serialized to JSON
 * through the dao's converters, and its other fields are bound as integers.
 */
package com.android.now.tellato.data.local.dao

import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import androidx.room.EntityInsertAdapter
import app.drama.entity.DramaRecordEntity

class DramaRecordInsertAdapter(
    val dao: DramaRecordDao,
) : EntityInsertAdapter<DramaRecordEntity>() {
    /**
     * INSERT OR REPLACE deletes any row that conflicts on a unique constraint and writes this one
     * in its place.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `drama_records` (`uniqueId`,`data`,`dramaId`,`episodeIndex`,`playTimeSeconds`,`status`,`updateTime`,`createTime`,`favoriteTime`,`lastWatchTime`,`from`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DramaRecordEntity) {
        statement.bindText(1, entity.uniqueId)
        // If toJson returns null, column 2 is bound as SQL NULL. Reading it back then fails in
        // DramaRecordQuery.
        val _tmp = (dao.converters.target as Gson).toJson(entity.data)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        statement.bindLong(3, entity.dramaId)
        statement.bindLong(4, entity.episodeIndex.toLong())
        statement.bindLong(5, entity.playTimeSeconds.toLong())
        statement.bindLong(6, entity.status.toLong())
        statement.bindLong(7, entity.updateTime)
        statement.bindLong(8, entity.createTime)
        statement.bindLong(9, entity.favoriteTime)
        statement.bindLong(10, entity.lastWatchTime)
        statement.bindLong(11, entity.from.toLong())
    }
}

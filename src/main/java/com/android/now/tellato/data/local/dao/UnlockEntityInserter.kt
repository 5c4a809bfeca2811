/*
 * Builds and binds INSERT OR REPLACE statements for one of two tables, chosen by kind. Kind 0
 * writes playback_speed rows and any other value writes unlocks rows. The kind given at
 * construction must match the entity type that is later passed to bind.
 */
package com.android.now.tellato.data.local.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import app.drama.entity.PlaybackSpeedEntity
import app.drama.entity.UnlockEntity

class UnlockEntityInserter(
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String {
        when (kind) {
            0 -> return "INSERT OR REPLACE INTO `playback_speed` (`uniqueId`,`dramaId`,`speed`,`from`) VALUES (?,?,?,?)"
            else -> return "INSERT OR REPLACE INTO `unlocks` (`uniqueId`,`dramaId`,`unlockedEpisodeIndex`,`updateTime`,`totalEpisodes`,`from`) VALUES (?,?,?,?,?,?)"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // An entity of the wrong type throws ClassCastException here, before anything is
                // bound.
                entity as PlaybackSpeedEntity
                statement.bindText(1, entity.uniqueId)
                statement.bindLong(2, entity.dramaId)
                // The Float speed is widened to Double because the statement binds floating-point
                // values only as doubles.
                statement.bindDouble(3, entity.speed.toDouble())
                statement.bindLong(4, entity.from.toLong())
            }
            else -> {
                entity as UnlockEntity
                statement.bindText(1, entity.uniqueId)
                statement.bindLong(2, entity.dramaId)
                statement.bindLong(3, entity.unlockedEpisodeIndex.toLong())
                statement.bindLong(4, entity.updateTime)
                statement.bindLong(5, entity.totalEpisodes.toLong())
                statement.bindLong(6, entity.from.toLong())
            }
        }
    }
}

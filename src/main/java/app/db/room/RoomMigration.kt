/*
 * Runs schema migrations for a Room database, with one class serving every step. The
 * migrationVersion field chooses which SQL runs, not the start and end versions given to the base
 * Migration. Step 8 runs through the SQLiteConnection overload and steps 0 to 7 through the
 * SupportSQLiteDatabase overload; any other value falls back to the base implementation of
 * whichever overload was called. Most steps are single DDL or UPDATE statements. Step 7 rebuilds
 * three tables inside one transaction, copying rows and re-keying each one by a unique id built
 * from a source number and its old id.
 */
package app.db.room

import androidx.constraintlayout.compose.a_2
import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.ShortPlay
import androidx.sqlite.SQLiteConnection as SqliteConnection
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase

/**
 * startVersion and endVersion are only passed to the base class; nothing here checks that they
 * agree with migrationVersion, so the caller must pair them.
 */
class RoomMigration(startVersion: Int, endVersion: Int, @JvmField val migrationVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SqliteConnection) {
        when (migrationVersion) {
            8 -> {
                // The IF NOT EXISTS clauses let this step run again without error when the table
                // or index already exists.
                a_2.x(connection, "CREATE TABLE IF NOT EXISTS `playback_speed` (`dramaId` INTEGER NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`dramaId`))")
                a_2.x(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `idx_drama_id_speed` ON `playback_speed` (`dramaId`)")
            }
            else -> super.migrate(connection)
        }
    }
    override fun migrate(db: SqliteDatabase) {
        when (migrationVersion) {
            0 -> {
                // Alarm ids are copied into SystemIdInfo under the name system_id before alarmInfo
                // is dropped; reversing these two statements would lose the rows. The foreign key
                // carries updates and deletes of WorkSpec ids through to this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                db.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // Adds each workspec row's worker class name as a tag; OR IGNORE skips any row
                // that would break a uniqueness constraint on worktag instead of failing the
                // migration.
                db.execSQL(
                    "INSERT OR IGNORE INTO worktag(tag, work_spec_id) " +
                            "SELECT worker_class_name AS tag, id AS work_spec_id " +
                            "FROM workspec"
                )
            }
            1 -> {
                // Example: a row with state 1, schedule_requested_at -1 and interval_duration
                // 900000 gets 0; a row in state 2, 3 or 5, or with interval_duration 0, keeps -1.
                db.execSQL(
                    "UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN " +
                            "(2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0"
                )
            }
            2 -> {
                // Both new columns are NOT NULL, so the DEFAULT -1 is what fills them on existing
                // rows.
                db.execSQL(
                    "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER" +
                            " NOT NULL DEFAULT -1"
                )
                db.execSQL(
                    "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER" +
                            " NOT NULL DEFAULT -1"
                )
            }
            3 -> {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT " +
                            "NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), " +
                            "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE " +
                            "CASCADE ON DELETE CASCADE )"
                )
            }
            4 -> db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON" +
                        " `workspec` (`period_start_time`)"
            )
            // As in step 6, DEFAULT 0 fills the existing rows so the NOT NULL constraint holds.
            5 -> db.execSQL(
                "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT " +
                        "NULL DEFAULT 0"
            )
            6 -> db.execSQL(
                "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT " +
                        "NULL DEFAULT 0"
            )
            7 -> {
                // This source number is written into every rebuilt row's from column and is also
                // used to build each unique id.
                val defaultSource = 1

                // All three rebuilds share this transaction. endTransaction in the finally commits
                // only if setTransactionSuccessful was reached, so an exception from the unlocks
                // or speed copies rolls back every change of this step.
                db.beginTransaction()
                val gson = com.google.gson.Gson()
                try {
                    // The new table replaces shortPlayId and shortPlay with uniqueId and data and
                    // adds from. It is filled first and renamed later, so the old table stays
                    // readable while rows are copied.
                    db.execSQL("""CREATE TABLE IF NOT EXISTS `drama_records_new` (
    `uniqueId` TEXT NOT NULL PRIMARY KEY,
    `data` TEXT NOT NULL,
    `dramaId` INTEGER NOT NULL,
    `episodeIndex` INTEGER NOT NULL,
    `playTimeSeconds` INTEGER NOT NULL,
    `status` INTEGER NOT NULL,
    `updateTime` INTEGER NOT NULL,
    `createTime` INTEGER NOT NULL,
    `favoriteTime` INTEGER NOT NULL,
    `lastWatchTime` INTEGER NOT NULL,
    `from` INTEGER NOT NULL
)""")
                    val cursor = db.query("""SELECT shortPlayId, shortPlay, dramaId, episodeIndex, playTimeSeconds,
       status, updateTime, createTime, favoriteTime, lastWatchTime
FROM drama_records""")
                    // Compiled once and reused for every row. OR REPLACE means that when two old
                    // rows yield the same uniqueId, only the later one is kept.
                    val ps = db.compileStatement("""INSERT OR REPLACE INTO drama_records_new
(uniqueId, data, dramaId, episodeIndex, playTimeSeconds, status, updateTime, createTime, favoriteTime, lastWatchTime, `from`)
VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""")
                    cursor.use {
                        try {
                            while (cursor.moveToNext()) {
                                val oldShortPlayId = cursor.getString(0)
                                val shortPlayJson = cursor.getString(1)
                                val dramaId = cursor.getLong(2)
                                val episodeIndex = cursor.getInt(3)
                                val playTimeSeconds = cursor.getInt(4)
                                val status = cursor.getInt(5)
                                val updateTime = cursor.getLong(6)
                                val createTime = cursor.getLong(7)
                                val favoriteTime = cursor.getLong(8)
                                val lastWatchTime = cursor.getLong(9)

                                // Re-serialises the old ShortPlay JSON as the drama detail type.
                                // If parsing or conversion throws or yields null, the old JSON is
                                // kept unchanged, and a null column becomes "{}" to satisfy NOT
                                // NULL.
                                val convertedData = try {
                                    val oldTellaTo = gson.fromJson(shortPlayJson, ShortPlay::class.java)!!
                                    val dramaDetail = DramaResControl.toDramaDetail(oldTellaTo)!!
                                    gson.toJson(dramaDetail)
                                } catch (e: Exception) {
                                    shortPlayJson ?: "{}"
                                }

                                // Example: old id "123" becomes makeUniqueId(1, 123). An id that
                                // toLong cannot parse, such as "abc", keeps its old text.
                                val newUniqueId = try {
                                    DramaDetailData.makeUniqueId(
                                        defaultSource,
                                        oldShortPlayId.toLong()
                                    )
                                } catch (e: Throwable) {
                                    oldShortPlayId
                                }

                                // Clears the previous row's bound values so none carry over into
                                // this insert.
                                ps.clearBindings()
                                // A row whose old id is null has no key, so it alone is skipped.
                                ps.bindString(1, newUniqueId ?: continue)
                                ps.bindString(2, convertedData)
                                ps.bindLong(3, dramaId)
                                ps.bindLong(4, episodeIndex.toLong())
                                ps.bindLong(5, playTimeSeconds.toLong())
                                ps.bindLong(6, status.toLong())
                                ps.bindLong(7, updateTime)
                                ps.bindLong(8, createTime)
                                ps.bindLong(9, favoriteTime)
                                ps.bindLong(10, lastWatchTime)
                                // Column 11 is from, holding the same source number that went into
                                // the id.
                                ps.bindLong(11, defaultSource.toLong())

                                ps.executeInsert()
                            }
                        } catch (e: Exception) {
                            // A failing row ends the copy; the migration goes on with the rows copied so far
                        }
                    }
                    ps.close()

                    // Dropping the old table frees its name for the rename, after which readers of
                    // drama_records see the new columns.
                    db.execSQL("DROP TABLE IF EXISTS drama_records")
                    db.execSQL("ALTER TABLE drama_records_new RENAME TO drama_records")
                    // The renamed table has no indexes of its own, so they are created here;
                    // idx_drama_id covers uniqueId.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_drama_id` ON `drama_records`(`uniqueId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_status` ON `drama_records`(`status`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_update_time` ON `drama_records`(`updateTime`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_favorite_time` ON `drama_records`(`favoriteTime`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_last_watch_time` ON `drama_records`(`lastWatchTime`)")

                    db.execSQL("""CREATE TABLE IF NOT EXISTS `unlocks_new` (
    `uniqueId` TEXT NOT NULL PRIMARY KEY,
    `dramaId` INTEGER NOT NULL,
    `unlockedEpisodeIndex` INTEGER NOT NULL,
    `updateTime` INTEGER NOT NULL,
    `totalEpisodes` INTEGER NOT NULL,
    `from` INTEGER NOT NULL
)""")
                    // Unlocks keep their columns and each row gains a uniqueId built from its
                    // dramaId. Unlike the drama copy, a failure here is not caught and aborts the
                    // whole step.
                    val unlocksCursor = db.query("SELECT dramaId, unlockedEpisodeIndex, updateTime, totalEpisodes FROM unlocks")
                    while (unlocksCursor.moveToNext()) {
                        // This is a plain INSERT, so two rows with the same dramaId produce the
                        // same uniqueId; the primary key then rejects the second, and the
                        // resulting exception leaves the step.
                        db.execSQL(
                            """INSERT INTO unlocks_new (uniqueId, dramaId, unlockedEpisodeIndex, updateTime, totalEpisodes, `from`)
VALUES (?, ?, ?, ?, ?, ?)""",
                            arrayOf<Any>(
                                DramaDetailData.makeUniqueId(defaultSource, unlocksCursor.getLong(0)),
                                unlocksCursor.getLong(0),
                                unlocksCursor.getInt(1),
                                unlocksCursor.getLong(2),
                                unlocksCursor.getInt(3),
                                defaultSource
                            )
                        )
                    }
                    unlocksCursor.close()
                    db.execSQL("DROP TABLE unlocks")
                    db.execSQL("ALTER TABLE unlocks_new RENAME TO unlocks")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_unlock_episode` ON `unlocks`(`unlockedEpisodeIndex`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_unlock_time` ON `unlocks`(`updateTime`)")

                    db.execSQL("""CREATE TABLE IF NOT EXISTS `playback_speed_new` (
    `uniqueId` TEXT NOT NULL PRIMARY KEY,
    `dramaId` INTEGER NOT NULL,
    `speed` REAL NOT NULL,
    `from` INTEGER NOT NULL
)""")
                    // Rebuilds the dramaId-keyed playback_speed table, the one step 8 creates, in
                    // the same way; each speed is read as a Float before being stored in the REAL
                    // column.
                    val speedCursor = db.query("SELECT dramaId, speed FROM playback_speed")
                    while (speedCursor.moveToNext()) {
                        db.execSQL(
                            """INSERT INTO playback_speed_new (uniqueId, dramaId, speed, `from`)
VALUES (?, ?, ?, ?)""",
                            arrayOf<Any>(
                                DramaDetailData.makeUniqueId(defaultSource, speedCursor.getLong(0)),
                                speedCursor.getLong(0),
                                speedCursor.getFloat(1),
                                defaultSource
                            )
                        )
                    }
                    speedCursor.close()
                    db.execSQL("DROP TABLE playback_speed")
                    db.execSQL("ALTER TABLE playback_speed_new RENAME TO playback_speed")

                    // Reached only when every copy above has finished; without it, endTransaction
                    // rolls everything back.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            else -> super.migrate(db)
        }
    }
}

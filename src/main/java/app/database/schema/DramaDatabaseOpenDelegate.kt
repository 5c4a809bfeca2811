/*
 * Defines and checks the SQL schema of a Room database at version 8 with three tables:
 * drama_records, unlocks and playback_speed. createAllTables creates the tables and their indices,
 * then records the identity hash in room_master_table. dropAllTables removes the three tables.
 * onValidateSchema builds the expected TableInfo for each table and compares it with what the
 * connection reports. The SQL in createAllTables, the expected descriptions in onValidateSchema
 * and the hash given to the RoomOpenDelegate constructor must change together, because any
 * difference makes validation fail.
 */
package app.database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.o_2

import com.android.now.tellato.data.local.database.AppDatabase_Impl

/**
 * Creates, drops and validates the tables of the drama database.
 */
class DramaDatabaseOpenDelegate(
   val database: AppDatabase_Impl
) : RoomOpenDelegate(8, "2e967eb65185f9fcb3e56fa4d69f616a", "debc0dd288d05eb9b921325b8091cb8a") {
   /**
    * Runs each statement in turn: the tables, each followed by its indices, and then the master
    * table row. IF NOT EXISTS makes a repeated run leave existing tables and indices as they are.
    */
   override fun createAllTables(connection: l6.a_2) {
      // Every column is NOT NULL and uniqueId is the only primary key column. The column `from` is
      // backquoted because FROM is an SQL keyword, so any new statement that names it must quote
      // it too.
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE TABLE IF NOT EXISTS `drama_records` (`uniqueId` TEXT NOT NULL, `data` TEXT NOT NULL, `dramaId` INTEGER NOT NULL, `episodeIndex` INTEGER NOT NULL, `playTimeSeconds` INTEGER NOT NULL, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `favoriteTime` INTEGER NOT NULL, `lastWatchTime` INTEGER NOT NULL, `from` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
      // The name and column list of each index here must match the TableInfo.Index entry with the
      // same name in onValidateSchema, or validation reports a mismatch.
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_drama_id` ON `drama_records` (`uniqueId`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_status` ON `drama_records` (`status`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_update_time` ON `drama_records` (`updateTime`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_favorite_time` ON `drama_records` (`favoriteTime`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_last_watch_time` ON `drama_records` (`lastWatchTime`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE TABLE IF NOT EXISTS `unlocks` (`uniqueId` TEXT NOT NULL, `dramaId` INTEGER NOT NULL, `unlockedEpisodeIndex` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `totalEpisodes` INTEGER NOT NULL, `from` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_unlock_episode` ON `unlocks` (`unlockedEpisodeIndex`)")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE INDEX IF NOT EXISTS `idx_unlock_time` ON `unlocks` (`updateTime`)")
      // playback_speed gets no indices, which is why its expected index set in onValidateSchema is
      // left empty.
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE TABLE IF NOT EXISTS `playback_speed` (`uniqueId` TEXT NOT NULL, `dramaId` INTEGER NOT NULL, `speed` REAL NOT NULL, `from` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
      androidx.constraintlayout.compose.a_2.x(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // The fixed id 42 keeps a single row, and INSERT OR REPLACE overwrites it on each run. The
      // stored hash is the same string passed as the first constructor argument, so the two must
      // be updated together.
      androidx.constraintlayout.compose.a_2.x(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e967eb65185f9fcb3e56fa4d69f616a')")
   }

   /**
    * Only the three entity tables are dropped. room_master_table is not dropped here.
    */
   override fun dropAllTables(connection: l6.a_2) {
      androidx.constraintlayout.compose.a_2.x(connection, "DROP TABLE IF EXISTS `drama_records`")
      androidx.constraintlayout.compose.a_2.x(connection, "DROP TABLE IF EXISTS `unlocks`")
      androidx.constraintlayout.compose.a_2.x(connection, "DROP TABLE IF EXISTS `playback_speed`")
   }

   /**
    * No extra work is done after the tables are created.
    */
   override fun onCreate(connection: l6.a_2) {
   }

   override fun onOpen(connection: l6.a_2) {
      this.database.o(connection)
   }

   override fun onPostMigrate(connection: l6.a_2) {
   }

   override fun onPreMigrate(connection: l6.a_2) {
      androidx.room.util.a_2.d(connection)
   }

   /**
    * Checks the tables in order and returns as soon as one differs. For example, if drama_records
    * does not match, unlocks and playback_speed are not read at all, and the result names only
    * drama_records.
    */
   override fun onValidateSchema(connection: l6.a_2): RoomOpenDelegate.ValidationResult {
      // A LinkedHashMap keyed by column name. Its entries list the same columns as the CREATE
      // TABLE statement for drama_records.
      val dramaRecordColumns: MutableMap<String, o_2> = LinkedHashMap()
      dramaRecordColumns.put("uniqueId", o_2(1, "uniqueId", "TEXT", null, true, 1))
      dramaRecordColumns.put("data", o_2(0, "data", "TEXT", null, true, 1))
      dramaRecordColumns.put("dramaId", o_2(0, "dramaId", "INTEGER", null, true, 1))
      dramaRecordColumns.put("episodeIndex", o_2(0, "episodeIndex", "INTEGER", null, true, 1))
      dramaRecordColumns.put("playTimeSeconds", o_2(0, "playTimeSeconds", "INTEGER", null, true, 1))
      dramaRecordColumns.put("status", o_2(0, "status", "INTEGER", null, true, 1))
      dramaRecordColumns.put("updateTime", o_2(0, "updateTime", "INTEGER", null, true, 1))
      dramaRecordColumns.put("createTime", o_2(0, "createTime", "INTEGER", null, true, 1))
      dramaRecordColumns.put("favoriteTime", o_2(0, "favoriteTime", "INTEGER", null, true, 1))
      dramaRecordColumns.put("lastWatchTime", o_2(0, "lastWatchTime", "INTEGER", null, true, 1))
      dramaRecordColumns.put("from", o_2(0, "from", "INTEGER", null, true, 1))
      // The set is empty because none of the CREATE TABLE statements declares a FOREIGN KEY.
      val dramaRecordForeignKeys = LinkedHashSet<Nothing>()
      val dramaRecordIndices: MutableSet<TableInfo.Index> = LinkedHashSet()
      // Each index is non-unique, covers one column in ascending order, and mirrors a CREATE INDEX
      // statement in createAllTables.
      dramaRecordIndices.add(TableInfo.Index("idx_drama_id", false, listOf("uniqueId"), listOf("ASC")))
      dramaRecordIndices.add(TableInfo.Index("idx_status", false, listOf("status"), listOf("ASC")))
      dramaRecordIndices.add(TableInfo.Index("idx_update_time", false, listOf("updateTime"), listOf("ASC")))
      dramaRecordIndices.add(TableInfo.Index("idx_favorite_time", false, listOf("favoriteTime"), listOf("ASC")))
      dramaRecordIndices.add(TableInfo.Index("idx_last_watch_time", false, listOf("lastWatchTime"), listOf("ASC")))
      val dramaRecordsExpected: TableInfo = TableInfo("drama_records", dramaRecordColumns, dramaRecordForeignKeys, dramaRecordIndices)
      // The description read from the connection is nullable, and the equals call on the next line
      // accepts that null value.
      val dramaRecordsFound: TableInfo? = androidx.room.util.a_2.m(connection, "drama_records")
      if (!dramaRecordsExpected.equals(dramaRecordsFound)) {
         // The failure message gives the table name and entity class, then the expected and found
         // descriptions, so the differing column or index can be seen in the message.
         return RoomOpenDelegate.ValidationResult(false, "drama_records(com.android.now.tellato.data.local.entity.DramaRecordEntity).\n Expected:\n" + dramaRecordsExpected + "\n Found:\n" + dramaRecordsFound)
      } else {
         val unlockColumns: MutableMap<String, o_2> = LinkedHashMap()
         unlockColumns.put("uniqueId", o_2(1, "uniqueId", "TEXT", null, true, 1))
         unlockColumns.put("dramaId", o_2(0, "dramaId", "INTEGER", null, true, 1))
         unlockColumns.put("unlockedEpisodeIndex", o_2(0, "unlockedEpisodeIndex", "INTEGER", null, true, 1))
         unlockColumns.put("updateTime", o_2(0, "updateTime", "INTEGER", null, true, 1))
         unlockColumns.put("totalEpisodes", o_2(0, "totalEpisodes", "INTEGER", null, true, 1))
         unlockColumns.put("from", o_2(0, "from", "INTEGER", null, true, 1))
         val unlockForeignKeys = LinkedHashSet<Nothing>()
         val unlockIndices: MutableSet<TableInfo.Index> = LinkedHashSet()
         unlockIndices.add(TableInfo.Index("idx_unlock_episode", false, listOf("unlockedEpisodeIndex"), listOf("ASC")))
         unlockIndices.add(TableInfo.Index("idx_unlock_time", false, listOf("updateTime"), listOf("ASC")))
         // Built the same way as dramaRecordsExpected, from six columns and two indices.
         val unlocksExpected: TableInfo = TableInfo("unlocks", unlockColumns, unlockForeignKeys, unlockIndices)
         val unlocksFound: TableInfo? = androidx.room.util.a_2.m(connection, "unlocks")
         if (!unlocksExpected.equals(unlocksFound)) {
            return RoomOpenDelegate.ValidationResult(false, "unlocks(com.android.now.tellato.data.local.entity.UnlockEntity).\n Expected:\n" + unlocksExpected + "\n Found:\n" + unlocksFound)
         } else {
            val speedColumns: MutableMap<String, o_2> = LinkedHashMap()
            speedColumns.put("uniqueId", o_2(1, "uniqueId", "TEXT", null, true, 1))
            speedColumns.put("dramaId", o_2(0, "dramaId", "INTEGER", null, true, 1))
            speedColumns.put("speed", o_2(0, "speed", "REAL", null, true, 1))
            speedColumns.put("from", o_2(0, "from", "INTEGER", null, true, 1))
            val speedForeignKeys = LinkedHashSet<Nothing>()
            // Stays empty to match the absence of any CREATE INDEX on playback_speed.
            val speedIndices: MutableSet<TableInfo.Index> = LinkedHashSet()
            val speedExpected: TableInfo = TableInfo("playback_speed", speedColumns, speedForeignKeys, speedIndices)
            val speedFound: TableInfo? = androidx.room.util.a_2.m(connection, "playback_speed")
            // Success, with a null message, is returned only when all three tables have matched
            // their expected descriptions.
            return if (!speedExpected.equals(speedFound))
               RoomOpenDelegate.ValidationResult(false, "playback_speed(com.android.now.tellato.data.local.entity.PlaybackSpeedEntity).\n Expected:\n" + speedExpected + "\n Found:\n" + speedFound)
               else
               RoomOpenDelegate.ValidationResult(true, null)
         }
      }
   }
}

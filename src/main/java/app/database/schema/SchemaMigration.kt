/*
 * The hand-written step from database version 7 to 8, which keys drama records, unlocks and
 * playback speeds by content source and id.
 */
package app.database.schema

import androidx.room.migration.Migration
import app.db.room.RoomMigration

object SchemaMigration {
    @JvmField
    val instance: Migration = RoomMigration(7, 8, 7)
}

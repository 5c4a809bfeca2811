/*
 * Tests the Room-backed local store in four cases. Watch progress and favourites share one drama
 * record. History past a size limit is trimmed while favourites are kept. Playback speeds and
 * unlocks are stored per drama key. A version 7 database, written by hand with raw SQL, is
 * migrated so that its rows are keyed by source. DramaRecordManager is used where its rules
 * matter; the DAOs are used directly to seed rows or read them back.
 */
package com.android.now.tellato.data.local.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.drama.entity.DramaRecordEntity
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.android.now.tellato.data.local.manager.PlaybackSpeedManager
import com.android.now.tellato.data.resource.control.DramaDetailData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * from defaults to 1 and becomes the key's prefix, as the migration case shows with drama 42
     * read back under 1_42.
     */
    private fun drama(id: Long, from: Int = 1) =
        DramaDetailData(id, "Drama $id", null, "en", 20, null, null, null, null, null, 0, false, from)

    /**
     * lastWatchTime also fills the other time fields, so each record's age depends on id alone.
     */
    private fun record(id: Long, status: Int, lastWatchTime: Long) = DramaRecordEntity(
        drama(id).uniqueId, drama(id), id, 1, 0, status, lastWatchTime, lastWatchTime, 0, lastWatchTime, 1
    )

    @Test
    fun progressAndFavouritesShareOneRecord() = runBlocking {
        val manager = DramaRecordManager(RuntimeEnvironment.getApplication())
        val detail = drama(7)
        manager.saveDramaProgress(detail, 3, 40)
        val watched = manager.findRecord(detail.uniqueId)!!
        // Saving progress gives status 1, which hasRecord does not count.
        assertEquals(1, watched.status)
        assertEquals(3, watched.episodeIndex)
        assertEquals(40, watched.playTimeSeconds)
        assertTrue(watched.lastWatchTime > 0)
        assertEquals("Drama 7", watched.data.title)
        assertFalse(manager.hasRecord(detail.uniqueId))

        manager.saveDramaDetail(detail, 1)
        // saveDramaDetail raises the same row to status 3 instead of adding a second one, and
        // hasRecord then holds.
        assertEquals(3, manager.findRecord(detail.uniqueId)!!.status)
        assertTrue(manager.hasRecord(detail.uniqueId))

        manager.deleteRecord(detail.uniqueId)
        assertNull(manager.findRecord(detail.uniqueId))
    }

    @Test
    fun historyBeyondTheLimitIsTrimmedButFavouritesStay() = runBlocking {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDramaRecordDao()
        // Ids 0 and 1 are seeded with status 3, the rest with status 1; lastWatchTime grows with
        // the id, so id 2 is the oldest plain record.
        for (i in 0L until 203L) dao.insert(record(i, if (i < 2) 3 else 1, 1_000L + i))
        DramaRecordManager(RuntimeEnvironment.getApplication()).syncPendingRecords()
        // 203 rows minus one gives 202: the 201 status-1 rows are cut to 200 by dropping id 2, and
        // both status-3 rows stay.
        assertEquals(202L, dao.getRecordCount())
        // Syncing leaves the kept status-3 row with status 2.
        assertEquals(2, dao.findByKey(drama(0).uniqueId)!!.status)
        assertNull(dao.findByKey(drama(2).uniqueId))
        assertEquals(1, dao.findByKey(drama(3).uniqueId)!!.status)
    }

    @Test
    fun speedsAndUnlocksAreKeptPerDrama() = runBlocking {
        val speeds = PlaybackSpeedManager.getInstance()
        // A key with no saved speed reads as 1.0; the second set replaces the first.
        assertEquals(1.0f, speeds.getPlaybackSpeed("1_5"))
        speeds.setPlaybackSpeed("1_5", 1.5f)
        speeds.setPlaybackSpeed("1_5", 2.0f)
        assertEquals(2.0f, speeds.getPlaybackSpeed("1_5"))

        val unlocks = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUnlockDao()
        // Before any insert the count flow emits null rather than zero.
        assertNull(unlocks.observeUnlockedEpisodeCount("2_9").first())
        unlocks.insertOrUpdateUnlock(app.drama.entity.UnlockEntity("2_9", 9, 6, 1L, 30, 2))
        // The observed count is the entity's third argument, 6.
        assertEquals(6, unlocks.observeUnlockedEpisodeCount("2_9").first())
    }

    @Test
    fun aVersion7DatabaseMovesToSourceKeyedRows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("version7.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The old schema keys drama_records, unlocks and playback_speed by the bare drama id.
            execSQL("CREATE TABLE drama_records (shortPlayId TEXT NOT NULL PRIMARY KEY, shortPlay TEXT NOT NULL, dramaId INTEGER NOT NULL, episodeIndex INTEGER NOT NULL, playTimeSeconds INTEGER NOT NULL, status INTEGER NOT NULL, updateTime INTEGER NOT NULL, createTime INTEGER NOT NULL, favoriteTime INTEGER NOT NULL, lastWatchTime INTEGER NOT NULL)")
            execSQL("CREATE TABLE unlocks (dramaId INTEGER NOT NULL PRIMARY KEY, unlockedEpisodeIndex INTEGER NOT NULL, updateTime INTEGER NOT NULL, totalEpisodes INTEGER NOT NULL)")
            execSQL("CREATE TABLE playback_speed (dramaId INTEGER NOT NULL PRIMARY KEY, speed REAL NOT NULL)")
            // The drama JSON is bound as a parameter so that its quotes need no escaping in the
            // SQL text.
            execSQL("INSERT INTO drama_records VALUES ('42', ?, 42, 4, 12, 1, 5, 5, 0, 5)", arrayOf("""{"id":42,"title":"Old","total":30,"language":"en"}"""))
            execSQL("INSERT INTO unlocks VALUES (42, 8, 5, 30)")
            execSQL("INSERT INTO playback_speed VALUES (42, 1.25)")
            // Setting user_version to 7 makes Room treat the file as version 7 and run the
            // migration when it opens it.
            version = 7
            close()
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, "version7.db")
            .addMigrations(app.database.schema.SchemaMigration.instance).build()
        // Old rows with drama id 42 come back under 1_42, with from set to 1, in all three tables.
        val moved = db.getDramaRecordDao().findByKey("1_42")!!
        assertEquals("Old", moved.data.title)
        assertEquals(1, moved.from)
        assertEquals(4, moved.episodeIndex)
        assertEquals(8, db.getUnlockDao().observeUnlockedEpisodeCount("1_42").first())
        assertEquals(1.25f, db.getPlaybackSpeedDao().getPlaybackSpeed("1_42"))
        db.close()
    }
}

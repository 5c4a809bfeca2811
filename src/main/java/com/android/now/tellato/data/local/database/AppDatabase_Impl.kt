/*
 * Concrete Room database. It supplies what the abstract AppDatabase leaves open: the open
 * delegate, an invalidation tracker over the three tables, the migration list and the DAO
 * accessors. Each DAO is created on the first call to its getter and reused afterward, so a getter
 * returns the same object for the database's lifetime.
 */
package com.android.now.tellato.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.schema.DetailContinuation
import app.database.schema.DramaDatabaseOpenDelegate
import app.db.room.RoomMigration
import com.android.now.tellato.data.local.dao.DramaRecordDao
import com.android.now.tellato.data.local.dao.PlaybackSpeedDao
import com.android.now.tellato.data.local.dao.UnlockDao2
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {

    // 索引 0、1、2 分别创建剧集记录、解锁集数和播放速度 DAO
    private val _dramaRecordDao = lazy(DetailContinuation(this, 0))

    private val _unlockDao = lazy(DetailContinuation(this, 1))

    private val _playbackSpeedDao = lazy(DetailContinuation(this, 2))

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DramaDatabaseOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because no FTS shadow tables or views are registered. The tracker
        // watches only the three table names passed after them.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "drama_records",
            "unlocks",
            "playback_speed"
        )
    }

    /**
     * No auto-migration needs a spec class, so the set is empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        // 版本 6 到 7 的自动迁移
        autoMigrations.add(RoomMigration(6, 7, 8))
        return autoMigrations
    }

    /**
     * These casts are unchecked at compile time. If the lazy factory at that index yields another
     * type, the first getter call throws ClassCastException.
     */
    override fun getDramaRecordDao(): DramaRecordDao = _dramaRecordDao.value as DramaRecordDao
    override fun getUnlockDao(): UnlockDao2 = _unlockDao.value as UnlockDao2
    override fun getPlaybackSpeedDao(): PlaybackSpeedDao = _playbackSpeedDao.value as PlaybackSpeedDao

    /**
     * Every DAO maps to an empty list, so none of them needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[DramaRecordDao::class] = emptyList()
        typeConvertersMap[UnlockDao2::class] = emptyList()
        typeConvertersMap[PlaybackSpeedDao::class] = emptyList()
        return typeConvertersMap
    }

    override fun clearAllTables() {
        super.performClear(false, "drama_records", "unlocks", "playback_speed")
    }

    fun o(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

}

/*
 * Declares the app's Room database with accessors for the drama record, unlock and playback speed
 * DAOs. getInstance hands out one shared instance that is built lazily.
 */
package com.android.now.tellato.data.local.database

import android.content.Context
import androidx.room.RoomDatabase
import app.drama.AppBootstrap
import com.android.now.tellato.data.local.dao.DramaRecordDao
import com.android.now.tellato.data.local.dao.PlaybackSpeedDao
import com.android.now.tellato.data.local.dao.UnlockDao2

/**
 * 应用数据库
 * 包含剧集记录表、解锁集数表和播放速度表
 * 数据库版本从 6 升级到 7
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * 获取剧集记录 DAO
     */
    abstract fun getDramaRecordDao(): DramaRecordDao

    /**
     * 获取解锁集数 DAO
     */
    abstract fun getUnlockDao(): UnlockDao2

    /**
     * 获取播放速度 DAO
     */
    abstract fun getPlaybackSpeedDao(): PlaybackSpeedDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null

        // The database is built once, by AppBootstrap (short_drama_database with its migration).
        fun getInstance(context: Context): AppDatabase = AppBootstrap.DEFAULT.getDatabase(context)!!
    }
}

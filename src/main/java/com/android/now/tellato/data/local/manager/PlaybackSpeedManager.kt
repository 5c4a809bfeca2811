/*
 * Process-wide entry point for per-drama playback speed. On each call it looks up the database
 * singleton and routes the read or write through its playback speed DAO, logging under the
 * s_appPreferences tag. Reads never propagate an exception and fall back to 1.0x. Writes check the
 * range first, then rethrow storage failures after logging them.
 */
package com.android.now.tellato.data.local.manager

import com.android.now.appcontext.AppContextHolder
import com.android.now.tellato.core.advert.CacheKeyLambda
import com.android.now.tellato.data.local.database.AppDatabase
import tracking2.AnalyticsHub

/**
 * 播放速度管理类
 * 负责播放速度的获取、保存和管理
 */
class PlaybackSpeedManager private constructor() {
    companion object {
        @Volatile
        private var instance: PlaybackSpeedManager? = null

        fun getInstance(): PlaybackSpeedManager {
            // This is the same double-checked locking as the database singleton, so concurrent
            // first calls create only one manager.
            return instance ?: synchronized(this) {
                instance ?: PlaybackSpeedManager().also { instance = it }
            }
        }
    }

    /**
     * 获取播放速度
     * @param dramaId 剧集ID
     * @return 播放速度，发生异常时返回默认值 1.0x
     */
    suspend fun getPlaybackSpeed(dramaId: String): Float {
        return try {
            AppDatabase.getInstance(AppContextHolder.appContext).getPlaybackSpeedDao().getPlaybackSpeed(dramaId)
        } catch (e: Exception) {
            AnalyticsHub.tag("s_appPreferences")
            AnalyticsHub.error(e, CacheKeyLambda(dramaId, 12))
            1.0f // 发生错误时返回默认值
        }
    }

    /**
     * 保存播放速度
     * @param dramaId 剧集ID
     * @param speed 播放速度（0.5x - 2.0x）
     */
    suspend fun setPlaybackSpeed(dramaId: String, speed: Float) {
        // The bounds are inclusive: 0.5 and 2.0 pass, while 0.49 throws before any database
        // access.
        if (speed !in 0.5f..2.0f) {
            throw IllegalArgumentException("播放速度必须在 0.5x - 2.0x 范围内")
        }

        try {
            AppDatabase.getInstance(AppContextHolder.appContext).getPlaybackSpeedDao().savePlaybackSpeed(dramaId, speed)
            AnalyticsHub.tag("s_appPreferences")
            // The success log runs only after the save returned without throwing.
            AnalyticsHub.info(PlaybackSpeedLogEvent(dramaId, 0, speed))
        } catch (e: Exception) {
            AnalyticsHub.tag("s_appPreferences")
            AnalyticsHub.error(e, PlaybackSpeedLogEvent(dramaId, 1, speed))
            // The exception is rethrown after logging so the caller still learns that the save
            // failed.
            throw e
        }
    }


    suspend fun saveSpeed(dramaId: String, speed: Float) = setPlaybackSpeed(dramaId, speed)
    suspend fun fetchSpeed(dramaId: String) = getPlaybackSpeed(dramaId)
}

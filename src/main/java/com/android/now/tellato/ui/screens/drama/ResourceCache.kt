/*
 * Caches play info in memory for each drama episode. The key is the drama's unique id with the
 * episode id appended. getOrFetch serves an entry while its expireTime, in seconds, is more than
 * 10 seconds ahead. Otherwise fetchAndCache requests the detail and stores it, and getOrFetch
 * reads it back from the map.
 */
package com.android.now.tellato.ui.screens.drama

import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.data.resource.control.DramaDetailData
import n9.DramaDetailRequest
import n9.DramaPlayRes
import kotlin.coroutines.cancellation.CancellationException

/**
 * 剧集资源缓存。
 *  - 缓存的资源距过期超过 10 秒时复用，不发网络。
 *  - 否则调 DramaResControl.fetchDramaDetail() 重新拉取。
 */
object ResourceCache {

    private val cache = HashMap<String, PlayInfo>()

    private fun buildCacheKey(episodeId: Int, dramaId: Long): String {
        return DramaDetailData.makeUniqueId(2, dramaId) + episodeId
    }

    suspend fun loadPlayInfo(episodeId: Int, dramaId: Long) = getOrFetch(episodeId, dramaId)

    suspend fun getOrFetch(episodeId: Int, dramaId: Long): PlayInfo? {
        val cached = cache[buildCacheKey(episodeId, dramaId)]
        if (cached != null) {
            // A null expireTime counts as 0, so such an entry is always fetched again. Example:
            // with expireTime 1000 and now at 990 seconds, 990 > 990 is false, so it refetches.
            val expire = cached.expireTime ?: 0L
            if (expire - 10 > System.currentTimeMillis() / 1000) {
                return cached
            }
        }

        val resultOk = fetchAndCache(episodeId, dramaId)
        return if (resultOk) {
            cache[buildCacheKey(episodeId, dramaId)]
        } else {
            null
        }
    }

    private suspend fun fetchAndCache(episodeId: Int, dramaId: Long): Boolean {
        return try {
            val result = DramaResControl.fetchDramaDetail(DramaDetailRequest(dramaId, episodeId))
            result.getOrNull()?.let { r: DramaPlayRes ->
                cache[buildCacheKey(episodeId, dramaId)] = PlayInfo(
                    fileId = r.fileId,
                    playerSign = r.playerSign,
                    expireTime = r.expireTime,
                )
                true
            } ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}

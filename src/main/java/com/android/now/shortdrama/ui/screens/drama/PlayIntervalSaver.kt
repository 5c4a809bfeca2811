/*
 * A coroutine body that adds the given play interval to the count kept in AppPreferences.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import el.Logging
import kotlinx.coroutines.CoroutineScope

class PlayIntervalSaver(
    private val playInterval: Int
) : suspend (CoroutineScope) -> Unit {
    // 保存播放时长，失败时只记录日志
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppPreferences.addCount(playInterval)
        } catch (e: Exception) {
            // The exception is logged under the tag s_dramaPlay with DramaLogMessage(21) and is
            // not rethrown, so the launching coroutine completes normally.
            val logger = Logging.logger
            logger.tag("s_dramaPlay")
            logger.error(e, DramaLogMessage(21))
        }
    }

}

package com.android.now.tellato.ui.components.drama

import logging.Logger

/**
 * 可见性结果处理器
 *
 * 处理可见性结果，当可见性为 false 时记录日志
 *
 * @param result Triple，first 为是否可见 (Boolean)
 */
suspend fun VisibilityResultHandler(
    result: Triple<Boolean, *, *>
): Boolean {
    // Only the first element is read; the other two are ignored.
    val (isVisible, _, _) = result
    if (!isVisible) {
        Logger.tag("s_PopularDramaGridTracker")
        Logger.log { "not visible" }
    }

    return isVisible
}

package com.android.now.tellato.data.local.manager

import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * Log message with the three unlock sources of a drama and the index taken from them.
 */
class PositionEvent(
    private val detail: DramaDetailData,
    private val current: Int?,
    private val local: Int,
    private val free: Int,
    private val actual: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        "解锁集数: uniqueId=${detail.uniqueId}, current=$current, local=$local, free=$free, actual=$actual"
}

/*
 * Sorts requests by the natural order of their type, then by older timestamp first. Requests that
 * match in both compare as 0 even when their data differs.
 */
package com.android.now.shortdrama.ui.screens.main.home

data class DialogRequest(
    val type: HomeDialogType, // 弹窗类型（自定义枚举）
    val timestamp: Long, // 时间戳
    val data: Any? = null, // 可选数据参数
) : Comparable<DialogRequest> {
    /** A star request made with the rating dialog's source. */
    constructor(type: HomeDialogType, timestamp: Long, fromSource: com.android.now.shortdrama.ui.star.FromValueHolder) :
        this(type, timestamp, fromSource as Any?)

    /** The dialog collector's name for data. */
    val extra: Any? get() = data

    override fun compareTo(other: DialogRequest): Int =
        compareValuesBy(this, other, { it.type }, { it.timestamp })
}

package com.android.now.shortdrama.data.local.manager

/**
 * A waterfall position as a log line. Kind 1: a drama slot that maps to no drama (the lists are
 * the waterfall and ranking dramas); 2: a recommendation card reported with its shown dramas.
 */
class PositionEvent(
    private val sectionType: Int,
    private val offset: Int,
    private val index: Int,
    private val subject: Any?,
    private val list: List<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> "section $sectionType: offset $offset maps to $index, outside ${(subject as List<*>).size} dramas (ranking ${list.size})"
        else -> "section $sectionType: offset $offset, recommendation $index $subject shows ${list.size} dramas"
    }
}

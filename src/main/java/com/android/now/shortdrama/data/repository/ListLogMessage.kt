package com.android.now.shortdrama.data.repository

/** Exposure log lines of a category list, by kind: 3 the tracking start, 4 the visible rows. */
class ListLogMessage(private val kind: Int, private val items: List<*>, private val category: String) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> "exposure tracking of $category: ${items.size} dramas"
        4 -> "visible rows of $category: $items"
        else -> "$category: $items"
    }
}

package com.android.now.shortdrama.ui.screens.main.home

/** The popular page's log line about a section's data; kind 0 is the anime section. */
class SectionLogMessage(private val kind: Int, private val dramas: List<*>, private val show: Boolean) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "anime section: ${dramas.size} dramas, show=$show"
        else -> "section $kind: ${dramas.size} dramas, show=$show"
    }
}

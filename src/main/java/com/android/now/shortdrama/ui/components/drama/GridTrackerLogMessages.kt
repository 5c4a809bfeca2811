package com.android.now.shortdrama.ui.components.drama

import com.android.now.tellato.ui.components.drama.SkippedExposureLogMessage

// The home grid tracker's log lines (PopularDramaGridTracker), each built only when logged.

/** A section's shown or skipped list: SkippedExposureLogMessage (kind 3 the hero banner). */
fun ListShowEvent(list: List<*>, sectionType: Int, kind: Int) = SkippedExposureLogMessage(ArrayList(list), sectionType, kind)

/** A section left unreported (already reported, or nothing to show); kind tells which check. */
class SkipShowEvent(private val sectionType: Int, private val kind: Int) : () -> Any {
    override fun invoke(): Any = "section $sectionType skipped (case $kind)"
}

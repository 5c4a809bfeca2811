package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.tellato.ui.components.drama.SkippedExposureLogMessage

// The home grid tracker's log lines (PopularDramaGridTracker), each built only when logged.

/** One grid item's visible share against its threshold. */
class PageExMeasureEvent(
    private val item: LazyStaggeredGridItemInfo,
    private val itemStart: Int,
    private val itemEnd: Int,
    private val itemSize: Int,
    private val viewportStart: Int,
    private val viewportEnd: Int,
    private val visibleStart: Int,
    private val visibleEnd: Int,
    private val visibleHeight: Int,
    private val percentVisible: Int,
    private val threshold: Float,
    private val thresholdPx: Float,
    private val visible: Boolean,
) : () -> Any {
    override fun invoke(): Any =
        "item ${item.index}: $itemStart..$itemEnd (size $itemSize) in viewport $viewportStart..$viewportEnd, " +
            "visible $visibleStart..$visibleEnd = $visibleHeight px ($percentVisible%), " +
            "threshold $threshold = $thresholdPx px, counts=$visible"
}

/** A section's shown or skipped list: the first commit's SkippedExposureLogMessage (kind 3 the hero banner). */
fun ListShowEvent(list: List<*>, sectionType: Int, kind: Int) = SkippedExposureLogMessage(ArrayList(list), sectionType, kind)

/** A section left unreported (already reported, or nothing to show); kind tells which check. */
class SkipShowEvent(private val sectionType: Int, private val kind: Int) : () -> Any {
    override fun invoke(): Any = "section $sectionType skipped (case $kind)"
}

/** A drama already reported (kind 0, waterfall cell) or a ranking top-three drama reported (kind 1). */
class DramaShowEvent(private val index: Int, private val model: ShortPlayModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        if (kind == 0) "waterfall cell $index already reported: ${model.data.uniqueId}"
        else "ranking drama $index reported: ${model.data.uniqueId} ${model.data.title}"
}

/**
 * Kind 0: the viewport's pixel range and the visible items; 1: a recommendation card's category
 * past the list; 2: a waterfall offset with no drama.
 */
class WaterfallShowEvent(private val first: Int, private val second: Int, private val kind: Int, private val list: List<*>) : () -> Any {
    constructor(viewportStart: Int, viewportEnd: Int, items: List<LazyStaggeredGridItemInfo>) : this(viewportStart, viewportEnd, 0, items)

    override fun invoke(): Any = when (kind) {
        0 -> "viewport $first..$second, visible items ${list.map { (it as LazyStaggeredGridItemInfo).index }}"
        1 -> "section $first: recommendation $second not in ${list.size} categories"
        else -> "section $first: waterfall offset $second has no drama (${list.size} dramas)"
    }
}

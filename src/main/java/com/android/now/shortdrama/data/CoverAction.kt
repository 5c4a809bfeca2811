/*
 * Log text about one drama, picked by index when the logger invokes it; 12 reports the drama bound
 * to the For You player's views. The title is read at invoke time.
 */
package com.android.now.shortdrama.data

import com.android.now.shortdrama.data.resource.control.DramaDetailData

class CoverAction(private val drama: DramaDetailData, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        12 -> "TXPlayFragment.onViewCreated: views bound - " + drama.title
        else -> "CoverAction($index): " + drama.title
    }
}

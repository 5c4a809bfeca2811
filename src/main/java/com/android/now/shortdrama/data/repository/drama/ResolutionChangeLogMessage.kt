package com.android.now.shortdrama.data.repository.drama

import com.ss.ttvideoengine.Resolution

/** Log line of a resolution change the user picked: from [old] to [new]. */
class ResolutionChangeLogMessage(private val kind: Int, private val old: Resolution?, private val new: Resolution) : () -> Any {
    override fun invoke(): Any = "resolution changed: $old -> $new"
}

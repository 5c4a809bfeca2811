package com.android.now.shortdrama.data

import com.android.now.shortdrama.data.resource.control.DramaDetailData

/** A log line about a drama; [code] tells the call sites apart (14: the launch recommend dialog's drama). */
class DramaLogMessage(private val drama: DramaDetailData, private val code: Int) : () -> Any {
    override fun invoke(): Any = "drama ${drama.uniqueId} ${drama.title} ($code)"
}

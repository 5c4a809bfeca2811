package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.ShortPlayModel

/** The log line of one drama's exposure in a category list. */
class DramaExposureLogMessage(
    private val dramaId: String,
    private val drama: ShortPlayModel,
    private val index: Int,
    private val category: String
) : () -> Any {
    override fun invoke(): Any = "drama shown: $category[$index] $dramaId ${drama.data.title}"
}

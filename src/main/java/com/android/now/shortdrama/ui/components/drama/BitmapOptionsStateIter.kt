package com.android.now.shortdrama.ui.components.drama

import com.android.now.shortdrama.data.model.ShortPlayModel

/** Log line of one drama reported as shown: id, title, position and whether the search was confirmed. */
class BitmapOptionsStateIter(
    private val dramaId: String, private val drama: ShortPlayModel, private val index: Int, private val confirmed: Boolean,
) : () -> Any {
    override fun invoke(): Any = "show $dramaId \"${drama.data.title}\" at $index, confirmed=$confirmed"
}

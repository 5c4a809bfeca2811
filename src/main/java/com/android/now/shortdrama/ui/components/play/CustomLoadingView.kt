/*
 * A frame holding one progress spinner, centred at its own wrap-content size; source is only
 * stored, and nothing in this class reads it.
 */
package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The spinner shown over an episode while it loads. */
class CustomLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var source: String = "feed"

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

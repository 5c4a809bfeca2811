package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.now.shortdrama.R

/**
 * Shown when an episode fails to load: a message, a retry button and a line for diagnostics. It
 * starts gone; its page shows it on an error.
 */
class CustomErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var source: String = "feed"
    @JvmField var onRetryClick: (() -> Any?)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.BLACK)
        isClickable = true
        visibility = GONE
        addView(TextView(context).apply { text = context.getString(R.string.play_failed); setTextColor(Color.WHITE) })
        addView(TextView(context).apply {
            text = context.getString(R.string.retry)
            setTextColor(Color.parseColor("#E53067"))
            setPadding(0, 24, 0, 24)
            setOnClickListener { onRetryClick?.invoke() }
        })
        addView(AppCompatTextView(context).apply { id = R.id.debug_text; setTextColor(Color.GRAY) })
    }

    fun setOnRetryClick(listener: (() -> Any?)?) { onRetryClick = listener }
}

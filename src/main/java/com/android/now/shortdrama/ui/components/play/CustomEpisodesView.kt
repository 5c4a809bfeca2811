/*
 * An episodes button for the SDK's player page: a list glyph over a label filled from
 * episodes_progress with the current episode and the drama's episode count. Setting drama or
 * episode redraws the label through their setters, so bindItemData redraws twice. A tap sends
 * "reset" to onUserInteraction, then hands the drama, which may be null, to onEpisodeViewClick.
 * The view itself opens nothing.
 */
package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment

/** The episodes button beside a playing episode; a tap asks the page for its episode list. */
class CustomEpisodesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), PSSDK.IControlView {

    var source: String = "feed"
    var drama: DramaDetailData? = null
        set(value) { field = value; updateUi() }
    var episode: Int = 1
        set(value) { field = value; updateUi() }
    @JvmField var onUserInteraction: ((String) -> Unit)? = null
    @JvmField var onEpisodeViewClick: ((DramaDetailData?) -> Unit)? = null
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { text = "\u2630"; textSize = 26f; setTextColor(Color.WHITE) })
        label.setTextColor(Color.WHITE)
        label.textSize = 12f
        addView(label)
        // Before any drama is bound, the label is formatted with episode 1 and a count of 1.
        updateUi()
        setOnClickListener {
            onUserInteraction?.invoke("reset")
            onEpisodeViewClick?.invoke(drama)
        }
    }

    fun setOnUserInteraction(listener: ((String) -> Unit)?) { onUserInteraction = listener }

    fun setOnEpisodeViewClick(listener: ((DramaDetailData?) -> Unit)?) { onEpisodeViewClick = listener }

    /** The SDK's page binds its drama here. */
    override fun bindItemData(fragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        // A null conversion clears the drama, and the count falls back to 1.
        drama = DramaResControl.toDramaDetail(shortPlay)
        episode = index
    }

    private fun updateUi() {
        label.text = context.getString(R.string.episodes_progress, episode, drama?.dramaCount ?: 1)
    }
}

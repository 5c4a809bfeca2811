/*
 * Shows a share button that the ShortPlay SDK binds to the drama and episode on screen. The host
 * can also set these fields directly. A tap reports a "reset" interaction to the host and then
 * offers the drama's title and episode to the system share sheet. A tap before any drama is set
 * shares nothing.
 */
package com.android.now.shortdrama.ui.components.play

import android.content.Context
import android.content.Intent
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
import tracking2.AnalyticsHub

/** The share button beside a playing episode: a tap offers the drama to the system share sheet. */
class CustomShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), PSSDK.IControlView {

    var source: String = "feed"
    /**
     * Stays null until something binds it, and while it is null share returns without opening
     * anything.
     */
    var drama: DramaDetailData? = null
    /**
     * Both bindItemData and the host's own assignments write drama and episode, so whichever ran
     * last decides what a tap shares.
     */
    var episode: Int = 1
    @JvmField var onUserInteraction: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { text = "\u21AA"; textSize = 26f; setTextColor(Color.WHITE) })
        addView(TextView(context).apply { text = context.getString(R.string.share); textSize = 12f; setTextColor(Color.WHITE) })
        setOnClickListener {
            // The listener runs first, with "reset" as its argument, even when no drama is bound
            // and nothing gets shared.
            onUserInteraction?.invoke("reset")
            share(context, drama, episode)
        }
    }

    fun setOnUserInteraction(listener: ((String) -> Unit)?) { onUserInteraction = listener }

    /** The SDK's page binds its drama here. */
    override fun bindItemData(fragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
        AnalyticsHub.logger.tag("s_Short::")
        AnalyticsHub.logger.debug(ShareBindLog(shortPlay, index, 0))
        drama = DramaResControl.toDramaDetail(shortPlay)
        episode = index
    }

    companion object {
        @JvmStatic
        fun share(context: Context, drama: DramaDetailData?, episode: Int) {
            // EXTRA_TEXT is the share_text string filled with the title and the episode. A null
            // title becomes an empty string, so episode 3 of an untitled drama fills in "" and 3.
            val d = drama ?: return
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, d.title ?: "", episode))
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context passed in is not
            // an activity.
            val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any exception from startActivity is caught and dropped, so a failed launch leaves
            // the view as it was.
            runCatching { context.startActivity(chooser) }
        }
    }
}

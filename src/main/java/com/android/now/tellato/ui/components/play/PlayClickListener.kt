package com.android.now.tellato.ui.components.play

import android.view.View
import com.android.now.tellato.ui.screens.drama.PlayerMessages
import com.android.now.tellato.ui.screens.drama.TXDramaPlayActivity
import com.android.now.tellato.ui.screens.drama.TXPlayerControls
import logging.AnalyticsHub

/** Taps on a Tencent player page; kind 2 is a tap on the video, which pauses or resumes it. */
class PlayClickListener(private val kind: Int, private val holder: TXPlayerControls, private val activity: TXDramaPlayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 2) return
        AnalyticsHub.tag("s_dramaPlay")
        AnalyticsHub.debug(PlayerMessages(23))
        holder.setPlaying(holder.isPaused)
    }
}

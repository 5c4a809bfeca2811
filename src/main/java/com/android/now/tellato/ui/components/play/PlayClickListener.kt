package com.android.now.tellato.ui.components.play

import android.view.View
import com.android.now.tellato.ui.screens.drama.PlayerMessages
import com.android.now.tellato.ui.screens.drama.TXPlayerControls
import com.google.android.material.snackbar.Snackbar
import logging.AnalyticsHub

/**
 * Taps on a player page; kind 1 is the button of the bar that tells of the resolution switch
 * (target: the player activity, arg: the bar), which dismisses the bar; kind 2 is a tap on the
 * Tencent player's video (target: its controls, arg: the activity), which pauses or resumes it.
 */
class PlayClickListener(private val kind: Int, private val target: Any, private val arg: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (arg as Snackbar).dismiss()
            2 -> {
                val holder = target as TXPlayerControls
                AnalyticsHub.tag("s_dramaPlay")
                AnalyticsHub.debug(PlayerMessages(23))
                holder.setPlaying(holder.isPaused)
            }
        }
    }
}

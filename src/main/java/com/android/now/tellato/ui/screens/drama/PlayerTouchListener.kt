package com.android.now.tellato.ui.screens.drama

import android.view.MotionEvent
import android.view.View
import logging.AnalyticsHub

/**
 * Touches on a Tencent player page: a finger down leaves immersive mode and stops its countdown,
 * lifting it starts the countdown again. The touch goes on to the page's click listener.
 */
class PlayerTouchListener(private val holder: TXPlayerControls, private val activity: TXDramaPlayActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                AnalyticsHub.tag("s_immersive")
                AnalyticsHub.debug(PlayerMessages(13))
                activity.immersiveHelper?.h(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.immersiveHelper?.h(!holder.isPaused)
        }
        return false
    }
}

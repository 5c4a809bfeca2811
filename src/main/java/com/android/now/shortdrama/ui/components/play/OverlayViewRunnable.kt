/*
 * Deferred visibility change on a CustomOverlayView, chosen by action code: 0 to 4 hide the
 * controls or a menu or its mask, 5 shows the progress label, and any other code hides it.
 */
package com.android.now.shortdrama.ui.components.play

import android.view.View

class OverlayViewRunnable(val overlay: CustomOverlayView, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> overlay.llSpeedMenu.visibility = View.GONE
            1 -> CustomOverlayView.hideControls(overlay)
            2 -> overlay.vResolutionMenuMask.visibility = View.GONE
            3 -> overlay.llResolutionMenu.visibility = View.GONE
            4 -> overlay.vSpeedMenuMask.visibility = View.GONE
            5 -> overlay.tvProgress.visibility = View.VISIBLE
            else -> overlay.tvProgress.visibility = View.GONE
        }
    }
}

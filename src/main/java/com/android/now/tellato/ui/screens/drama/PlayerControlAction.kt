package com.android.now.tellato.ui.screens.drama

import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import logging.AnalyticsHub

/**
 * The Tencent player page's overlay callbacks, by kind: 3 seeks to the given second, 4 is the
 * back button, 5 a new speed (player, view model and every overlay), 6 the episodes button,
 * which opens the episode panel, and 7 the overlay's interaction ("showing" leaves immersive
 * mode, anything else starts its countdown again).
 */
class PlayerControlAction(private val activity: TXDramaPlayActivity, private val kind: Int) : (Any?) -> Unit, () -> Unit {

    override fun invoke() = invoke(null)

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> activity.vodPlayer.seek(value as Int)
            4 -> activity.onBackPressedDispatcher.onBackPressed()
            5 -> {
                val speed = value as Float
                activity.vodPlayer.setRate(speed)
                activity.viewModel.setPlaySpeed(speed)
                for (ref in activity.listeners) ref.get()?.updateSpeed(speed)
            }
            6 -> {
                AnalyticsHub.tag("s_dramaPlay")
                AnalyticsHub.debug(PlayerMessages(15))
                activity.showEpisodePanel(1)
            }
            else -> activity.immersiveHelper?.h(value != "showing")
        }
    }
}

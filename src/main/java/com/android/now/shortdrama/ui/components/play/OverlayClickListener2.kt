/*
 * One click listener class serves many overlay buttons, and the action code fixed at construction
 * picks the branch that onClick runs. Most branches first send "reset" through onUserInteraction.
 * They then call a drama callback, toggle the speed or resolution menu with a 100 ms fade-in, or
 * hand off to a CustomOverlayView static helper. Analytics bundles carry the drama id and the
 * episode number as a string, and are sent through p_2 under the s_EventAgent tag.
 */
package com.android.now.shortdrama.ui.components.play

import android.view.View
import androidx.compose.ui.input.pointer.p_2
import tracking2.AnalyticsHub
import util.BundleUtils

/**
 * action is never range-checked, so any unmapped value, negatives and codes above 16 included,
 * closes the overlay.
 */
class OverlayClickListener2(val overlay: CustomOverlayView, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Drama tap logs, reports the reset, then hands the current drama, which may be null,
            // to onDramaClick.
            0 -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_forYou")
                logger.d(OverlayLogMessages(5))
                overlay.onUserInteraction?.invoke("reset")
                overlay.onDramaClick?.invoke(overlay.drama)
            }
            // Watch tap calls onWatchClick before building the event, so feed_player_watch_click
            // is sent even when no callback is set.
            1 -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_forYou")
                logger.d(OverlayLogMessages(6))
                overlay.onUserInteraction?.invoke("reset")
                overlay.onWatchClick?.invoke(overlay.drama)
                // The episode number is sent as text, for example 7 becomes "7".
                val bundle = BundleUtils.toBundle(
                    "drama_id" to overlay.drama?.uniqueId,
                    "episode_id" to overlay.episodeNumber.toString(),
                    "from" to "watch"
                )
                logger.tag("s_EventAgent")
                p_2.e("feed_player_watch_click", bundle, logger).a
                    .zzh("feed_player_watch_click", bundle)
            }
            // Resolution button toggles its menu. The mask's visibility is the open/closed flag,
            // so the mask and the list must always be shown and hidden together.
            2 -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_forYou")
                logger.d(OverlayLogMessages(3))
                overlay.onUserInteraction?.invoke("reset")
                if (overlay.vResolutionMenuMask.visibility == View.VISIBLE) {
                    overlay.hideResolutionMenu()
                } else {
                    // Whenever a menu opens, a second onUserInteraction call with "showing"
                    // follows the "reset" sent above.
                    overlay.onUserInteraction?.invoke("showing")
                    val bundle = BundleUtils.toBundle(
                        "drama_id" to overlay.drama?.uniqueId,
                        "drama_title" to overlay.drama?.title,
                        "episode_id" to overlay.episodeNumber.toString()
                    )
                    logger.tag("s_EventAgent")
                    p_2.e("episode_player_resolution_show", bundle, logger).a
                        .zzh("episode_player_resolution_show", bundle)
                    overlay.showResolutionMenu()
                    // Alphas are set to zero before the views become visible, so they never appear
                    // at full opacity before the 100 ms fade to 1 begins.
                    overlay.vResolutionMenuMask.alpha = 0f
                    overlay.llResolutionMenu.alpha = 0f
                    overlay.vResolutionMenuMask.visibility = View.VISIBLE
                    overlay.llResolutionMenu.visibility = View.VISIBLE
                    overlay.vResolutionMenuMask.animate().alpha(1f).setDuration(100).start()
                    overlay.llResolutionMenu.animate().alpha(1f).setDuration(100).start()
                }
            }
            // Speed button mirrors the resolution branch, using the speed menu, its mask and the
            // episode_player_speed_show event.
            3 -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_forYou")
                logger.d(OverlayLogMessages(4))
                overlay.onUserInteraction?.invoke("reset")
                if (overlay.vSpeedMenuMask.visibility == View.VISIBLE) {
                    overlay.hideSpeedMenu()
                } else {
                    overlay.onUserInteraction?.invoke("showing")
                    val bundle = BundleUtils.toBundle(
                        "drama_id" to overlay.drama?.uniqueId,
                        "drama_title" to overlay.drama?.title,
                        "episode_id" to overlay.episodeNumber.toString()
                    )
                    logger.tag("s_EventAgent")
                    p_2.e("episode_player_speed_show", bundle, logger).a
                        .zzh("episode_player_speed_show", bundle)
                    overlay.showSpeedMenu()
                    overlay.vSpeedMenuMask.alpha = 0f
                    overlay.llSpeedMenu.alpha = 0f
                    overlay.vSpeedMenuMask.visibility = View.VISIBLE
                    overlay.llSpeedMenu.visibility = View.VISIBLE
                    overlay.vSpeedMenuMask.animate().alpha(1f).setDuration(100).start()
                    overlay.llSpeedMenu.animate().alpha(1f).setDuration(100).start()
                }
            }
            // Codes 4 and 5 close the speed and resolution menus without first checking whether
            // they are open.
            4 -> {
                overlay.onUserInteraction?.invoke("reset")
                overlay.hideSpeedMenu()
            }
            5 -> {
                overlay.onUserInteraction?.invoke("reset")
                overlay.hideResolutionMenu()
            }
            // Codes 6 and 7 both forward to moreAction's click handler and do nothing while the
            // overlay is locked.
            6 -> {
                if (!overlay.isLocked) {
                    overlay.moreAction.performClick()
                }
            }
            7 -> {
                if (!overlay.isLocked) {
                    overlay.moreAction.performClick()
                }
            }
            8 -> {
                overlay.onUserInteraction?.invoke("reset")
                // On the player screen the synopsis tap is logged and passed to onSynopsisClick.
                // Anywhere else the overlay shows its own synopsis and no event is sent.
                if (overlay.from == "player") {
                    val bundle = BundleUtils.toBundle(
                        "drama_id" to overlay.drama?.uniqueId,
                        "episode_id" to overlay.episodeNumber.toString()
                    )
                    p_2.d(AnalyticsHub.logger, "s_EventAgent", "episode_player_synopsis_click", bundle).a
                        .zzh("episode_player_synopsis_click", bundle)
                    overlay.onSynopsisClick?.invoke()
                } else {
                    overlay.setSynopsisVisible(true)
                }
            }
            // Hiding applies only off the player screen, which is the only place code 8 shows the
            // inline synopsis.
            9 -> {
                overlay.onUserInteraction?.invoke("reset")
                if (overlay.from != "player") {
                    overlay.setSynopsisVisible(false)
                }
            }
            // Codes 10 to 16 hand the overlay to static CustomOverlayView helpers.
            10 -> CustomOverlayView.toggleFavorite(overlay)
            11 -> CustomOverlayView.shareDrama(overlay)
            12 -> CustomOverlayView.reportDrama(overlay)
            13 -> CustomOverlayView.toggleCollect(overlay)
            14 -> CustomOverlayView.playNextEpisode(overlay)
            15 -> CustomOverlayView.playPreviousEpisode(overlay)
            16 -> CustomOverlayView.openEpisodeList(overlay)
            else -> CustomOverlayView.closeOverlay(overlay)
        }
    }
}

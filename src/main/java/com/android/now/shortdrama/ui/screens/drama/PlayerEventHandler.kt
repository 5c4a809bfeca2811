/*
 * Acts as a single-argument callback whose kind decides how the untyped argument is cast and used
 * on a ByteDramaPlayActivity. Kinds 0 and 1 apply a playback speed to the play fragment, or keep
 * it as pendingSpeed while no fragment exists. Kind 3 spreads a speed to the fragment, view model
 * and overlays, and kind 4 does the same for a resolution. Kind 2 maps a visibility string and
 * kind 5 opens the episode panel. Any other kind takes a DramaRecord, removes the current play
 * fragment and reloads playback for that record.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.RecordLogMessage
import com.android.now.shortdrama.data.repository.drama.ResolutionChangeLogMessage
import com.android.now.shortdrama.presentation.viewmodel.ResolutionLogMessage
import com.android.now.shortdrama.presentation.viewmodel.SpeedLogMessage
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.components.play.PlayLogMessage
import com.android.now.shortdrama.ui.components.play.SpeedChangeLogMessage
import com.ss.ttvideoengine.Resolution
import logging.Logs

/**
 * A wrong argument type for the kind fails with a ClassCastException at the cast.
 */
class PlayerEventHandler(private val activity: ByteDramaPlayActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val logger = Logs.logger
        when (kind) {
            0 -> {
                val f = p1 as Float
                val factor = f
                logger.tag("s_speed")
                logger.debug(SpeedLogMessage(factor, 5))
                if (activity.playFragment == null) {
                    logger.tag("s_speed")
                    logger.debug(DramaLogMessage(3))
                    // The speed is held until a fragment exists. Once a speed is applied directly,
                    // the pending value is cleared so an older one is not applied later.
                    activity.pendingSpeed = f
                } else {
                    logger.tag("s_speed")
                    logger.debug(SpeedLogMessage(factor, 6))
                    activity.playFragment?.setVideoSpeed(factor)
                    activity.pendingSpeed = null
                }
            }
            1 -> {
                val f = p1 as Float
                val factor = f
                logger.tag("s_speed")
                logger.debug(SpeedLogMessage(factor, 7))
                if (activity.playFragment == null) {
                    logger.tag("s_speed")
                    logger.debug(PlayLogMessage(27))
                    activity.pendingSpeed = f
                } else {
                    logger.tag("s_speed")
                    logger.debug(SpeedLogMessage(factor, 4))
                    activity.playFragment?.setVideoSpeed(factor)
                    activity.pendingSpeed = null
                }
            }
            // Only "hiding" and "showing" are handled; any other string does nothing.
            2 -> when (p1 as String) {
                "hiding" -> activity.controlsVisibility?.f(false)
                "showing" -> activity.controlsVisibility?.f(true)
            }
            3 -> {
                val f = p1 as Float
                logger.tag("s_speed")
                logger.debug(SpeedChangeLogMessage(activity, f, 1))
                activity.playFragment?.setVideoSpeed(f)
                activity.viewModel.setSpeed(f)
                // Every listener reference that still resolves to a CustomOverlayView receives the
                // new speed.
                for (ref in activity.listeners) { (ref.get() as? CustomOverlayView)?.updateSpeed(f) }
            }
            4 -> {
                val res = p1 as Resolution
                logger.tag("s_resolution")
                logger.debug(ResolutionLogMessage(res, 5))
                val oldVal = activity.viewModel.resolutionFlow.value
                // The change flags are set only when the value differs from the view model's
                // current resolution. The same value is still passed on to the fragment, the view
                // model and the overlays.
                if (oldVal != res) {
                    activity.resolutionChanged = true
                    activity.resolutionApplied = false
                    logger.tag("s_resolution")
                    logger.debug(ResolutionChangeLogMessage(11, oldVal, res))
                }
                activity.playFragment?.setResolution(res)
                activity.viewModel.setResolution(res)
                for (ref in activity.listeners) { (ref.get() as? CustomOverlayView)?.updateResolution(res) }
            }
            5 -> {
                logger.tag("s_dramaPlay")
                logger.info(DramaLogMessage(12))
                activity.showEpisodePanel(1)
            }
            else -> {
                val event = p1 as DramaRecord
                logger.tag("s_Recommend")
                logger.debug(RecordLogMessage(event, 2))
                logger.tag("s_dramaPlay")
                logger.debug(RecordLogMessage(event, 1))
                activity.playStarted = false
                // A record that has not started yet is replaced by the saved progress of the same drama, if any.
                val record = event.takeIf { !(it.episodeIndex == 1 && it.playTimeSeconds == 0) }
                    ?: activity.viewModel.findSavedRecord(event.dramaDetail.uniqueId) ?: event
                activity.currentRecord = record
                logger.tag("s_dramaPlay")
                logger.debug(ActivityLogMessage(activity, 0))
                activity.currentRecord?.let { activity.viewModel.setCurrentRecord(it) }
                // The source comes from the incoming event even when the record was replaced by a
                // saved one.
                activity.from = event.from
                activity.playFragment?.let { frag ->
                    activity.supportFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss()
                    activity.playFragment = null
                }
                // Episodes loaded for the previous drama are dropped before the new drama loads.
                activity.loadedEpisodes.clear()
                activity.viewModel.bindActivity(activity)
                // The handler passed along is kind 0, so any value it is invoked with is treated
                // as a Float speed.
                activity.viewModel.loadDrama(event, PlayerEventHandler(activity, 0))
                activity.startPlayback()
            }
        }
    }
}

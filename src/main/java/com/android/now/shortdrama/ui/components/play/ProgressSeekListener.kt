/*
 * Seek bar listener that keeps the overlay's progress label and seeking flag in step with a drag,
 * then reports the seek. Each progress change rewrites the label as elapsed/total. The start
 * position lives in a shared IntRef, so the stop handler can log from and to times. On release,
 * the new position goes to the player fragment if one is bound, otherwise to onSeekRequest, and a
 * posted runnable hides the label.
 */
package com.android.now.shortdrama.ui.components.play

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.SeekBar
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.ui.components.drama.PlaybackLogMessage
import kotlin.jvm.internal.Ref
import tracking2.AnalyticsHub
import util.BundleUtils

class ProgressSeekListener(val overlay: CustomOverlayView, val startProgress: Ref.IntRef) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Without a seek bar the total falls back to 1, shown as 00:01.
        val maxProgress = seekBar?.max ?: 1
        // Progress is treated as seconds and never wrapped into hours: 125 gives "02:05" and 3725
        // gives "62:05".
        val min1 = String.format("%02d:%02d", progress / 60, progress % 60)
        val min2 = String.format("%02d:%02d", maxProgress / 60, maxProgress % 60)
        val fullProgressText = "$min1/$min2"
        val spannable = SpannableString(fullProgressText)
        // The elapsed part and the slash are white (-1 is 0xFFFFFFFF) and the total is grey. For
        // "02:05/10:00" the white spans cover 0–5 and 5–6, and the grey span covers 6–11.
        spannable.setSpan(ForegroundColorSpan(-1), 0, min1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(-1), min1.length, min1.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#9E9E9E")),
            min1.length + 1,
            fullProgressText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        overlay.tvProgress.text = spannable
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        overlay.isSeeking = true
        // Remembers where the drag began, so onStopTrackingTouch can report from_time.
        startProgress.element = seekBar?.progress ?: 0
        if (seekBar != null) {
            CustomOverlayView.showSeekProgress(overlay, seekBar, 3f)
        }
        overlay.onUserInteraction?.invoke("showing")
        // Code 5 shows the label from the view's message queue, after this callback returns.
        overlay.tvProgress.post(OverlayViewRunnable(overlay, 5))
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        overlay.isSeeking = false
        seekBar?.let { it1 ->
            CustomOverlayView.showSeekProgress(overlay, it1, 1f)
            overlay.onUserInteraction?.invoke("hiding")
            val progress = it1.progress
            val logger = AnalyticsHub.logger
            logger.tag("s_forYou")
            logger.d(PlaybackLogMessage(progress, 10))
            // A bound player fragment takes the new time directly; otherwise the seek goes up
            // through onSeekRequest.
            val player = overlay.playerFragment
            if (player != null) {
                player.setCurrentPlayTimeSeconds(progress)
            } else {
                overlay.onSeekRequest?.invoke(progress)
            }
        }
        // The event is still sent when seekBar is null, and to_time is then given null.
        val seekEvent = if (overlay.from == "feed") "feed_player_video_seek" else "episode_player_video_seek"
        val eventData = BundleUtils.toBundle(
            "drama_id" to overlay.drama?.uniqueId,
            "episode_id" to overlay.episodeNumber.toString(),
            "from_time" to startProgress.element.toString(),
            "to_time" to seekBar?.progress?.toString()
        )
        p_2.d(AnalyticsHub.logger, "s_EventAgent", seekEvent, eventData).a.zzh(seekEvent, eventData)
        // Code 6 hides the label. It is queued after the code 5 show posted at drag start, so it
        // runs later.
        overlay.tvProgress.post(OverlayViewRunnable(overlay, 6))
    }
}

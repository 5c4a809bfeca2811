/*
 * Maps elapsed wall-clock time onto progress over the activity's preload duration, polling every
 * 50 ms until progress reaches 1. A child coroutine collects UI state against the same start time
 * and progress holder. The shared hasNotifiedCompleted flag gates the callback, and cancellation
 * also cancels the child.
 */
package com.android.now.tellato.ui.screens.splash

import analytics.AnalyticsHub
import androidx.compose.foundation.lazy.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.data.repository.network.LoadTimingEvent
import com.android.now.tellato.ui.screens.main.home.MessageSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.reward.DramaListUiState
import java.util.concurrent.CancellationException
import kotlin.math.abs

// Advances the progress over the preload duration, then notifies completion once.
suspend fun CoroutineScope.ProgressAnimationCoroutine(
    activity: SplashActivity,
    onProgressCompleted: () -> Unit,
    isVisible: MutableState<Boolean>,
    uiStateState: State<DramaListUiState>,
    progress: MutableState<Float>,
    uiState: DramaListUiState,
    hasNotifiedCompleted: MutableState<Boolean>
) {
    // Runs only once the splash is visible; otherwise nothing is timed, logged or launched.
    if (!isVisible.value) return

    val startTime: Long
    val duration: Long
    duration = activity.preloadDuration.value
    startTime = System.currentTimeMillis()
    AnalyticsHub.logger.tag("s_Preload")
    AnalyticsHub.logger.log(LoadTimingEvent(duration, 5))
    // Launched before polling so UI state changes are collected concurrently, sharing startTime
    // and progress with this loop.
    val jobPrepolulate: Job = launch {
        UiStateCollectorCoroutine(uiStateState, startTime, progress, uiState)
    }

    try {
        while (progress.value < 1f) {
            val elapsed: Long
            elapsed = (System.currentTimeMillis()) - startTime
            // Checked before dividing, so a zero duration ends at once with full progress instead
            // of dividing by zero.
            if (elapsed >= duration) {
                progress.value = 1f
                break
            }
            val progressValue: Float
            progressValue = (elapsed.toFloat() / duration.toFloat()).coerceIn(
                0f,
                1f
            )

            // Writes only on a change above 0.01; with a 2000 ms duration each 50 ms tick adds
            // 0.025, and an elapsed 1000 ms gives 0.5.
            if (progressValue >= 1f || abs(progressValue - progress.value) > 0.01f) {
                progress.value = progressValue.coerceIn(0f, 1f)
            }
            AnalyticsHub.logger.tag("s_Splash")
            AnalyticsHub.logger.log(m_2(progress as MutableState<Any?>, 20))
            delay(50)
        }

        progress.value = 1f
        val finalDuration: Long
        val completed: Boolean

        finalDuration = System.currentTimeMillis() - startTime
        // False when the loop ended before the duration, for example because another writer of
        // progress reached 1.
        completed = finalDuration >= duration

        AnalyticsHub.logger.tag("s_Splash")
        AnalyticsHub.logger.log(SplashTimingEvent(finalDuration, completed))
        if (!hasNotifiedCompleted.value) {
            hasNotifiedCompleted.value= true
            AnalyticsHub.logger.tag("s_Splash")
            AnalyticsHub.logger.log(MessageSupplier(28))
            onProgressCompleted()
        }
    } catch (e: CancellationException) {

        AnalyticsHub.logger.tag("s_Splash")
        AnalyticsHub.logger.log(MessageSupplier(29))
        // Stops the collector child and rethrows so cancellation still propagates to the caller.
        jobPrepolulate.cancel()
        throw e
    }
}

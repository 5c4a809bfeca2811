/*
 * Applies a playback speed for one drama: it sets the speed on speedController, saves it per drama
 * id in the repository's sessionStore, then logs an s_speed event.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.repository.drama.DramaRepositoryImpl
import analytics.AnalyticsHub

class SpeedSaveLambda(
    private val viewModel: DramaPlayerViewModel,
    private val speed: Float,
    private val currDramaId: String) {
    suspend operator fun invoke() {
        val t = AnalyticsHub.instance
        viewModel.speedController.i(speed)
        // The cast throws ClassCastException if the use case holds another repository type.
        val r = viewModel.adConfigUseCase.repository as DramaRepositoryImpl
        r.sessionStore.saveSpeed(currDramaId, speed)
        t.tag("s_speed")
        t.debug(SpeedChangedCallback(speed, 0))
    }
}

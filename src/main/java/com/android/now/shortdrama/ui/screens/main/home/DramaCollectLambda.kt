/*
 * Feeds each dialog-queue state from the home view model into a mode-0 HomeDialogCollector.
 */
package com.android.now.shortdrama.ui.screens.main.home

class DramaCollectLambda(private val fragment: HomeFragment) {

    // Collecting a StateFlow never completes
    suspend operator fun invoke(): Unit {
        val viewModel = fragment.viewModel
        viewModel.dialogQueue.queueState.collect(HomeDialogCollector(fragment, 0))
    }
}

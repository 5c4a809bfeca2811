package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel

/** The episode chosen in the episode sheet becomes the view model's target episode. */
class PlayLambda(private val viewModel: DramaPlayerViewModel, private val episode: Int) {
    fun run() {
        viewModel.targetEpisodeIndex.value = episode
    }
}

/*
 * Gets the detail flow from adConfigUseCase.detailFlow for one drama's detail data, then calls r
 * on it with a q0_2 made from 2, the view model and that data.
 */
package com.android.now.tellato.presentation.viewmodel

import androidx.compose.foundation.text.selection.q0_2
import com.android.now.tellato.data.resource.control.DramaDetailData

class DramaDetailLambda(
    private val viewModel: DramaPlayerViewModel,
    private val dramaDetailData: DramaDetailData,
) {
    suspend operator fun invoke() {
        viewModel.adConfigUseCase.detailFlow(dramaDetailData).r(q0_2(2, viewModel, dramaDetailData))
    }
}

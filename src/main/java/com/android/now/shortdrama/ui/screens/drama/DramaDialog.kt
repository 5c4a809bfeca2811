package com.android.now.shortdrama.ui.screens.drama

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The player's episode sheet: the episodes of the drama in [viewModel], opened at
 * [currentPosition]; it closes when the sheet is dragged away.
 */
class DramaDialog(context: Context, @JvmField val viewModel: DramaPlayerViewModel, @JvmField val currentPosition: Int) : BottomSheetDialog(context) {
    /** Hears the episode picked in the sheet; the opener sets it. The sheet closes after it. */
    var onQualitySelected: (Int) -> Unit = {}

    init {
        @Suppress("UNCHECKED_CAST")
        val content = DramaContentLambda(this, 0) as @Composable () -> Unit
        setContentView(ComposeView(context).apply { setContent(content) })
        behavior.addBottomSheetCallback(SheetCallback(this, 0))
    }
}

package com.android.now.tellato.ui.star

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda
import com.android.now.tellato.ui.screens.rewards.RewardsItemLambda
import kotlinx.coroutines.launch

/**
 * The rating dialog's content: the rating panel (RewardsItemLambda's third kind)
 * with the dialog's callbacks, as its lowered content hands them on (the kept-out LambdaDispatcher
 * kind 20): a star hands its count to starLoadCoroutine, the close button closes without a rating.
 */
@Composable
fun StarDialogPage() {
    val view = LocalView.current
    val dialog = remember(view) { view.findFragment<StarDialog>() }
    val scope = rememberCoroutineScope()
    val rating = remember { mutableIntStateOf(0) }
    RewardsItemLambda(IndexedLambda(dialog, 16), { star: Int -> scope.launch { starLoadCoroutine(dialog, star) } }, rating, 3).invoke(null, currentComposer, 0)
}

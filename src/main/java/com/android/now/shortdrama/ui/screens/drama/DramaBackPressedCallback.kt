package com.android.now.shortdrama.ui.screens.drama

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.android.now.shortdrama.data.repository.drama.ActionSwitch

/**
 * Back on the Tencent player: the exit recommendation sheet when its rule allows (its Watch now
 * plays the drama here); else a drama the For You feed opened by itself (from
 * "for_you_episodes_auto") returns result 26118 to it and closes, and otherwise this callback steps
 * aside and the back press goes on as usual.
 */
class DramaBackPressedCallback(private val activity: TXDramaPlayActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.lifecycleScope.launch {
            showExitRecommendOrLeave(activity, 1, activity::setDramaRecord) { ActionSwitch(15, activity, this@DramaBackPressedCallback).invoke() }
        }
    }
}

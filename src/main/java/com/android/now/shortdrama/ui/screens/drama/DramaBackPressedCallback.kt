package com.android.now.shortdrama.ui.screens.drama

import androidx.activity.OnBackPressedCallback

/**
 * Back on the Tencent player: a drama the For You feed opened by itself (from
 * "for_you_episodes_auto") returns result 26118 to it and closes; otherwise this callback steps
 * aside and the back press goes on as usual.
 */
class DramaBackPressedCallback(private val activity: TXDramaPlayActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.dramaRecord?.from == "for_you_episodes_auto") {
            activity.setResult(26118)
            activity.finish()
        } else {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

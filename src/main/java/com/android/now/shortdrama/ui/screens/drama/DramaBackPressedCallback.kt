package com.android.now.shortdrama.ui.screens.drama

import androidx.activity.OnBackPressedCallback
import com.android.now.shortdrama.data.repository.drama.ActionSwitch

/**
 * Back on the Tencent player: a drama the For You feed opened by itself (from
 * "for_you_episodes_auto") returns result 26118 to it and closes; otherwise this callback steps
 * aside and the back press goes on as usual.
 */
class DramaBackPressedCallback(private val activity: TXDramaPlayActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ActionSwitch(15, activity, this).invoke()
    }
}

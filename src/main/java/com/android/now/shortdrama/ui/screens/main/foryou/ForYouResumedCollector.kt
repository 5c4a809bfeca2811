/*
 * Runs a new ForYouResumedBlock on every entry into RESUMED and cancels it whenever the fragment
 * drops below that state.
 */
package com.android.now.shortdrama.ui.screens.main.foryou

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun ForYouFragment.collectWhileResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {//生命周期自动处理
        ForYouResumedBlock(this@collectWhileResumed).invoke()
    }
}

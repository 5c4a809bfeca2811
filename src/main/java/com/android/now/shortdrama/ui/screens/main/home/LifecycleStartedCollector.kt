/*
 * Reruns the drama-collecting block each time the fragment resumes, and cancels it whenever the
 * fragment leaves RESUMED.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment.LifecycleStartedCollector() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { DramaCollectLambda(this@LifecycleStartedCollector)() }
}

/*
 * Suspending wrapper that just loads the activity's player.
 */
package com.android.now.shortdrama.ui.screens.drama

suspend fun ByteDramaPlayActivity.byteDramaPlayCoroutine() {
    this.loadPlayer()
}

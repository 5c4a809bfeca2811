/*
 * Reports through onResult whether ResourceCache returns play info for the fragment's drama, using
 * id 0 without play data.
 */
package com.android.now.shortdrama.ui.screens.drama

class PlayableCheckLambda(
    private val play: PlayFragment,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun run() {
        val data = play.getPlayData()
        val dramaId = data?.id ?: 0L
        onResult(ResourceCache.getOrFetch(1, dramaId) != null)
    }
}

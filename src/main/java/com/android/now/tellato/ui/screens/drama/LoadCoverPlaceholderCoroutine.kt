/*
 * Shows the cover view and starts loading the play data's original cover into it, with a drawable
 * supplied by the caller as the placeholder argument. It returns early, loading nothing, when the
 * fragment is not added or its activity is destroyed or finishing.
 */
package com.android.now.tellato.ui.screens.drama

import android.widget.ImageView
import com.android.now.tellato.utils.ImageLoaderProvider
import coil3.request.crossfade
import coil3.request.target
import imagerequest.applyDefaults
import kotlinx.coroutines.CoroutineScope

class LoadCoverPlaceholderCoroutine(
    private val fragment: PlayFragment,
    private val coverView: ImageView,
    private val placeholderDrawable: coil3.Image?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.isAdded) return
        val activity = fragment.activity
        // A null activity counts as neither destroyed nor finishing. An added fragment with no
        // activity therefore still reaches the load.
        val isDestroyed = activity?.isDestroyed ?: false
        if (isDestroyed) return
        val activity2 = fragment.activity
        val finishing = activity2?.isFinishing ?: false
        if (finishing) return
        coverView.visibility = 0
        val imageLoader = ImageLoaderProvider.getImageLoader()
        val context = coverView.context
        val builder = coil3.request.ImageRequest.Builder(context)
        val url = fragment.getPlayData()?.coverProxyOrigin ?: ""
        builder.data(url)
        builder.placeholder(placeholderDrawable)
        builder.crossfade(true)
        builder.target(coverView)
        builder.applyDefaults()
        val request = builder.build()
        (imageLoader as coil3.ImageLoader).enqueue(request)
    }
}

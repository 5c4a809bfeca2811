/*
 * Loads a drama's cover into the player's cover view in two stages. The first request, built from
 * coverProxy480, is awaited inside this coroutine. Its result becomes the placeholder argument of
 * a second request, built from coverProxyOrigin and targeted at coverView. Both stages read
 * dramaDetail's current value separately, and both builders pass through
 * the request defaults (applyDefaults) before being built.
 */
package com.android.now.tellato.ui.screens.drama

import com.android.now.tellato.utils.ImageLoaderProvider
import coil3.request.CachePolicy
import coil3.request.crossfade
import coil3.request.target
import imagerequest.applyDefaults
import kotlinx.coroutines.CoroutineScope

class LoadDramaCoverCoroutine(
    private val controls: TXPlayerControls,
    private val activity: TXDramaPlayActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetch the small cover without caching; it becomes the placeholder of the original cover
        val context = controls.coverView.context
        val builder = coil3.request.ImageRequest.Builder(context)
        val value = activity.viewModel.dramaDetailFlow.value
        builder.data(value?.coverProxy480)
        builder.memoryCachePolicy(CachePolicy.DISABLED)
        builder.diskCachePolicy(CachePolicy.DISABLED)
        builder.applyDefaults()
        val request = builder.build()
        val imageLoader = ImageLoaderProvider.getImageLoader()
        // The thumbnail is kept only when this result is a q_2. Any other result leaves it null,
        // and the origin request is still sent, with a null placeholder argument.
        val maybeThumbnail = (imageLoader as coil3.ImageLoader).execute(request)
        val thumbnail = (maybeThumbnail as? coil3.request.SuccessResult)?.image
        // The cover is made visible (0) before the origin request is sent, so the view is already
        // showing when that request fills it.
        controls.coverView.visibility = 0
        val originLoader = ImageLoaderProvider.getImageLoader()
        val originContext = controls.coverView.context
        val originBuilder = coil3.request.ImageRequest.Builder(originContext)
        val originValue = activity.viewModel.dramaDetailFlow.value
        val url = originValue?.coverProxyOrigin ?: ""
        originBuilder.data(url)
        originBuilder.placeholder(thumbnail)
        originBuilder.crossfade(true)
        originBuilder.target(controls.coverView)
        originBuilder.applyDefaults()
        val originRequest = originBuilder.build()
        (originLoader as coil3.ImageLoader).enqueue(originRequest)
    }
}

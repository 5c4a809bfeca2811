/*
 * Loads a drama's cover into the player's cover view in two stages. The first request, built from
 * coverProxy480, is awaited inside this coroutine. Its result becomes the placeholder argument of
 * a second request, built from coverProxyOrigin and targeted at coverView. Both stages read
 * dramaDetail's current value separately, and both builders pass through
 * BundleUtils.applyRequestDefaults before being built.
 */
package com.android.now.tellato.ui.screens.drama

import com.android.now.tellato.utils.ImageLoaderProvider
import helpers.BundleUtils
import kotlinx.coroutines.CoroutineScope

class LoadDramaCoverCoroutine(
    private val controls: TXPlayerControls,
    private val activity: TXDramaPlayActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fetch the small cover without caching; it becomes the placeholder of the original cover
        val context = controls.coverView.context
        val builder = coil3.request.e_2(context)
        val value = activity.viewModel.dramaDetail.value
        builder.c = value?.coverProxy480
        builder.j = coil3.request.b_2.DISABLED
        builder.k = coil3.request.b_2.DISABLED
        BundleUtils.applyRequestDefaults(builder)
        val request = builder.a()
        val imageLoader = ImageLoaderProvider.getImageLoader()
        // The thumbnail is kept only when this result is a q_2. Any other result leaves it null,
        // and the origin request is still sent, with a null placeholder argument.
        val maybeThumbnail = (imageLoader as coil3.y_2).c(request)
        val thumbnail = (maybeThumbnail as? coil3.request.q_2)?.a
        // The cover is made visible (0) before the origin request is sent, so the view is already
        // showing when that request fills it.
        controls.coverView.visibility = 0
        val originLoader = ImageLoaderProvider.getImageLoader()
        val originContext = controls.coverView.context
        val originBuilder = coil3.request.e_2(originContext)
        val originValue = activity.viewModel.dramaDetail.value
        val url = originValue?.coverProxyOrigin ?: ""
        originBuilder.c = url
        originBuilder.l = androidx.compose.runtime.f2_2(thumbnail, 15)
        coil3.request.i.a(originBuilder)
        originBuilder.d = w7.a_2(controls.coverView)
        BundleUtils.applyRequestDefaults(originBuilder)
        val originRequest = originBuilder.a()
        (originLoader as coil3.y_2).a(originRequest)
    }
}

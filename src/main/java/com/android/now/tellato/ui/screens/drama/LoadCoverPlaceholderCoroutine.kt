/*
 * Shows the cover view and starts loading the play data's original cover into it, with a drawable
 * supplied by the caller as the placeholder argument. It returns early, loading nothing, when the
 * fragment is not added or its activity is destroyed or finishing.
 */
package com.android.now.tellato.ui.screens.drama

import android.widget.ImageView
import com.android.now.tellato.utils.ImageLoaderProvider
import helpers.BundleUtils
import kotlinx.coroutines.CoroutineScope

class LoadCoverPlaceholderCoroutine(
    private val fragment: PlayFragment,
    private val coverView: ImageView,
    private val placeholderDrawable: coil3.m_2?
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
        val builder = coil3.request.e_2(context)
        val url = fragment.getPlayData()?.coverProxyOrigin ?: ""
        builder.c = url
        builder.l = androidx.compose.runtime.f2_2(placeholderDrawable, 15)
        coil3.request.i.a(builder)
        builder.d = w7.a_2(coverView)
        BundleUtils.applyRequestDefaults(builder)
        val request = builder.a()
        (imageLoader as coil3.y_2).a(request)
    }
}

/*
 * Resolves an ImageView's size less its padding for a SizeResolver. getSize first tries
 * computeSize on the current layout params and measured size; if either axis is unresolved, it
 * suspends and registers a pre-draw listener holding the continuation, plus a cancellation handler
 * given the same observer and listener. resolveDimension decides each axis: wrap_content maps to
 * OriginalDimension, otherwise a positive layout size less padding wins over the measured size.
 */
package sizing

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.now.feedback.settings.EmailFieldCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import util.DialogUtils

/**
 * A [SizeResolver] that computes the size of [view].
 */
class ViewSizeResolver(
    imageView: ImageView,
) : SizeResolver {

    val view: View = imageView

    private suspend fun getSize(view: View): Size {
        // Fast path: when both axes already resolve, no suspension or listener is needed.
        computeSize()?.let { size -> return size }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = ClaimRewardContinuation(this, viewTreeObserver, continuation)

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // The handler gets the same observer and listener, so it can reach them if the
            // coroutine is cancelled before the pre-draw.
            continuation.invokeOnCancellation(
                EmailFieldCallback(this, viewTreeObserver, preDrawListener, 1)
            )
        }
    }

    fun computeSize(): Size? {
        val widthPadding = view.paddingLeft + view.paddingRight
        // Missing layout params count as MATCH_PARENT, so the axis falls back to the measured
        // width.
        val widthConstraints = resolveDimension(
            layoutSize = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.width,
            paddingSize = widthPadding
        ) ?: return null

        val heightPadding = view.paddingTop + view.paddingBottom
        val heightConstraints = resolveDimension(
            layoutSize = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.height,
            paddingSize = heightPadding
        ) ?: return null

        return Size(widthConstraints, heightConstraints)
    }

    override suspend fun getSize() = getSize(this.view)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ViewSizeResolver && view == other.view)
    }

    /**
     * Mixes in the constant true, shown by toString as subtractPadding, keeping hashes consistent
     * with equals, which compares only the view.
     */
    override fun hashCode() = 31 * view.hashCode() + true.hashCode()

    override fun toString() = "RealViewSizeResolver(view=$view, subtractPadding=true)"

    companion object {

        /**
         * Resolves the size of a single axis of an image from its [layoutSize], [viewSize],
         * and [paddingSize].
         */
        @JvmStatic
        fun resolveDimension(
            layoutSize: Int,
            viewSize: Int,
            paddingSize: Int,
        ): Dimension? {
            // Example: layoutSize 200 with padding 16 gives 184 px; MATCH_PARENT (-1) with
            // viewSize 300 gives 284; an unmeasured viewSize 0 with no positive layout size gives
            // null.
            if (layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return OriginalDimension
            }
            val insetLayoutSize = layoutSize - paddingSize
            if (insetLayoutSize > 0) {
                DialogUtils.validatePixels(insetLayoutSize)
                return PixelDimension(insetLayoutSize)
            }
            val insetViewSize = viewSize - paddingSize
            if (insetViewSize > 0) {
                DialogUtils.validatePixels(insetViewSize)
                return PixelDimension(insetViewSize)
            }
            return null
        }
    }
}

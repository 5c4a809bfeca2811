package animation

import android.animation.ValueAnimator
import com.android.now.shortdrama.ui.components.play.CustomOverlayView

/** Feeds an animated colour to a part of the overlay's watch box; kind 1 is its title text. */
class WatchBoxUpdateListener(private val view: CustomOverlayView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        if (kind == 1) view.tvEpisodesWatchTitle.setTextColor(color)
    }
}

/*
 * When watchBoxEnabled is set, swaps the watch box to a blurred TransitionDrawable background and
 * cross-fades it over 300 ms. It also clears the title's shadow and runs a 300 ms white-to-black
 * ARGB animator that feeds WatchBoxUpdateListener(view, 1). The background must be a
 * TransitionDrawable or the cast throws.
 */
package com.android.now.shortdrama.ui.components.play

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import animation.WatchBoxUpdateListener
import com.android.now.shortdrama.R

/**
 * 观看入口背景过渡动画
 */
fun watchBoxAnimation(view: CustomOverlayView) {
    if (view.watchBoxEnabled) {
        view.llEpisodesWatchBox.setBackgroundResource(R.drawable.bg_episode_watch_button_blurred)

        val transition = view.llEpisodesWatchBox.background as TransitionDrawable
        transition.startTransition(300)

        val valueAnimator = ValueAnimator.ofArgb(Color.WHITE, Color.BLACK).apply {
            duration = 300
            addUpdateListener(WatchBoxUpdateListener(view, 1))
        }

        view.tvEpisodesWatchTitle.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)

        valueAnimator.start()
    }
}

package androidx.compose.foundation.pager

import android.os.Handler
import android.os.Looper

/**
 * The drama player's immersive-mode helper (the app's own class under this name). While an
 * episode plays, untouched, for [delaySeconds], it enters immersive mode: [b] turns true and the
 * listener [g] runs. Loading ([g] with true), a pause of the countdown ([e] with true, e.g. while
 * an unlock dialog is up) or leaving ([h] with false) hold it off; [a] releases it.
 */
class z_2(private val delaySeconds: Int) {
    @JvmField var g: (() -> Unit)? = null
    @JvmField var b: Boolean = false
    private var loading = false
    private var paused = false
    private var enabled = true
    private val handler = Handler(Looper.getMainLooper())
    private val enter = Runnable {
        b = true
        g?.invoke()
    }

    /** Pauses (true) or resumes (false) the countdown. */
    fun e(pause: Boolean) {
        paused = pause
        schedule()
    }

    /** The episode is loading (true) or playing (false). */
    fun g(isLoading: Boolean) {
        loading = isLoading
        schedule()
    }

    /** Leaves immersive mode and stops (false), or starts counting again (true). */
    fun h(enable: Boolean) {
        enabled = enable
        if (!enable) b = false
        schedule()
    }

    /** The overlay's controls show (true: leave immersive mode) or hide (false: count again). */
    fun f(visible: Boolean) = h(!visible)

    fun a() {
        handler.removeCallbacks(enter)
    }

    /** The user's state; an episode that starts sets IDLE (grab-bag g_2's kind 21 logs its changes). */
    var userState = com.android.now.shortdrama.core.manager.ActiveState.IDLE

    fun l(state: com.android.now.shortdrama.core.manager.ActiveState) {
        userState = state
    }

    private fun schedule() {
        handler.removeCallbacks(enter)
        if (enabled && !loading && !paused && !b) handler.postDelayed(enter, delaySeconds * 1000L)
    }
}

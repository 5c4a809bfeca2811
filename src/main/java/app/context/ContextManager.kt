/*
 * Holds the For You feed's one shared player: the play fragment bound to it (weakly), and whether it
 * is playing. One instance is kept in instance.
 */
package app.context

import android.content.Context
import com.tencent.rtmp.TXVodPlayer
import java.lang.ref.WeakReference

class ContextManager(val context: Context) {
    private var player: TXVodPlayer? = null

    var playing = false

    var fragmentRef: WeakReference<*>? = null

    /** The shared player, made on first use. */
    fun getPlayer(): TXVodPlayer = player ?: TXVodPlayer(context).also { player = it }

    /** Stops the player and forgets the fragment bound to it. */
    fun detach() {
        player?.stopPlay(true)
        playing = false
        fragmentRef = null
    }

    /** Pauses the player, if made, and marks the holder as not playing. */
    fun pause() {
        player?.pause()
        playing = false
    }

    companion object {
        @Volatile
        var instance: ContextManager? = null
    }
}

package video

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * The preview cards' player source while previews are on: get gives the one shared factory,
 * release drops it when previews are turned off.
 */
object PreviewPlayerProvider {
    private var factory: Factory? = null

    fun get(context: Context): Factory =
        factory ?: Factory(context.applicationContext).also { factory = it }

    fun release(context: Context) {
        factory = null
    }

    class Factory(private val context: Context) {
        /** A new player for the preview playlist [items]. */
        fun createPlayer(items: List<MediaItem>): ExoPlayer =
            ExoPlayer.Builder(context).build().also { it.setMediaItems(items) }
    }
}

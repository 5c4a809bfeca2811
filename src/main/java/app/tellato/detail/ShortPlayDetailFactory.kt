/*
 * Builds the SDK detail fragment for a single ShortPlay. It creates a DetailPageConfig that hides
 * the top-left close button and title, turns off the bottom extra view and the progress bar, hides
 * text positions 2 and 3, and plays a single item. It sets a start icon only when a context is
 * given and chooses display mode 0 for one category. The fragment is then wired to a
 * ShortPlayDetailListener that carries the caller's callbacks.
 */
package app.tellato.detail

import android.content.Context
import com.android.now.shortdrama.data.model.DramaRecord
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import java.lang.ref.WeakReference

object ShortPlayDetailFactory {
		
	fun createFragment(
		context: Context?,
		shortPlay: ShortPlay,
		onEpisodeClick: (DramaRecord) -> Unit,
		onStartPlay: () -> Unit,
		onWatchTimeUpdate: (Int) -> Unit
		): ShortPlayFragment {
			//Definimos la configuración de página
			val config = PSSDK.DetailPageConfig
				.Builder()
				.hideLeftTopCloseAndTitle(
                    true, null
				)
				.displayBottomExtraView(false)
				.displayProgressBar(false)
				.displayTextVisibility(
					2,
					false
				)
				.displayTextVisibility(
					3,
					false
				)
				// Single-item playback
				.playSingleItem(true)
			// With a null context, no start-play icon is set on the config.
			context?.let {
				config.startPlayIconImage(
					it.getDrawable(
						2131231147
					)
				)
			}
			// Display mode 0 for dramas in category 1000701
			if (shortPlay.categories.map { it.id }.contains(1000701L)) {
                config.setVideoDisplayMode(0)
			}
			
            // The listener holds the context only through a WeakReference, so the fragment's
            // listener does not keep it alive. config.build() runs only here, after every setting
            // has been applied.
            return ShortPlayDetailListener(
                contextRef = WeakReference(context),
                shortPlay = shortPlay,
                onEpisodeClick = onEpisodeClick,
                onStartPlay = onStartPlay,
                onWatchTimeUpdate = onWatchTimeUpdate
            ).let { listener ->
                PSSDK.createDetailFragment(shortPlay, config.build(), listener)
            }
	}
}

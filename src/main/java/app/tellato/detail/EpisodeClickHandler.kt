/*
 * Acts as the click callback for the feed's episode controls. It turns the clicked DramaDetailData
 * into a DramaRecord and passes it to the owner's onEpisodeClick. The record carries the owner's
 * current episodeIndex and playPosition, and type decides how a null episode is handled and which
 * "from" tag is set.
 */
package app.tellato.detail

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData

class EpisodeClickHandler(
    val owner: ShortPlayDetailListener,
    val type: Int
    ) : (DramaDetailData?) -> Unit {
        
        override fun invoke(episode: DramaDetailData?) {
            when (type) {
                0 -> {
                    // Episode "click" -> DramaRecord con params de reproducción; el drama es obligatorio
                    val ep = episode!!
                    // episodeIndex and playPosition are read at click time, so they hold whatever
                    // the last onProgressChange stored, or 1 and 0 before any progress arrives.
                    owner.onEpisodeClick(DramaRecord(ep, owner.episodeIndex, owner.playPosition).also { it.from = "for_you_episodes_click" })
                }
                1 -> {
                    // Episodes overlay
                    val ep = episode ?: return
                    owner.onEpisodeClick(DramaRecord(ep, owner.episodeIndex, owner.playPosition).also { it.from = "for_you_episodes_click" })
                }
                else -> {
                    // Watch "click" (2)
                    val ep = episode ?: return
                    owner.onEpisodeClick(DramaRecord(ep, owner.episodeIndex, owner.playPosition).also { it.from = "for_you_watch_click" })
                }
            }
    }
}

/*
 * The For You player's view callbacks, picked by index. 0 (episode view), 1 (episodes button) and
 * 2 (watch button) hand the clicked drama, with the fragment's episode and play position, to
 * onSeek as a DramaRecord; 0 requires the drama, 1 and 2 skip a null one. 3 seeks the shared
 * player to the given second.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData

class PlayFragmentCallback(private val fragment: PlayFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (index == 3) {
            fragment.getPlayerHolder()?.getPlayer()?.seek(value as Int)
            return
        }
        val drama = (if (index == 0) value!! else value ?: return) as DramaDetailData
        val record = DramaRecord(drama, fragment.type, fragment.startTime)
        record.from = if (index == 2) "for_you_watch_click" else "for_you_episodes_click"
        fragment.onSeek?.invoke(record)
    }
}

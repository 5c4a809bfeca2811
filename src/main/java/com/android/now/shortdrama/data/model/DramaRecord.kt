package com.android.now.shortdrama.data.model

import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * A drama to open in the player, with the episode and second to start from. from names the
 * screen that opened it and travels to the player as the "from" extra.
 */
data class DramaRecord(
    val dramaDetail: DramaDetailData,
    val episodeIndex: Int = 1,
    val playTimeSeconds: Int = 0,
) {
    var from: String? = null
}

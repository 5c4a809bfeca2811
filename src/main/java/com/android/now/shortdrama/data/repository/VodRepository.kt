/*
 * Builds the Tencent VOD play parameters for a file id and its player signature, with app id 0 as
 * the player host's own parameters use.
 */
package com.android.now.shortdrama.data.repository

import com.tencent.rtmp.TXPlayInfoParams

object VodRepository {
    fun buildPlayInfoParams(fileId: String, playerSign: String): TXPlayInfoParams =
        TXPlayInfoParams(0, fileId, playerSign)
}

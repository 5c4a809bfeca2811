/*
 * Immutable record of one drama's episode, play time, status bits and timestamps, keyed by
 * uniqueId; reset returns an altered copy and leaves the original untouched.
 */
package app.drama.entity

import com.android.now.tellato.data.resource.control.DramaDetailData

data class DramaRecordEntity(
    val uniqueId: String,
    val data: DramaDetailData,
    val dramaId: Long,
    val episodeIndex: Int,
    val playTimeSeconds: Int,
    val status: Int,
    val updateTime: Long,
    val createTime: Long,
    val favoriteTime: Long,
    val lastWatchTime: Long,
    val from: Int,
) {
    // Sets status flag 0b10 and stamps both the update and favorite times.
    fun reset(): DramaRecordEntity {
        // The OR keeps any other status bits, so status 1 becomes 3, and repeated calls leave the
        // bit set; the clock is read twice, so the two times can differ slightly.
        return copy(
            status = status or 0b10,
            updateTime = System.currentTimeMillis(),
            favoriteTime = System.currentTimeMillis()
        )
    }
}

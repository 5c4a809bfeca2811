/*
 * Immutable data holder for a drama's unlocked episode index and episode total.
 */
package app.drama.entity

data class UnlockEntity(
    val uniqueId: String,
    val dramaId: Long,
    val unlockedEpisodeIndex: Int,
    val updateTime: Long,
    val totalEpisodes: Int,
    val from: Int,
)

/*
 * The free-episode rule from remote config unlock_free_strategy: a JSON object that maps an episode
 * count to the number of episodes free for dramas of at least that many episodes, e.g.
 * {"10": 3, "40": 5}. The entry with the largest count not above the drama's episode count applies;
 * none gives no free episodes.
 */
package unlock

import ads.revenue.LazyValueFactory
import provider.UnlockEpisodeConfig

object EpisodeUnlockCalculator {
    private val strategy = lazy(LazyValueFactory(18))

    /** Episodes one coin unlock opens (UnlockCoinsLambda counts the unlocked range back by it). */
    val unlockCost: Int get() = UnlockEpisodeConfig.coinUnlockEpisodes

    fun calculate(episodeCount: Int): Int {
        @Suppress("UNCHECKED_CAST")
        val rule = strategy.value as Map<Int, Int>
        val free = rule.filterKeys { it <= episodeCount }.maxByOrNull { it.key }?.value ?: 0
        return free.coerceIn(0, maxOf(episodeCount, 0))
    }
}

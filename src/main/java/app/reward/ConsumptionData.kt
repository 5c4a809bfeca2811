/*
 * Serializable record pairing a consumption entry's name with its coin amount.
 */
package app.reward

import kotlinx.serialization.Serializable

@Serializable
data class ConsumptionData(
        val consumName: String,
        val consumCoins: Int,
)

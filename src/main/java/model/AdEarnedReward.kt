/*
 * A reward the user earned from a rewarded ad: the SDK's reward type and amount, and the placement
 * and mediation source of the ad that gave it.
 */
package model

data class AdEarnedReward(
    val type: String,
    val amount: Int,
    val placement: String,
    val adSource: String,
)

/*
 * Gives model.AdEarnedReward the name RewardCallback within the reward package.
 */
package reward

typealias RewardCallback = model.AdEarnedReward

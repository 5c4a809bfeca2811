/*
 * app.reward.DailyReward, usable from package reward as DailyBonusConfig.
 */
package reward

typealias DailyBonusConfig = app.reward.DailyReward

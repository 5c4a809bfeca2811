/*
 * Makes model.AdEarnedReward usable from package ads.model under this name.
 */
package ads.model

typealias AdEarnedReward = model.AdEarnedReward

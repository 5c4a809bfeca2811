/*
 * Makes model.AdEarnedReward reachable in package gb under the same name.
 */
package gb

typealias AdEarnedReward = model.AdEarnedReward

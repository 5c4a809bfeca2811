/*
 * domain.RewardRepository under the paging package; both names denote one type.
 */
package app.paging

typealias RewardRepository = domain.RewardRepository

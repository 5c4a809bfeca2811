/*
 * RewardTypeSerializer under a remote-source name; it is the same type.
 */
package app.reward

typealias RewardRemoteSource = RewardTypeSerializer

/*
 * Names the mediation platform enum, with its Admob and TradPlus values, as AdPlatform.
 */
package adplatform

typealias AdPlatform = adnetwork.AdNetwork

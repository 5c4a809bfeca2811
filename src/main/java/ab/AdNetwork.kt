/*
 * Lets code in package ab name the Admob and TradPlus platform enum.
 */
package ab

typealias AdNetwork = adnetwork.AdNetwork

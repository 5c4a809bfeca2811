/*
 * adnetwork.AdNetwork, reachable from package network by the same name.
 */
package network

typealias AdNetwork = adnetwork.AdNetwork

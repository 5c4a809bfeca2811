/*
 * errors.ApiException, reachable under the same name in package network.
 */
package network

typealias ApiException = errors.ApiException

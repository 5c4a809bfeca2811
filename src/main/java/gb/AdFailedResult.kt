/*
 * Makes adstate.AdFailedResult reachable in package gb under the same name.
 */
package gb

typealias AdFailedResult = adstate.AdFailedResult

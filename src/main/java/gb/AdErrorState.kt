/*
 * Makes adstate.AdErrorState reachable in package gb under the same name.
 */
package gb

typealias AdErrorState = adstate.AdErrorState

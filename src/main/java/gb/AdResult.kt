/*
 * Makes adstate.AdResult reachable in package gb under the same name.
 */
package gb

typealias AdResult = adstate.AdResult

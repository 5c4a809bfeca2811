/*
 * Gives adstate.AdIdleState the name AdLoadState in package gb; one type.
 */
package gb

typealias AdLoadState = adstate.AdIdleState

/*
 * Gives the Idle and Loading enum AdIdleState the second name AdLoadState.
 */
package adstate

typealias AdLoadState = AdIdleState

/*
 * Makes app.keys.WindowTypeKey reachable in package ea under the same name.
 */
package ea

typealias WindowTypeKey = app.keys.WindowTypeKey

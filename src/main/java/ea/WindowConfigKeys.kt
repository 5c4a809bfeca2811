/*
 * Makes app.keys.WindowConfigKeys reachable in package ea under the same name.
 */
package ea

typealias WindowConfigKeys = app.keys.WindowConfigKeys

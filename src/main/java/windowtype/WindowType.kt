/*
 * Gives app.keys.WindowType the name WindowType in this package.
 */
package windowtype

typealias WindowType = app.keys.WindowType

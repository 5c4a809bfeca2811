/*
 * Gives app.keys.WindowTypeKey the name WindowTypeKey in this package.
 */
package windowtype

typealias WindowTypeKey = app.keys.WindowTypeKey

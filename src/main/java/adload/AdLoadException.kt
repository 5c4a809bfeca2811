/*
 * Lets adload code throw and catch aderror's load-failure exception under this name.
 */
package adload

typealias AdLoadException = aderror.AdLoadException

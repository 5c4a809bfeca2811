/*
 * Lets ads.error code use aderror's load-failure exception under this name.
 */
package ads.error

typealias AdLoadException = aderror.AdLoadException

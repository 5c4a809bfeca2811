/*
 * Makes aderror.AdLoadException catchable in package error under the same name.
 */
package error

typealias AdLoadException = aderror.AdLoadException

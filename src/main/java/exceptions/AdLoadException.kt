/*
 * Makes aderror.AdLoadException catchable in package exceptions under the same name.
 */
package exceptions

typealias AdLoadException = aderror.AdLoadException

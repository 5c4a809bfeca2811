/*
 * Makes aderror.AdLoadException catchable in package errors under the same name.
 */
package errors

typealias AdLoadException = aderror.AdLoadException

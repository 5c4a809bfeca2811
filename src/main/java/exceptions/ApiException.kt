/*
 * Makes errors.ApiException catchable in package exceptions under the same name.
 */
package exceptions

typealias ApiException = errors.ApiException

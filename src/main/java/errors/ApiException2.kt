/*
 * ApiException2 is ApiException itself, so catching either catches both.
 */
package errors

typealias ApiException2 = ApiException

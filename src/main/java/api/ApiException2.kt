/*
 * Alias of errors.ApiException, so it and ApiException are one type.
 */
package api

typealias ApiException2 = errors.ApiException

/*
 * Alias of errors.ApiException; no separate class exists under this name.
 */
package api

typealias ApiExceptionV1 = errors.ApiException

/*
 * Any NetworkException is an ApiException; catching either name catches both.
 */
package errors

typealias NetworkException = ApiException

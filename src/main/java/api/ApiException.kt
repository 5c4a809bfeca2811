/*
 * Another name for errors.ApiException; catching either catches the same class.
 */
package api

typealias ApiException = errors.ApiException

/*
 * Names OkHttp's Response HttpResponse within package http; same class.
 */
package http

typealias HttpResponse = okhttp3.Response

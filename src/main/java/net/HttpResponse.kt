/*
 * OkHttp's Response, under the name HttpResponse for code in package net.
 */
package net

typealias HttpResponse = okhttp3.Response

/*
 * OkHttp's Response, named HttpResponse for the network package; same type as net.HttpResponse.
 */
package network

typealias HttpResponse = okhttp3.Response

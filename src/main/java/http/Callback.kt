/*
 * Names OkHttp's Callback type Callback within package http; same interface.
 */
package http

typealias Callback = okhttp3.Callback

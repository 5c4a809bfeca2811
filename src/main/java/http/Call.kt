/*
 * Names OkHttp's Call type Call within package http; same interface.
 */
package http

typealias Call = okhttp3.Call

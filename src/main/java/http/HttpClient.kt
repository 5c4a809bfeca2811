/*
 * Names OkHttpClient HttpClient within package http; instances are interchangeable.
 */
package http

typealias HttpClient = okhttp3.OkHttpClient

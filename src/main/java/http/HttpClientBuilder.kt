/*
 * Names OkHttpClient.Builder HttpClientBuilder within package http; same builder.
 */
package http

typealias HttpClientBuilder = okhttp3.OkHttpClient.Builder

/*
 * Names OkHttp's internal HTTP/2 ErrorCode enum ErrorCode within package http2.
 */
package http2

typealias ErrorCode = okhttp3.internal.http2.ErrorCode

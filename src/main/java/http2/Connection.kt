package http2

/** OkHttp's HTTP/2 connection. */
typealias Connection = okhttp3.internal.http2.Http2Connection

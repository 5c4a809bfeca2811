package errors

/**
 * A failed backend call. code is the HTTP status, or -1 when no usable answer came back (transport
 * error, empty or unreadable body), the case the screens offer a retry for.
 */
open class ApiException(message: String, val code: Int = -1) : Exception(message)

package logsink

/** A logger instance with its own tag; log writes at debug level. */
interface LogSink {
    fun info(messageSupplier: () -> Any?)
    fun debug(messageSupplier: () -> Any?)
    fun warn(messageSupplier: () -> Any?)
    fun error(e: Throwable?, messageSupplier: () -> Any?)
    fun log(messageSupplier: () -> Any?) = debug(messageSupplier)
    fun i(messageSupplier: () -> Any?) = info(messageSupplier)
    fun e(e: Throwable?, messageSupplier: () -> Any?) = error(e, messageSupplier)
    fun logError(e: Throwable?, messageSupplier: () -> Any?) = error(e, messageSupplier)
}

/* Holds the native log handle that AppBootstrap's console log writes to (0 until a native logger is opened). */
package rtclog

object NativeLogger {
    @JvmField
    var handle: Long = 0
}

/* The clock AppBootstrap serves: the current time in milliseconds. */
package clock

interface TimeProvider {
    fun getTime(): Long
}

/* The null check a provider runs on the value it hands out; the debug line of Firebase's transport
 * runtime (A). */
package coil3.network

object g_2 {
    @JvmStatic
    fun A(tag: String, message: String, arg: Any?) {
        if (android.util.Log.isLoggable("TRuntime.$tag", android.util.Log.DEBUG)) android.util.Log.d("TRuntime.$tag", String.format(message, arg))
    }

    @JvmStatic
    fun <T : Any> u(value: T?): T = checkNotNull(value)
}

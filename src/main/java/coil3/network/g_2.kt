/* The null check a provider runs on the value it hands out. */
package coil3.network

object g_2 {
    @JvmStatic
    fun <T : Any> u(value: T?): T = checkNotNull(value)
}

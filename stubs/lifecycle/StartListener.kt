/* Stand-in for the start listener that `config/ServiceProvider`'s listener methods take (started at once when added). */
package lifecycle

fun interface StartListener {
    fun onStart()
}

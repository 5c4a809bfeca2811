package provider

import androidx.lifecycle.Observer

/** Wraps a value handler as an observer, for code that hands one to a live value. */
object Providers {
    @JvmStatic
    fun create(onValue: (Any?) -> Unit): Observer<Any?> = Observer { onValue(it) }
}

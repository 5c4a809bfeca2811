/*
 * Stand-in for the APM insight SDK's main-thread block monitor parts (outside code that no
 * registry serves; the app names them beside app/core2/TaggedHolder, whose kind 0 sets
 * them up): its settings, block listener, dispatch listener, registry and the looper printer that
 * chains the printers the main looper had. They hold what they are given.
 */
package app.core2

import android.content.Context
import android.util.Printer

class AppContextHolder(@JvmField val context: Context)

class FeedListCallback {
    @JvmField var state = 0
    @JvmField var threshold = 0
    @JvmField var startTime = 0L
    @JvmField var endTime = 0L
    @JvmField var lastIndex = 0
    @JvmField var lastTime = 0L
    @JvmField var started = false
    @JvmField var sampler: androidx.compose.ui.text.input.u_2? = null
    @JvmField var listener: BlockListener? = null
}

class BlockListener {
    @JvmField var injector: FeedListCallback? = null
    @JvmField var active = false
}

class DispatchListener

object MonitorRegistry {
    @JvmField var installed = false
    @JvmField var dispatchListener: DispatchListener? = null
    @JvmField val listeners = ArrayList<BlockListener?>()
}

class LooperPrinter : Printer {
    @JvmField var printers = ArrayList<Printer>()
    @JvmField var listeners = ArrayList<Any>()
    @JvmField var hasListeners = false

    override fun println(x: String?) {
        for (printer in printers) printer.println(x)
    }
}

/* Stand-in for the APM insight crash SDK's worker task that `app/batch/LogBatcher` keeps (kind 13): it sends the batcher's queues. */
package androidx.compose.ui.platform

import app.batch.LogBatcher

class g0_2(val kind: Int) : Runnable {
    @JvmField var c: Any? = null

    override fun run() = (c as LogBatcher).flush()
}

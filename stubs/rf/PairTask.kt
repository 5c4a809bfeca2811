/* Stand-in for the APM insight crash SDK's task that hands a log and its owner to `app/batch/LogBatcher` on its worker thread (kind 14). */
package rf

import app.batch.LogBatcher
import payload.Payload

class PairTask(val kind: Int) : Runnable {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun run() = LogBatcher.enqueue(first, second as Payload)
}

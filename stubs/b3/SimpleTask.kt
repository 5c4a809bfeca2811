/* Stand-in for the APM insight crash SDK's task that sends `app/batch/LogBatcher`'s queues (kind 4). */
package b3

import app.batch.LogBatcher

class SimpleTask(val kind: Int) : Runnable {
    override fun run() = LogBatcher.getInstance().flush()
}

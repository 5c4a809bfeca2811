/* Stand-in for the APM insight crash SDK's set-up task that the crash bus posts to its runner: it hands the collector its context. */
package jobs

import android.content.Context

class CollectorConfig(val kind: Int) : Runnable {
    @JvmField var target: Any? = null
    @JvmField var context: Context? = null

    override fun run() {}
}

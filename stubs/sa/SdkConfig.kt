/* Stand-ins for the APM insight crash SDK's settings (the config value, whether sending is on, each app token's config) and its worker (a handler thread), as `app/batch/LogBatcher` reads them; sending is off while the SDK is off. */
package sa

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

object ConfigReader {
    @JvmField
    var value = 0
}

object FlagHolder {
    @JvmField
    var enabled = false
}

class AppConfig(@JvmField val settings: Any?, @JvmField val enabled: Boolean) {
    companion object {
        @JvmField
        val configs = ConcurrentHashMap<String, AppConfig>()
    }
}

class TaskExecutor : Executor {
    @JvmField
    val handler = Handler(HandlerThread("npth-worker").apply { start() }.looper)

    override fun execute(task: Runnable) {
        handler.post(task)
    }
}

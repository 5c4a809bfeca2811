/* Stand-in for the APM insight crash SDK's shared background runner, which the grab-bag `MultiTypeHolder`'s crash bus posts its collector set-up to: one background thread. */
package runners

import android.os.Handler
import android.os.HandlerThread

class ImageDecoderRegistry private constructor() {
    val handler: Handler by lazy { Handler(HandlerThread("npth-runner").apply { start() }.looper) }

    fun post(task: Runnable) = handler.post(task)

    companion object {
        private val instance by lazy { ImageDecoderRegistry() }
        @JvmStatic fun shared() = instance
    }
}

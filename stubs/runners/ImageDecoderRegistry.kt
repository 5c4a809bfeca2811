/* Stand-in for the APM insight crash SDK's shared background worker, which the grab-bag `MultiTypeHolder`'s crash bus posts its collector set-up to and `app/batch/LogBatcher` runs its queues on: one background thread. */
package runners

import sa.TaskExecutor

class ImageDecoderRegistry private constructor() {
    fun post(task: Runnable) = worker.execute(task)

    companion object {
        private val instance by lazy { ImageDecoderRegistry() }
        private val worker by lazy { TaskExecutor() }

        @JvmStatic fun shared() = instance

        @JvmStatic fun getExecutor() = worker
    }
}

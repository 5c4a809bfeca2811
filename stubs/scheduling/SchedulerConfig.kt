/* Stand-ins for the upload scheduling of Firebase's transport runtime (no registry serves it): each
 * priority's delay and flags, and the job service named to the job scheduler (an unreached kind of
 * app/core/TaggedHolder, 23). */
package scheduling

import android.app.job.JobParameters
import android.app.job.JobService
import transport.Priority

enum class Flag { NETWORK_UNMETERED, DEVICE_CHARGING, DEVICE_IDLE }

class ConfigValue(val delta: Long, val flags: Set<Flag>)

class SchedulerConfig(val configs: Map<Priority, ConfigValue>) {
    /** The priority's delay, doubled for each attempt after the first; never before the next request time. */
    fun getScheduleDelay(priority: Priority, minTimestamp: Long, attemptNumber: Int): Long {
        val delay = configs.getValue(priority).delta shl (attemptNumber - 1).coerceAtLeast(0)
        return maxOf(minTimestamp - System.currentTimeMillis(), delay)
    }
}

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?) = false
    override fun onStopJob(params: JobParameters?) = false
}

package hostutils

import base.ActivityAdHost

/** Checks on the activity that hosts an ad. */
object AdHostUtils {
    /** True once the host is finishing or destroyed, when an ad must no longer show on it. */
    fun isDestroyed(host: ActivityAdHost): Boolean = host.isFinishing || host.isDestroyed
}

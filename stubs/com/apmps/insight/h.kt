/* Stand-in for the APM insight SDK's global state (no registry serves it): the app context (none here) and
 * whether the main looper's message printer is installed, which it is not here. */
package com.apmps.insight

import android.content.Context

object h {
    @JvmField var a: Context? = null
    @JvmField var j = false
}

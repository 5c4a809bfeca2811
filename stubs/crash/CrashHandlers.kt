/* Stand-ins for the APM insight crash SDK's per-type crash handlers, their config and collector, which the grab-bag `MultiTypeHolder`'s crash-bus kind builds; the SDK is off here, so they only keep what they are given. */
package crash

import android.content.Context
import com.apmps.insight.CrashType

open class CrashHandler(val type: CrashType, val context: Context, val config: HandlerConfig, val collector: p_2)

class DefaultCrashHandler(type: CrashType, context: Context, config: HandlerConfig, collector: p_2, val mode: Int) :
    CrashHandler(type, context, config, collector)

class BlockCrashHandler(type: CrashType, context: Context, config: HandlerConfig, collector: p_2) :
    CrashHandler(type, context, config, collector)

class EnsureCrashHandler(type: CrashType, context: Context, config: HandlerConfig, collector: p_2) :
    CrashHandler(type, context, config, collector)

class HandlerConfig {
    companion object {
        @JvmStatic fun obtain() = HandlerConfig()
    }
}

/** The crash files' collector that the bus hands its handlers. */
class p_2

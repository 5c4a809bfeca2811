/* Stand-in for Crashlytics' analytics event logger (Firebase, which no registry serves): the logger an
 * unreached kind of app/core/TaggedHolder (24) waits on. It logs nothing. */
package analytics

import android.os.Bundle

open class EventLogger {
    open fun logEvent(bundle: Bundle) {}
}

/* Stand-in for the APM insight crash SDK's own error report (an error inside the SDK, with its tag): written to Android's log. */
package reporting

import android.util.Log

object WaterfallShowEvent {
    @JvmStatic
    fun report(error: Throwable, tag: String) {
        Log.w("npth", tag, error)
    }
}

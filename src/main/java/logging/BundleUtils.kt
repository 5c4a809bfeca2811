package logging

/**
 * The log the TTSDK's AppLog wrappers (com/prirovio/common/applog) write to: warnings go to the app's
 * logger; bit 1 of [logFlags] prints the AppLog SDK's throwables.
 */
object BundleUtils {
    @JvmField var logFlags = 0

    @JvmStatic
    fun w(tag: String?, message: String?) {
        AnalyticsHub.tag(tag).warn { message }
    }
}

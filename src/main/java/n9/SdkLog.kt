package n9

import logging.AnalyticsHub

/** Log lines of the content-source controls, tagged "s_DramaRes" and prefixed with the control's name. */
object SdkLog {
    fun info(message: String, source: String) = AnalyticsHub.tag("s_DramaRes").info { "[$source] $message" }
    fun warn(message: String, source: String) = AnalyticsHub.tag("s_DramaRes").warn { "[$source] $message" }
    fun error(message: String, source: String) = AnalyticsHub.tag("s_DramaRes").error { "[$source] $message" }
}

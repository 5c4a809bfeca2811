package androidx.compose.ui.input.pointer

import analytics.AnalyticsHolder
import android.os.Bundle
import logging.AnalyticsHub

/** The app's shared helpers under their obfuscated name. */
object p_2 {
    /** Logs an analytics event under [tag], then hands back the holder that sends it. */
    @JvmStatic
    fun d(logger: AnalyticsHub, tag: String, name: String, params: Bundle?): AnalyticsHolder {
        logger.tag(tag).info { "$name $params" }
        return AnalyticsHolder
    }

    @JvmStatic
    fun e(name: String, params: Bundle?, logger: AnalyticsHub) = d(logger, "s_EventAgent", name, params)

    /** Appends [first], [middle], [second] and [tail] to [builder]. */
    @JvmStatic
    fun x(builder: StringBuilder, first: Int, middle: String, second: Int, tail: String) {
        builder.append(first).append(middle).append(second).append(tail)
    }

    /** The text followed by the flag, as the log lines print it. */
    @JvmStatic
    fun m(text: String, flag: Boolean) = text + flag
}

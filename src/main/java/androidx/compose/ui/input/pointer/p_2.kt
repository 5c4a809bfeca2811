package androidx.compose.ui.input.pointer

import analytics.AnalyticsHolder
import android.os.Bundle
import com.android.now.tellato.core.manager.NetworkManager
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

    /** The builder's text with the exception's message after it, as the request-failure results carry it. */
    @JvmStatic
    fun j(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()

    /** A builder holding [first], [second], [third], [value] and [tail], for callers to append to. */
    @JvmStatic
    fun o(value: Int, first: String, second: String?, third: String, tail: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(value).append(tail)

    /** [first], [second] and [third] followed by [value]. */
    @JvmStatic
    fun f(value: Int, first: String, second: String?, third: String): String =
        StringBuilder(first).append(second).append(third).append(value).toString()

    /** The five parts joined. */
    @JvmStatic
    fun l(first: String, second: String?, third: String, fourth: String?, tail: String): String =
        StringBuilder(first).append(second).append(third).append(fourth).append(tail).toString()

    /** A builder holding [first] and [second], for callers to append to. */
    @JvmStatic
    fun p(first: String?, second: String): StringBuilder = StringBuilder().append(first).append(second)

    /** Resumes [continuation] with [e] as its failure. */
    @JvmStatic
    fun z(e: Throwable, continuation: kotlin.coroutines.Continuation<*>) {
        @Suppress("UNCHECKED_CAST")
        (continuation as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.failure(e))
    }

    /** [key] paired with the current network type's name, e.g. "network_type" to "WIFI". */
    @JvmStatic
    fun r(key: String): Pair<String, String> = key to NetworkManager.getInstance().networkType

    /** d for callers that pass the analytics holder instead of the logger. */
    @JvmStatic
    fun d(holder: analytics.AnalyticsHolder, tag: String, name: String, params: Bundle?): analytics.AnalyticsHolder =
        d(holder.instance, tag, name, params)
}

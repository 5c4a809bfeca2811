package logging

import android.util.Log

/**
 * The app's tagged logger. A caller names the tag first (tag, setTag, setSection, v, ...), then
 * logs a message that a supplier builds only when the line is written. The tag holds for the
 * calling thread until the next one is named. The code reaches this one logger under several
 * names (logger, instance, tracker, AppLog, AppLogger, Logger, ...), all of them this object.
 */
object AnalyticsHub {
    private const val DEFAULT_TAG = "AnalyticsHub"
    private val currentTag = ThreadLocal<String>()

    val logger get() = this
    val instance get() = this
    val shared get() = this
    val tracker get() = this
    val appLogger get() = this
    val root get() = this
    val tree get() = this
    val s_EventAgent get() = this

    fun tag(tag: String?) = apply { currentTag.set(tag) }
    fun setTag(tag: String?) = tag(tag)
    fun setSection(tag: String?) = tag(tag)
    fun setScope(tag: String?) = tag(tag)
    fun setModule(tag: String?) = tag(tag)
    fun setPage(tag: String?) = tag(tag)
    fun setScene(tag: String?) = tag(tag)
    fun setPageName(tag: String?) = tag(tag)
    fun setScreen(tag: String?) = tag(tag)
    fun v(tag: String?) = tag(tag)
    fun track(tag: String?) = tag(tag)

    fun verbose(message: () -> Any?) = write(Log.VERBOSE, null, message)
    fun debug(message: () -> Any?) = write(Log.DEBUG, null, message)
    fun debug(message: String) = write(Log.DEBUG, null) { message }
    fun d(message: () -> Any?) = debug(message)
    fun log(message: () -> Any?) = debug(message)
    fun s(message: () -> Any?) = debug(message)
    fun post(message: () -> Any?) = debug(message)
    fun logDebug(message: () -> Any?) = debug(message)
    fun logClick(message: () -> Any?) = debug(message)
    fun logWith(message: () -> Any?) = debug(message)
    fun logLazy(message: () -> Any?) = debug(message)
    fun addLog(message: () -> Any?) = debug(message)
    fun addBreadcrumb(message: () -> Any?) = debug(message)
    fun track(message: () -> Any?) = debug(message)
    fun logResult(message: () -> Any?) = debug(message)
    fun info(message: () -> Any?) = write(Log.INFO, null, message)
    fun info(message: String) = write(Log.INFO, null) { message }
    fun i(message: () -> Any?) = info(message)
    fun logInfo(message: () -> Any?) = info(message)
    fun logEvent(message: () -> Any?) = info(message)
    fun trackEvent(message: () -> Any?) = info(message)
    fun warn(message: () -> Any?) = write(Log.WARN, null, message)
    fun w(message: () -> Any?) = warn(message)
    fun u(message: () -> Any?) = warn(message)
    fun logWarning(message: () -> Any?) = warn(message)
    fun trackWarning(message: () -> Any?) = warn(message)
    fun error(message: () -> Any?) = write(Log.ERROR, null, message)
    fun error(throwable: Throwable?, message: () -> Any? = { null }) = write(Log.ERROR, throwable, message)
    fun e(message: () -> Any?) = error(message)
    fun e(throwable: Throwable?, message: () -> Any? = { null }) = error(throwable, message)
    fun t(throwable: Throwable?, message: () -> Any? = { null }) = error(throwable, message)
    fun logError(throwable: Throwable?, message: () -> Any? = { null }) = error(throwable, message)
    fun logException(throwable: Throwable?, message: () -> Any? = { null }) = error(throwable, message)
    fun trackError(throwable: Throwable?, message: () -> Any? = { null }) = error(throwable, message)

    private fun write(priority: Int, throwable: Throwable?, message: () -> Any?) {
        val tag = currentTag.get() ?: DEFAULT_TAG
        val text = message()?.toString()
        val line = when {
            throwable == null -> text ?: ""
            text == null -> Log.getStackTraceString(throwable)
            else -> text + "\n" + Log.getStackTraceString(throwable)
        }
        Log.println(priority, tag, line)
    }

    val focus get() = this
    fun logAction(message: () -> Any?) = debug(message)

    /** Sends an analytics event, for callers that reach the tracker through this object. */
    fun zzh(name: String, params: android.os.Bundle?) = analytics.AnalyticsHolder.a.zzh(name, params)

    fun begin(tag: String?) = tag(tag)
    fun logAll(message: () -> Any?) = info(message)
    fun record(message: () -> Any?) = debug(message)


    /** Logs [message] under [tag], for callers that pass both at once. */
    fun log(tag: String?, message: String) = tag(tag).debug(message)

    fun setScreenName(tag: String?) = tag(tag)

    fun setPrefix(tag: String?) = tag(tag)

    val INSTANCE get() = this
    val eventAgent get() = this
    fun setEventName(tag: String?) = tag(tag)
    fun setParams(message: () -> Any?) = debug(message)
}

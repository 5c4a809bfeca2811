package ads.revenue

/** Log text of an ad value tracker: kind 0 when its window expired, otherwise when it reported. */
class AdValueReportTask(val tracker: AdValueTracker, val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        0 -> "logAdValue: window expired, restart ${tracker.recordKey}"
        else -> "logAdValue: over threshold ${tracker.threshold}, report ${tracker.eventName}"
    }
}

/*
 * Builds a log message only when invoked: caseIndex 0 gives the windowed record message, and any
 * other value gives the one-time revenue-threshold message, both reading totalRef's current
 * element.
 */
package ads.revenue

import kotlin.jvm.internal.Ref

class AdRevenueLogSupplier(
    val tracker: AdValueTracker,
    val adValue: Float,
    val totalRef: Ref.FloatRef,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "logAdValue: recordKey: ${tracker.recordKey}, adValue: $adValue, totalValue: ${totalRef.element}"
        else -> "logAdRevenue: overThreshold and report, revenueKey=${tracker.revenueRecordKey}, " +
            "valueThreshold=${tracker.threshold}, adValue=$adValue, totalRevenue=${totalRef.element}"
    }
}

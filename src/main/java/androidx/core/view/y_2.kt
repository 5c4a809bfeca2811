/* Scroll feedback as AppServices gives it (the provider type of androidx.core's ScrollFeedbackProviderCompat,
 * which the core version here does not have): a scroll reached its limit, or moved. */
package androidx.core.view

interface y_2 {
    fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int)
}

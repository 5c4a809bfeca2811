/*
 * A failure to show a loaded ad: the SDK error, the ad unit and the placement it was shown for.
 */
package aderror

data class AdErrorInfo(
    val adError: AdErrorData,
    val adUnitId: String,
    val placement: String,
) {
    fun error(): AdErrorData = adError
}

/*
 * Thrown to the loader when the SDK reports a failed load for adUnitId.
 */
package aderror

class AdLoadException(
    val adError: AdErrorData,
    val adUnitId: String,
) : Exception("Ad load failed for $adUnitId: ${adError.code} ${adError.message}") {
    fun error(): AdErrorData = adError
}

/*
 * The value an ad earned, as the ad listeners report it: the amount in the currency's units, the
 * currency code and the SDK's precision type by name.
 */
package model

data class AdValue(
    val value: Double,
    val currency: String,
    val precisionType: String,
)

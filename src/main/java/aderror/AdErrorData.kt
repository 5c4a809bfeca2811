/*
 * An ad SDK error as the ad layer keeps it: code, message and domain.
 */
package aderror

data class AdErrorData(
    val code: Int,
    val message: String,
    val domain: String,
)

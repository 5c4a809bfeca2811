/*
 * Lets ads.error code use aderror's record of a failed show under this name.
 */
package ads.error

typealias AdErrorInfo = aderror.AdErrorInfo

/*
 * Makes aderror.AdErrorInfo reachable in package error under the same name.
 */
package error

typealias AdErrorInfo = aderror.AdErrorInfo

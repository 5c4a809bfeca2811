/*
 * Makes util.BundleUtils reachable in package helpers under the same name.
 */
package helpers

typealias BundleUtils = util.BundleUtils

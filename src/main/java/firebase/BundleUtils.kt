/*
 * Makes util.BundleUtils reachable in package firebase under the same name.
 */
package firebase

typealias BundleUtils = util.BundleUtils

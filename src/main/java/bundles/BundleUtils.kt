/*
 * util.BundleUtils again, here under the bundles package; same type.
 */
package bundles

typealias BundleUtils = util.BundleUtils

/*
 * util.BundleUtils under the bundle package; same type as app.util's alias.
 */
package bundle

typealias BundleUtils = util.BundleUtils

/*
 * utils.BundleUtils names the same object as util.BundleUtils.
 */
package utils

typealias BundleUtils = util.BundleUtils

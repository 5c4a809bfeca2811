/*
 * Gives util.BundleUtils the name BundleExt in package extensions; same object.
 */
package extensions

typealias BundleExt = util.BundleUtils

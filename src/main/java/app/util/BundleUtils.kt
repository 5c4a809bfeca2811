/*
 * util.BundleUtils reachable from app.util; both names denote one type.
 */
package app.util

typealias BundleUtils = util.BundleUtils

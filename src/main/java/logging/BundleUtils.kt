package logging

typealias BundleUtils = util.BundleUtils

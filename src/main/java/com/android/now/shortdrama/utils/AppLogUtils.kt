/*
 * Exposes the tellato AppLogUtils under the same name in this utils package.
 */
package com.android.now.shortdrama.utils

typealias AppLogUtils = com.android.now.tellato.utils.AppLogUtils

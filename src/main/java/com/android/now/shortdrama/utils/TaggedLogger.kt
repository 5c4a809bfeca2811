/*
 * Exposes the tellato TaggedLogger under the same name in this utils package.
 */
package com.android.now.shortdrama.utils

typealias TaggedLogger = com.android.now.tellato.utils.TaggedLogger

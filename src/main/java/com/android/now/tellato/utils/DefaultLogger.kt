/*
 * Makes DefaultLogger another name for TaggedLogger, with no wrapping or behaviour.
 */
package com.android.now.tellato.utils

typealias DefaultLogger = TaggedLogger

/*
 * Gives the tellato Throttler a name in the ext package.
 */
package com.android.now.shortdrama.ext

typealias Throttler = com.android.now.tellato.ext.Throttler

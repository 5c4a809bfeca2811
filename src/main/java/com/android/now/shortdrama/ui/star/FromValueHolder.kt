/*
 * Exposes the tellato FromValueHolder under the same name in the star package.
 */
package com.android.now.shortdrama.ui.star

typealias FromValueHolder = com.android.now.tellato.ui.star.FromValueHolder

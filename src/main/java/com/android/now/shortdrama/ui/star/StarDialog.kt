/*
 * Exposes the tellato StarDialog under the same name in the star package.
 */
package com.android.now.shortdrama.ui.star

typealias StarDialog = com.android.now.tellato.ui.star.StarDialog

/*
 * Exposes the shortdrama package's DramaDialog type here under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias DramaDialog = com.android.now.shortdrama.ui.screens.drama.DramaDialog

/*
 * Exposes the shortdrama package's AdLogMessage type here under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias AdLogMessage = com.android.now.shortdrama.ui.screens.drama.AdLogMessage

/*
 * Makes the tellato package's PlaybackLogMessage usable in this package under the same name.
 */
package com.android.now.shortdrama.ui.components.drama

typealias PlaybackLogMessage = com.android.now.tellato.ui.components.drama.PlaybackLogMessage

/*
 * Lets this package use the shortdrama drama package's PlayInfo type under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias PlayInfo = com.android.now.shortdrama.ui.screens.drama.PlayInfo

/*
 * Lets this package use the shortdrama drama package's TXDramaPlayActivity type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.drama

typealias TXDramaPlayActivity = com.android.now.shortdrama.ui.screens.drama.TXDramaPlayActivity

/*
 * Exposes the shortdrama package's CustomOverlayView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomOverlayView = com.android.now.shortdrama.ui.components.play.CustomOverlayView

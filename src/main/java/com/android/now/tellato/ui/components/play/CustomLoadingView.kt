/*
 * Exposes the shortdrama package's CustomLoadingView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomLoadingView = com.android.now.shortdrama.ui.components.play.CustomLoadingView

/*
 * Exposes the shortdrama package's CustomShareView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomShareView = com.android.now.shortdrama.ui.components.play.CustomShareView

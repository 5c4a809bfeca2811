/*
 * Exposes the shortdrama package's CustomCollectView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomCollectView = com.android.now.shortdrama.ui.components.play.CustomCollectView

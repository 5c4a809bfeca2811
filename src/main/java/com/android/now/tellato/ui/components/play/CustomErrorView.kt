/*
 * Exposes the shortdrama package's CustomErrorView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomErrorView = com.android.now.shortdrama.ui.components.play.CustomErrorView

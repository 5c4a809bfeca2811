/*
 * Exposes the shortdrama package's CustomEpisodesView type here under the same name.
 */
package com.android.now.tellato.ui.components.play

typealias CustomEpisodesView = com.android.now.shortdrama.ui.components.play.CustomEpisodesView

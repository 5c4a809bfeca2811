/*
 * Brings tellato's TXPlayerControls into this package under the name EpisodePlayContainer.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias EpisodePlayContainer = com.android.now.tellato.ui.screens.drama.TXPlayerControls

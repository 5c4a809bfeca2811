/*
 * Exposes the shortdrama package's ByteDramaPlayActivity type here under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias ByteDramaPlayActivity = com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity

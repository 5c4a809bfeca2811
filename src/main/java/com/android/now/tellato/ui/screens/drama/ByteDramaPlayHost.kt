/*
 * Exposes the shortdrama package's ByteDramaPlayHost type here under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias ByteDramaPlayHost = com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayHost

package com.android.now.shortdrama.ui.screens.drama

/** The play-info cache, under the name the episode loaders call it by. */
typealias ListShowEvent = com.android.now.tellato.ui.screens.drama.ResourceCache

package com.android.now.shortdrama.utils

import coil3.ImageLoader

/** The app's one shared image loader ([com.android.now.tellato.utils.ImageLoaderProvider]) under the name the drama screens use. */
object ImageLoaderProvider {
    fun get(): ImageLoader = com.android.now.tellato.utils.ImageLoaderProvider.getImageLoader()
}

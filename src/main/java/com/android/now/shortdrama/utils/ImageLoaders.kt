package com.android.now.shortdrama.utils

import coil3.ImageLoader
import com.android.now.tellato.utils.ImageLoaderProvider

/** The shared image loader, under the names the Kotlin callers use. */
fun getImageLoader(): ImageLoader = ImageLoaderProvider.getImageLoader()

fun appImageLoader(): ImageLoader = ImageLoaderProvider.getImageLoader()

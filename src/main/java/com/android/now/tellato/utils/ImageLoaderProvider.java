/*
 * Hands out one shared image loader, built on the first getImageLoader call through a lazy
 * initializer and cast on every read.
 */
package com.android.now.tellato.utils;

import coil3.ImageLoader;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ImageLoaderProvider {

    public static final Lazy imageLoaderLazy =
            LazyKt.lazy(new SplashDeferredProvider(16));

    public static ImageLoader getImageLoader() {
        return (ImageLoader) imageLoaderLazy.getValue();
    }
}

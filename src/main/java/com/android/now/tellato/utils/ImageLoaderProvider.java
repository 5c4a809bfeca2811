/*
 * Hands out one shared p_2 image loader, built on the first getImageLoader call through a lazy
 * initializer and cast on every read.
 */
package com.android.now.tellato.utils;

import coil3.p_2;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ImageLoaderProvider {

    public static final Lazy imageLoaderLazy =
            LazyKt.lazy(new SplashDeferredProvider(16));

    public static p_2 getImageLoader() {
        return (p_2) imageLoaderLazy.getValue();
    }
}

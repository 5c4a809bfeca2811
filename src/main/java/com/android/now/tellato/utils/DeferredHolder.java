/*
 * Keeps a single lazily built value whose initializer runs only when deferred is first read.
 */
package com.android.now.tellato.utils;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily initialized holder.
 */
public abstract class DeferredHolder {

    public static final Lazy deferred =
            LazyKt.lazy(new SplashDeferredProvider(19));
}

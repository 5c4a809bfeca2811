/*
 * Exposes one shared b_2 instance, created lazily on the first getService call and cast from the
 * Lazy value on each call.
 */
package com.android.now.tellato.utils;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.language.b_2;

public abstract class ServiceHolder {

    public static final Lazy serviceLazy = LazyKt.lazy(new SplashDeferredProvider(18));

    public static b_2 getService() {
        return (b_2) serviceLazy.getValue();
    }
}

/*
 * Exposes one shared LanguageOptionSelector instance, created lazily on the first getService call
 * and cast from the Lazy value on each call.
 */
package com.android.now.tellato.utils;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.language.LanguageOptionSelector;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ServiceHolder {

    public static final Lazy serviceLazy = LazyKt.lazy(new SplashDeferredProvider(18));

    public static LanguageOptionSelector getService() {
        return (LanguageOptionSelector) serviceLazy.getValue();
    }

    private static final ServiceHolder INSTANCE = new ServiceHolder() {
    };

    /** The signed-in user's profile; null while no user has signed in. */
    public final MutableStateFlow<UserInfo> userInfoFlow = StateFlowKt.MutableStateFlow(null);

    public static ServiceHolder getInstance() {
        return INSTANCE;
    }
}

/*
 * Global access point for theme settings: a mutable static app context and a lazily created
 * ThemeConfig returned by getThemeRepository. appContext is never assigned in this class, so it
 * stays null until set from outside.
 */
package com.android.now.uicomponent.theme.setting;

import android.content.Context;

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider;
import com.android.now.uicomponent.theme.ThemeConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ThemeSettings {

    public static Context appContext;

    public static final Lazy themeRepositoryLazy =
            LazyKt.lazy(new SplashDeferredProvider(21));

    public static ThemeConfig getThemeRepository() {
        return (ThemeConfig) themeRepositoryLazy.getValue();
    }
}

/*
 * Pairs the status bar background colors for light and dark mode. Equality compares both colors,
 * while the hash and text form also include a decorFitsSystemWindows value fixed at false rather
 * than stored.
 */
package com.android.now.uicomponent.theme;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

/**
 * A small value object with structural equality.
 */
public final class SystemUiStyle {

    public final int statusBarBgColorInLightMode;

    public final int statusBarBgColorInDarkMode;

    public SystemUiStyle(int statusBarBgColorInLightMode, int statusBarBgColorInDarkMode) {
        this.statusBarBgColorInLightMode = statusBarBgColorInLightMode;
        this.statusBarBgColorInDarkMode = statusBarBgColorInDarkMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SystemUiStyle) {
            SystemUiStyle style = (SystemUiStyle) obj;
            if (this.statusBarBgColorInLightMode == style.statusBarBgColorInLightMode && this.statusBarBgColorInDarkMode == style.statusBarBgColorInDarkMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so it shifts every hash equally and
        // changes no collisions.
        return Boolean.hashCode(false) + a_2.c(this.statusBarBgColorInDarkMode, Integer.hashCode(this.statusBarBgColorInLightMode) * 31, 31);
    }

    @Override
    public final String toString() {
        // The suffix is a literal, so decorFitsSystemWindows=false appears in every instance's
        // text.
        return a_2.j(this.statusBarBgColorInLightMode, this.statusBarBgColorInDarkMode,
                "SystemUiStyle(statusBarBgColorInLightMode=", ", statusBarBgColorInDarkMode=",
                ", decorFitsSystemWindows=false)");
    }
}

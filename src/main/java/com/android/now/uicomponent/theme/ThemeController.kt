/*
 * ThemeController is only an alias, so it is ThemeConfig itself.
 */
package com.android.now.uicomponent.theme

typealias ThemeController = ThemeConfig

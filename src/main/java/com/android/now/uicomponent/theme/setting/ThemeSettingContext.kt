/*
 * Gives ThemeSettings a second name; both name one type, not a wrapper.
 */
package com.android.now.uicomponent.theme.setting

typealias ThemeSettingContext = ThemeSettings

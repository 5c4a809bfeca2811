/*
 * Gives SettingItemData the module-internal name SettingItem in the settings package.
 */
package com.android.now.shortdrama.ui.screens.settings

internal typealias SettingItem = SettingItemData

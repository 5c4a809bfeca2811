package com.android.now.tellato.ui.screens.main.profile

/** A row of the profile screen's menu is the profile's setting row. */
typealias ProfileMenuItem = SettingItemData

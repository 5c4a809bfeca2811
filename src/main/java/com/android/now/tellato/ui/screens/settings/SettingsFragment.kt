package com.android.now.tellato.ui.screens.settings

/** The feedback dialog fragment, in the other half's settings package. */
typealias SettingsFragment = com.android.now.shortdrama.ui.screens.settings.SettingsFragment

/*
 * Lets this package use the shortdrama settings package's SettingsActivity type under the same
 * name.
 */
package com.android.now.tellato.ui.screens.settings

typealias SettingsActivity = com.android.now.shortdrama.ui.screens.settings.SettingsActivity

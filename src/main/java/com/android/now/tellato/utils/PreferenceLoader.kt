/*
 * A suspending shortcut that returns whatever AppPreferences.readStartTime yields.
 */
package com.android.now.tellato.utils

import com.android.now.tellato.data.local.preferences.AppPreferences

suspend  fun loadPreference()=AppPreferences.readStartTime()

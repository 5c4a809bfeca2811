/*
 * Lets this package use tellato's CheckInPreferences under the same name.
 */
package com.android.now.shortdrama.data.local.preferences

typealias CheckInPreferences = com.android.now.tellato.data.local.preferences.CheckInPreferences

/*
 * A second name for AppPreferences; both names reach the same object and its one DataStore.
 */
package com.android.now.tellato.data.local.preferences

typealias CheckInPreferences = AppPreferences

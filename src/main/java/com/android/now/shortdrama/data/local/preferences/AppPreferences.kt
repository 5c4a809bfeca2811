/*
 * Lets this package use tellato's AppPreferences under the same name.
 */
package com.android.now.shortdrama.data.local.preferences

typealias AppPreferences = com.android.now.tellato.data.local.preferences.AppPreferences

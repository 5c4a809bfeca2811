/*
 * Lets this package use tellato's PreferenceKeys under the same name.
 */
package com.android.now.shortdrama.data.local.preferences

typealias PreferenceKeys = com.android.now.tellato.data.local.preferences.PreferenceKeys

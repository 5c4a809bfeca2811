/*
 * Lets this package use tellato's PrefsLogAction under the same name.
 */
package com.android.now.shortdrama.data.local.preferences

typealias PrefsLogAction = com.android.now.tellato.data.local.preferences.PrefsLogAction

/*
 * PreferenceStore is another name for this package's InitUserData type.
 */
package com.android.now.tellato.data.repository.network

typealias PreferenceStore = InitUserData

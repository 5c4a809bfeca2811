/*
 * Lets this package use tellato's PreferenceDataHolder under the same name.
 */
package com.android.now.shortdrama.data

typealias PreferenceDataHolder = com.android.now.tellato.data.PreferenceDataHolder

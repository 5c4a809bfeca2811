/*
 * Lets this package use tellato's TransformedFlow under the same name.
 */
package com.android.now.shortdrama.data.local.preferences

typealias TransformedFlow = com.android.now.tellato.data.local.preferences.TransformedFlow

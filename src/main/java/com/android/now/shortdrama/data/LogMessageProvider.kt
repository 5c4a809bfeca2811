/*
 * Names tellato's LogMessageProvider here, visible only inside this module.
 */
package com.android.now.shortdrama.data

internal typealias LogMessageProvider = com.android.now.tellato.data.LogMessageProvider
